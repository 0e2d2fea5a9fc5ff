package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvider implements Factory {
    public final ProviderModule module;

    public ModuleProvider(ProviderModule module) {
        this.module = module;
    }

    public static ModuleProvider create(ProviderModule module) {
        return new ModuleProvider(module);
    }

    @Override
    public final Object get() {
        ProviderModule module = this.module;
        // A null module throws a NullPointerException rather than returning null.
        if (module != null) {
            Preconditions.checkNotNull(module, "Cannot return null from a non-@Nullable @Provides method");
            return module;
        }
        throw null;
    }
}
