/*
 * Supplies State through a memoized delegate that caches its first result. The static isActive
 * reads through the non-final static instance, so whatever supplier is assigned there decides the
 * answer.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class StateSupplier implements Supplier<State> {
    public static StateSupplier instance = new StateSupplier();
    public final Supplier<State> delegate;

    public StateSupplier(Supplier<State> delegate) {
        this.delegate = Suppliers.memoize(delegate);
    }

    public StateSupplier() {
        // The default wraps a single DefaultState created at construction.
        this(Suppliers.ofInstance(new DefaultState()));
    }

    @Override
    public final State get() {
        return this.delegate.get();
    }

    public static boolean isActive() {
        return instance.get().isActive();
    }
}
