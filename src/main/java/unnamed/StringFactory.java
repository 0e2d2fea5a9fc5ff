/*
 * Dagger factory that reads a fresh string from its StringSource on every get; a null string makes
 * checkNotNull throw NullPointerException with the @Provides message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory {
    public final StringSource provider;

    public StringFactory(StringSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        String value = this.provider.getString();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
