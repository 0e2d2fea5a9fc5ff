// Stand-in for the Google Mobile Ads SDK: an ad web view seen as a view.
package unnamed;

import android.view.View;

public interface AdViewBase {
    View getView();
}
