// Stand-in for the Google Mobile Ads SDK: a task whose d() does its work.
package com.google.android.gms.internal.ads;

public interface zzaya {
    void d();
}
