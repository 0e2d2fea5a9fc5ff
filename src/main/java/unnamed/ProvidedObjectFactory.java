/*
 * Dagger factory kept as one shared instance; each get builds a new DefaultProvidedObject, so
 * callers never share the objects it returns.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedObjectFactory implements Factory {
    public static final ProvidedObjectFactory INSTANCE = new ProvidedObjectFactory();

    public static ProvidedObjectFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        DefaultProvidedObject value = new DefaultProvidedObject();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
