/*
 * Callback contract invoked when a loaded resource of type R is ready for an image target.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ResourceListener<R> {

    /**
     * Gives a listener the target's view and its current drawable, which it may read or replace.
     */
    interface ImageTarget {
        View getView();
        Drawable getDrawable();
        void setDrawable(Drawable drawable);
    }

    boolean onResourceReady(R resource, ImageTarget target);
}
