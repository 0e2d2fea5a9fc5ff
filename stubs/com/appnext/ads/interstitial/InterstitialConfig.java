// Stand-in for the Appnext SDK: InterstitialConfig, how an interstitial is shown.
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    public boolean backButtonCanClose;
    public String creativeType;
    public String orientation;
}
