// Stand-in for the StartApp SDK: Ad, what every ad of the network is.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
