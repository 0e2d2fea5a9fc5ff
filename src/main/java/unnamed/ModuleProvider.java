/*
 * Dagger factory that returns the ProviderModule instance it was built with, not anything that
 * module produces.
 */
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
        // A null module is caught here on each get, with this message, rather than when the
        // factory is constructed.
        return Preconditions.checkNotNull(this.module, "Cannot return null from a non-@Nullable @Provides method");
    }
}
