package unnamed;

import dagger.internal.Factory;

/**
 * 공급자 팩토리.
 *
 * 어떤 추가적인 타입 특수화 없이 공급자 팩토리로서 사용 될 수 있는 마커
 */
public interface ProviderFactory<T> extends Factory<T> {
}
