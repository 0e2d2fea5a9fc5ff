// Stand-in for the Google Mobile Ads SDK: an ad web view's metadata.
package unnamed;

import com.google.android.gms.internal.ads.zzawv;

public interface AdTransport {
    zzawv getAdMetadata();
}
