// Stand-in for the Appnext SDK: OnAdClicked, called when an ad is clicked.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
