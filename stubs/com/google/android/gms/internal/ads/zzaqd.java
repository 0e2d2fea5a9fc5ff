// Stand-in for the Google Mobile Ads SDK: the reward data of a rewarded ad event.
package com.google.android.gms.internal.ads;

public class zzaqd {
}
