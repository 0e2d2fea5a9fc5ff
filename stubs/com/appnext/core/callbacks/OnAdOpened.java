// Stand-in for the Appnext SDK: OnAdOpened, called when an ad is opened.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
