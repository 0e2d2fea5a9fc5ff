// Stand-in for the Google Mobile Ads SDK: a listener for an ad flag.
package unnamed;

import android.content.Context;

public interface AdFlagListener {
    void onFlag(boolean flagged, Context context);
}
