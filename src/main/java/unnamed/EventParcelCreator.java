/*
 * Rebuilds a zzx from a parcel laid out as an object header followed by tagged fields.
 * createFromParcel reads the header to learn where the object ends. It then loops over field
 * headers, sends each one by its id to the matching local, and skips ids it does not know. Finally
 * it closes the object and passes the locals to the zzx constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.zzx;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the end position of this object's data; the loop stops there so a following object
        // in the same parcel is left unread.
        int end = ParcelUtil.readObjectHeader(parcel);
        String origin = null;
        String name = null;
        String details = null;
        // Fields absent from the parcel keep these defaults: null strings and bundle, zero
        // timestamps, and a false flag.
        long timestamp = 0;
        long previousTimestamp = 0;
        boolean isSystem = false;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtil.readHeader(parcel);
            // Unknown ids are skipped rather than rejected, so parcels that carry extra fields
            // still read.
            switch (ParcelUtil.getFieldId(header)) {
                case 1:
                    timestamp = ParcelUtil.readLong(parcel, header);
                    break;
                case 2:
                    previousTimestamp = ParcelUtil.readLong(parcel, header);
                    break;
                case 3:
                    isSystem = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 4:
                    name = ParcelUtil.readString(parcel, header);
                    break;
                case 5:
                    origin = ParcelUtil.readString(parcel, header);
                    break;
                case 6:
                    details = ParcelUtil.readString(parcel, header);
                    break;
                case 7:
                    extras = ParcelUtil.readBundle(parcel, header);
                    break;
                default:
                    ParcelUtil.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtil.finishObjectHeader(parcel, end);
        return new zzx(timestamp, previousTimestamp, isSystem, name, origin, details, extras);
    }

    @Override
    public final Object[] newArray(int n) {
        // Returns an array of n nulls typed as zzx, so callers can cast it.
        return new zzx[n];
    }
}
