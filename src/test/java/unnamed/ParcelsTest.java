/*
 * Builds parcels by hand in the field layout read by the event parcel creator, to check field
 * reading, order handling and skipping. Also tests a key iterator over a bundle wrapper, and the
 * map-string parsing of two long stores.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzx;
import com.google.android.gms.measurement.internal.zzah;

import java.util.HashMap;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    /** Writes a field: its header (length << 16 | id), then its value. */
    static void field(Parcel parcel, int id, Consumer<Parcel> writer) {
        // Reserves the header slot, writes the value, then goes back and writes the real header.
        // For example, a long is 8 bytes, so field 1 gets the header 8 << 16 | 1.
        int header = parcel.dataPosition();
        parcel.writeInt(0);
        writer.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        // The length leaves out the 4 header bytes.
        parcel.writeInt((end - header - 4) << 16 | id);
        // Returns to the end so the next field follows this one.
        parcel.setDataPosition(end);
    }

    static zzx read(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // The whole event is written as one enclosing field, holding the event's own fields.
        field(parcel, 0, fields);
        // A trailing marker. Reading it back proves the creator consumed exactly the event's
        // bytes, no more and no fewer.
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        zzx event = (zzx) new EventParcelCreator().createFromParcel(parcel);
        assertEquals(99, parcel.readInt());
        return event;
    }

    @Test
    public void eventParcelCreatorBuildsEvent() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        zzx event = read(p -> {
            field(p, 1, q -> q.writeLong(10));
            field(p, 2, q -> q.writeLong(5));
            // The boolean is written as an int, and 1 reads back as true.
            field(p, 3, q -> q.writeInt(1));
            field(p, 4, q -> q.writeString("open"));
            field(p, 5, q -> q.writeString("app"));
            field(p, 6, q -> q.writeString("d"));
            field(p, 7, q -> q.writeBundle(extras));
        });
        assertEquals(10, event.timestamp);
        assertEquals(5, event.previousTimestamp);
        assertTrue(event.isSystem);
        assertEquals("open app d", event.name + " " + event.origin + " " + event.details);
        assertEquals("v", event.extras.getString("k"));
    }

    @Test
    public void eventParcelCreatorTakesAnyOrderAndSkipsUnknownIds() {
        zzx event = read(p -> {
            field(p, 5, q -> q.writeString("app"));
            // Id 42 has no meaning to the creator. Its header length lets the creator skip its 8
            // bytes.
            field(p, 42, q -> q.writeLong(7));
            field(p, 1, q -> q.writeLong(10));
        });
        assertEquals(10, event.timestamp);
        assertEquals("app", event.origin);
        // Fields not written keep their defaults: zero, false or null.
        assertEquals(0, event.previousTimestamp);
        assertFalse(event.isSystem);
        assertNull(event.name);
        assertNull(event.extras);
    }

    @Test
    public void keyIteratorIteratesKeysOnly() {
        Bundle params = new Bundle();
        params.putInt("a", 1);
        // Iterates the keys of the wrapped bundle only.
        KeyIterator keys = new KeyIterator(new zzah(params));
        assertTrue(keys.hasNext());
        assertEquals("a", keys.next());
        assertFalse(keys.hasNext());
        // The iterator cannot remove keys.
        assertThrows(UnsupportedOperationException.class, keys::remove);
    }

    @Test
    public void longStoresParseMaps() {
        // The string uses the map's toString form, and toMap rebuilds the same map.
        LongQuad quad = new LongQuad("{0=1, 1=2, 2=3, 3=4}");
        HashMap<Integer, Long> map = quad.toMap();
        assertEquals("{0=1, 1=2, 2=3, 3=4}", map.toString());
        LongPairStore pair = new LongPairStore("{1=8}");
        // Only key 1 is present, so only the second long is set.
        assertNull(pair.longA);
        assertEquals(8L, (long) pair.longB);
        // A non-numeric value and a string that is not a map both leave the earlier values as they
        // were.
        pair.parse("{0=x}");
        quad.parse("none");
        assertEquals(8L, (long) pair.longB);
        assertEquals(4L, (long) quad.fourth);
    }
}
