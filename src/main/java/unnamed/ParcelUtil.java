package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Function;

/**
 * Reads objects written as id-tagged fields. Each field starts with a header int whose low 16 bits
 * are the field's id and high 16 bits the length in bytes of its value; an object is such a field,
 * its value its own fields. A null string or bundle is written with length 0.
 */
public final class ParcelUtil {
    /** Reads an object's header and returns the position where its fields end. */
    public static int readObjectHeader(Parcel parcel) {
        // Example: header 0x00200001 gives id 1 and length 32, so the fields end 32 bytes past the
        // header.
        int length = getFieldLength(readHeader(parcel));
        int end = parcel.dataPosition() + length;
        if (end > parcel.dataSize()) {
            throw new IllegalStateException("Object ends at " + end + " past the parcel's size " + parcel.dataSize());
        }
        return end;
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // Ranges from 0 to 65535.
        return header & 0xFFFF;
    }

    public static int getFieldLength(int header) {
        // The unsigned shift keeps the length between 0 and 65535, never negative.
        return header >>> 16;
    }

    public static long readLong(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readLong);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any nonzero int reads as true.
        return read(parcel, header, Parcel::readInt) != 0;
    }

    public static String readString(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readBundle);
    }

    /**
     * Moves past the value unread, for fields whose id is not handled.
     */
    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + getFieldLength(header));
    }

    /** Checks that the fields ended where the object's header said. */
    public static void finishObjectHeader(Parcel parcel, int end) {
        // The fields must end exactly at the object's end, so reading short or reading past it
        // throws.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Fields overread the object's end " + end);
        }
    }

    /** Reads a field's value, or null for an empty one, and moves to the field's end. */
    private static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int length = getFieldLength(header);
        int end = parcel.dataPosition() + length;
        // If the reader takes fewer bytes than the length, the position still moves to the field's
        // end.
        T value = length == 0 ? null : reader.apply(parcel);
        parcel.setDataPosition(end);
        return value;
    }
}
