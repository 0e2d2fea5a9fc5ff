// Stand-in for Google Play services measurement: an event's parameters, held in a Bundle.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzah {
    public final Bundle params;

    public zzah(Bundle params) {
        this.params = params;
    }

    public static Bundle a(zzah source) {
        return source.params;
    }
}
