// Stand-in for Google Play services measurement: an event with its times, kind, names and extras.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzx {
    public final long timestamp;
    public final long previousTimestamp;
    public final boolean isSystem;
    public final String name;
    public final String origin;
    public final String details;
    public final Bundle extras;

    public zzx(long timestamp, long previousTimestamp, boolean isSystem, String name, String origin, String details, Bundle extras) {
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.isSystem = isSystem;
        this.name = name;
        this.origin = origin;
        this.details = details;
        this.extras = extras;
    }
}
