// Stand-in for the Google Mobile Ads SDK: an ad web view's metadata.
package com.google.android.gms.internal.ads;

public class zzawv {
}
