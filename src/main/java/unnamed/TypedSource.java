/*
 * Generic source of one AdType value together with its size and descriptor.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(16)
public interface TypedSource<T extends AdType> {
    int getSize();

    T get();

    Descriptor getDescriptor();
}
