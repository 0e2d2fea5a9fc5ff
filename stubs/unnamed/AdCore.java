// Stand-in for the Google Mobile Ads SDK: an ad web view's context and activity.
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdCore {
    Activity getActivity();

    Context getContext();
}
