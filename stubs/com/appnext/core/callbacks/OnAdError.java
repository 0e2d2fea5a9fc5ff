// Stand-in for the Appnext SDK: OnAdError, called when an ad fails.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
