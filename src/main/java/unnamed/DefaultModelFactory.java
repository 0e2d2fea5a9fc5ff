/*
 * A shared factory instance that hands out a new DefaultModel on each get call and caches none.
 */
package unnamed;

public final class DefaultModelFactory implements ProviderFactory<DefaultModel> {

    public static final DefaultModelFactory INSTANCE = new DefaultModelFactory();

    public static DefaultModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final DefaultModel get() {
        return new DefaultModel();
    }
}
