/*
 * Iterates over the key set returned by zzah.a for the source object. hasNext and next pass
 * straight through, and remove always throws.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzah;

import java.util.Iterator;

/** An unmodifiable iterator over the keys of a {@link zzah}. */
public final class KeyIterator implements Iterator<String> {
    public final zzah source;
    public Iterator<String> keyIterator;

    public KeyIterator(zzah source) {
        this.source = source;
        // The key iterator is captured once at construction; blocking remove keeps iteration from
        // altering the source's keys.
        this.keyIterator = zzah.a(this.source).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final String next() {
        return this.keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
