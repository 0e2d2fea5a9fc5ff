/*
 * Deprecated abstract holder for an ad's content: subclasses supply its text fields, rating, icon
 * and images, and the nested Callback hands a finished instance to whoever waits for it.
 */
package unnamed;

import java.util.List;

@Deprecated
public abstract class BaseAdInfo extends AdInfoBase {
    public BaseAdInfo() {
    }

    public abstract CharSequence getCallToAction();

    public abstract Double getRating();

    public abstract CharSequence getStore();

    public abstract CharSequence getAdvertiser();

    public abstract AdMedia getIcon();

    public abstract CharSequence getTitle();

    public abstract CharSequence getBody();

    public abstract AdInfoBase.Image getFirstImage();

    public abstract List<AdInfoBase.Image> getImages();

    public interface Callback {
        void onResult(BaseAdInfo info);
    }
}
