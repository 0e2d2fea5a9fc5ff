/*
 * Supplies a Config through a memoized delegate that caches its first result. The static isEnabled
 * reads from whichever supplier the non-final static instance currently holds.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ConfigSupplier implements Supplier<Config> {
    public static ConfigSupplier instance = new ConfigSupplier();
    public final Supplier<Config> delegate;

    public ConfigSupplier(Supplier<Config> delegate) {
        this.delegate = Suppliers.memoize(delegate);
    }

    public ConfigSupplier() {
        // The no-argument form wraps a single DefaultConfig that is created eagerly.
        this(Suppliers.ofInstance(new DefaultConfig()));
    }

    @Override
    public final Config get() {
        return this.delegate.get();
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }
}
