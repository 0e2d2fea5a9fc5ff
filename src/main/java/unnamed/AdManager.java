/*
 * Loads and shows ads from the AdMob, Facebook Audience Network, Appnext and StartApp SDKs for an
 * Activity. initAds must run first: it initializes all four SDKs and preloads AdMob, Facebook and
 * Appnext interstitials, whose listeners start a new load after each close. showInterstitial walks
 * those three in an order set by SplashActivity.firstAdNetwork and falls back to an on-demand
 * StartApp ad. It parks the caller's AdCallback in pendingCallback for whichever close listener
 * fires. loadBanner and loadNativeAd each try one network and switch to the other when the first
 * fails.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.base.Appnext;
import com.weltatec.videobuddy.activities.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.videobuddy.video.movie.downloader.R;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static AdManager instance = null;

    /**
     * Created and first loaded in initAds; until then it is null, and showInterstitial reads a
     * null value here as "ads not initialized" and reports dismissal at once.
     */
    public AdMobInterstitial admobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public com.appnext.ads.interstitial.Interstitial appnextInterstitial;

    /**
     * Static counter read only by the alternating mode of showInterstitial; it starts at -1 so the
     * first increment yields 0, an even value, which puts AdMob first.
     */
    public static int showCounter = -1;
    public static int interstitialShowCount;

    /**
     * Holds at most one caller callback; a new showInterstitial call overwrites it, and each
     * listener that invokes it sets it back to null, so a stored callback fires at most once.
     */
    public AdManager.AdCallback pendingCallback;

    /**
     * Log tag for the Facebook native ad listeners in loadNativeAd.
     */
    public String logTag = "facebooktag";

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Must run before showInterstitial; it initializes each SDK with IDs read from
     * SplashActivity's static fields and starts one interstitial load per preloaded network, so
     * ads can be ready by the time a show is requested.
     */
    public void initAds(Activity context) {
        AdMobSdk.initialize(context, SplashActivity.googleAppId);
        AudienceNetworkAds.initialize(context);
        Appnext.init(context);
        StartAppSDK.init(context, SplashActivity.startappId, false);

        interstitialShowCount++;
        admobInterstitial = new AdMobInterstitial(context);
        admobInterstitial.setAdUnitId(SplashActivity.googleInterstitialLow);
        admobInterstitial.loadAd(new AdMobRequest.AdRequestBuilder().build());
        admobInterstitial.setAdListener(new AdMobListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("Admobads", String.valueOf(errorCode));
                // A failed AdMob load retries straight away with a fresh request, so requests
                // repeat until one succeeds.
                admobInterstitial.loadAd(new AdMobRequest.AdRequestBuilder().build());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The next ad starts loading as soon as this one closes, so a later
                // showInterstitial can find AdMob already loaded.
                admobInterstitial.loadAd(new AdMobRequest.AdRequestBuilder().build());
                // Call dismissed callback if this was triggered by showInterstitial
                if (pendingCallback != null) {
                    pendingCallback.onDismissed();
                    pendingCallback = null;
                }
            }

            @Override
            public void onAdLoaded() {
            }
        });

        facebookInterstitial = new InterstitialAd(context, SplashActivity.facebookInterstitial);
        facebookInterstitial.loadAd();
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // A Facebook load error triggers an immediate reload, like the AdMob failure path
                // above.
                facebookInterstitial.loadAd();
            }

            @Override public void onAdLoaded(Ad ad) {}

            @Override public void onAdClicked(Ad ad) {}

            @Override public void onInterstitialDisplayed(Ad ad) {}

            @Override public void onInterstitialDismissed(Ad ad) {
                // Start the next Facebook load as soon as the current ad is dismissed.
                facebookInterstitial.loadAd();
                // Call dismissed callback if this was triggered by showInterstitial
                if (pendingCallback != null) {
                    pendingCallback.onDismissed();
                    pendingCallback = null;
                }
            }

            @Override public void onLoggingImpression(Ad ad) {}
        });

        // Appnext settings: the back button may close the ad, and creativeType and orientation
        // take the string values set below.
        InterstitialConfig config = new InterstitialConfig();
        config.backButtonCanClose = true;
        config.creativeType = "managed";
        config.orientation = "automatic";
        // appnextId must be non-null here because isEmpty is called on it; an empty value is
        // replaced by assigning to SplashActivity.appnextId itself, so later reads of that static
        // field see the replacement too.
        if(SplashActivity.appnextId.isEmpty()){
            SplashActivity.appnextId="YOUR_APPNEXT_PLACEMENT_ID";
        }
        appnextInterstitial = new com.appnext.ads.interstitial.Interstitial(
            context, SplashActivity.appnextId, config
        );
        appnextInterstitial.loadAd();
        appnextInterstitial.setOnAdOpenedCallback(new com.appnext.core.callbacks.OnAdOpened() {
            @Override public void adOpened() {}
        });
        appnextInterstitial.setOnAdClickedCallback(new com.appnext.core.callbacks.OnAdClicked() {
            @Override public void adClicked() {}
        });
        appnextInterstitial.setOnAdClosedCallback(new com.appnext.core.callbacks.OnAdClosed() {
            @Override public void onAdClosed() {
                // Reload Appnext after each close, matching the other two networks.
                appnextInterstitial.loadAd();
                // Call dismissed callback if this was triggered by showInterstitial
                if (pendingCallback != null) {
                    pendingCallback.onDismissed();
                    pendingCallback = null;
                }
            }
        });
        // Appnext errors start no reload, so after a failed load appnextInterstitial stays
        // unloaded until initAds runs again, and showInterstitial skips it.
        appnextInterstitial.setOnAdErrorCallback(new com.appnext.core.callbacks.OnAdError() {
            @Override public void adError(String s) {}
        });
    }

    /**
     * Shows one interstitial from the first network with a loaded ad, or a StartApp ad when none
     * is loaded. The callback runs when the shown ad closes, right away when initAds never ran, or
     * when StartApp cannot display anything.
     */
    public void showInterstitial(Activity context, AdCallback callback) {
        this.pendingCallback = callback;
        getInstance();
        // Incremented before the null check, so calls made before initAds still advance the
        // alternation used when firstAdNetwork is neither 0 nor 1.
        showCounter++;
        if (admobInterstitial == null) {
            // Treat as dismissed if ads were not initialized
            if (pendingCallback != null) {
                pendingCallback.onDismissed();
                pendingCallback = null;
            }
            return;
        }
        // firstAdNetwork sets the order: 0 tries AdMob then Facebook, 1 tries Facebook then AdMob,
        // and any other value alternates between those two orders by showCounter parity. Appnext
        // and then StartApp follow in every case.
        int adPriority = SplashActivity.firstAdNetwork;
        if (adPriority == 0) {
            // Each network is checked with its loaded flag before show, so a network without a
            // ready ad is skipped rather than asked to display.
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            } else if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else if (appnextInterstitial.isAdLoaded()) {
                appnextInterstitial.showAd();
            } else {
                // StartApp is the last resort and is created on demand instead of preloaded. Its
                // listener reports dismissal both when the ad is hidden and when it is not
                // displayed, so the caller is released either way.
                com.startapp.android.publish.adsCommon.StartAppAd startAppAd = new com.startapp.android.publish.adsCommon.StartAppAd(context);
                startAppAd.showAd(new com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener() {
                    @Override public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                    }
                    @Override public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                    }
                    @Override public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {}
                    @Override public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {}
                });
            }
        } else if (adPriority == 1) {
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            } else if (appnextInterstitial.isAdLoaded()) {
                appnextInterstitial.showAd();
            } else {
                com.startapp.android.publish.adsCommon.StartAppAd startAppAd = new com.startapp.android.publish.adsCommon.StartAppAd(context);
                startAppAd.showAd(new com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener() {
                    @Override public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                    }
                    @Override public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                    }
                    @Override public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {}
                    @Override public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {}
                });
            }
        } else {
            // Example: showCounter goes from -1 to 0, 1, 2 over the first three calls, so they try
            // AdMob first, then Facebook first, then AdMob first again.
            if (showCounter % 2 == 0) {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (appnextInterstitial.isAdLoaded()) {
                    appnextInterstitial.showAd();
                } else {
                    com.startapp.android.publish.adsCommon.StartAppAd startAppAd = new com.startapp.android.publish.adsCommon.StartAppAd(context);
                    startAppAd.showAd(new com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener() {
                        @Override public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                            if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                        }
                        @Override public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                        }
                        @Override public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {}
                        @Override public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {}
                    });
                }
            } else {
                // Odd counts put Facebook ahead of AdMob; the Appnext and StartApp steps stay the
                // same.
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (appnextInterstitial.isAdLoaded()) {
                    appnextInterstitial.showAd();
                } else {
                    com.startapp.android.publish.adsCommon.StartAppAd startAppAd = new com.startapp.android.publish.adsCommon.StartAppAd(context);
                    startAppAd.showAd(new com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener() {
                        @Override public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                            if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                        }
                        @Override public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            if (pendingCallback != null) { pendingCallback.onDismissed(); pendingCallback = null; }
                        }
                        @Override public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {}
                        @Override public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {}
                    });
                }
            }
        }
    }

    /**
     * Shows an AdMob banner in container and falls back to a Facebook banner if the AdMob request
     * fails. Nothing is added to container until AdMob reports one of those two outcomes.
     */
    public void loadBanner(Activity context, LinearLayout container) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSizes.BANNER);
        adView.setAdUnitId(SplashActivity.googleBanner);
        adView.loadAd(new AdMobRequest.AdRequestBuilder().build());

        // The Facebook banner is built up front but is only loaded from the AdMob failure handler.
        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(
                context,
                SplashActivity.facebookBanner,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50
        );

        adView.setAdListener(new AdMobListener() {
            @Override
            public void onAdLoaded() {
                // Clearing first keeps a single banner in container, even if onAdLoaded fires more
                // than once.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.removeAllViews();
                // The Facebook view is added right after loadAd is called, so it sits in container
                // while its own ad is still loading.
                fbAdView.loadAd();
                container.addView(fbAdView);
            }
        });
    }

    /**
     * Loads one native ad, with the network order taken from SplashActivity.firstAdNetwork. For 0
     * or 2, AdMob loads first and its failure starts the Facebook load. For any other value,
     * Facebook loads first and its error starts the AdMob load. AdMob results go into
     * nativeAdContainer and Facebook results go into nativeAdFacebookImg.
     */
    public void loadNativeAd(Activity context, FrameLayout nativeAdContainer, NativeAdLayout nativeAdFacebookImg) {
        if (SplashActivity.firstAdNetwork == 0 || SplashActivity.firstAdNetwork == 2) {
            final NativeAd fbNativeAd = new NativeAd(context, SplashActivity.facebookNative);
            com.facebook.ads.NativeAdListener fbListener = new com.facebook.ads.NativeAdListener() {
                @Override public void onAdClicked(com.facebook.ads.Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }
                @Override public void onAdLoaded(com.facebook.ads.Ad ad) {
                    Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                    // The identity check draws only the ad from this request.
                    if (fbNativeAd != null && fbNativeAd == ad) {
                        populateNativeAdLayout(context, fbNativeAd, nativeAdFacebookImg, R.layout.fb_nativeads);
                    }
                }
                @Override public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
                }
                @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
                @Override public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }
            };
            fbNativeAd.setAdListener(fbListener);
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(
                    context, SplashActivity.googleNative
            );
            builder.forUnifiedNativeAd(new NativeAdContent.LoadedListener() {
                @Override public void onLoaded(NativeAdContent nativeAd) {
                    // Inflated without a parent; the root of mob_native must be a
                    // UnifiedNativeAdView, or the cast throws ClassCastException.
                    com.google.android.gms.ads.formats.UnifiedNativeAdView adView = (com.google.android.gms.ads.formats.UnifiedNativeAdView) context.getLayoutInflater().inflate(R.layout.mob_native, null);
                    populateUnifiedAdView(nativeAd, adView);
                    // Old content is cleared so the container holds one ad view at a time.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                }
            });
            NativeAdSettings.Builder nativeAdOptionsBuilder = new NativeAdSettings.Builder();
            nativeAdOptionsBuilder.setEnabled(true);
            NativeAdSettings nativeAdOptions = nativeAdOptionsBuilder.build();
            NativeAdRequestConfig.NativeAdRequestConfigBuilder configBuilder = new NativeAdRequestConfig.NativeAdRequestConfigBuilder();
            configBuilder.setNativeAdOptions(nativeAdOptions);
            builder.withNativeAdRequestConfig(configBuilder.build());
            builder.withAdListener(new AdMobListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Fallback: Facebook starts loading only after AdMob reports a failure; its
                    // listener was attached above.
                    fbNativeAd.loadAd();
                }
            });
            final NativeAdLoader adLoader = builder.build();
            // The AdMob request starts here, and the Facebook load waits for its failure.
            adLoader.loadAd(new AdMobRequest.AdRequestBuilder().build());
        } else {
            NativeAdLoader.Builder adLoaderBuilder = new NativeAdLoader.Builder(context, SplashActivity.googleNative);
            adLoaderBuilder.forUnifiedNativeAd(new NativeAdContent.LoadedListener() {
                @Override public void onLoaded(NativeAdContent nativeAd) {
                    com.google.android.gms.ads.formats.UnifiedNativeAdView adView = (com.google.android.gms.ads.formats.UnifiedNativeAdView) context.getLayoutInflater().inflate(R.layout.mob_native, null);
                    populateUnifiedAdView(nativeAd, adView);
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                }
            });
            NativeAdSettings.Builder adOptionsBuilder = new NativeAdSettings.Builder();
            adOptionsBuilder.setEnabled(true);
            NativeAdSettings adOptions = adOptionsBuilder.build();
            NativeAdRequestConfig.NativeAdRequestConfigBuilder reqConfigBuilder = new NativeAdRequestConfig.NativeAdRequestConfigBuilder();
            reqConfigBuilder.setNativeAdOptions(adOptions);
            adLoaderBuilder.withNativeAdRequestConfig(reqConfigBuilder.build());
            // In this branch AdMob is the fallback, so its own failure ends the chain with nothing
            // shown.
            adLoaderBuilder.withAdListener(new AdMobListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {}
            });
            // The loader is built but not started; the Facebook error handler below launches it.
            NativeAdLoader adLoader = adLoaderBuilder.build();

            final NativeAd fbNativeAd = new NativeAd(context, SplashActivity.facebookNative);
            com.facebook.ads.NativeAdListener fbListener = new com.facebook.ads.NativeAdListener() {
                @Override public void onAdClicked(com.facebook.ads.Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }
                @Override public void onAdLoaded(com.facebook.ads.Ad ad) {
                    Log.d(logTag, "Native ad is loaded and ready to be displayed!");
                    if (fbNativeAd != null && fbNativeAd == ad) {
                        populateNativeAdLayout(context, fbNativeAd, nativeAdFacebookImg, R.layout.fb_nativeads);
                    }
                }
                @Override public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
                    // Facebook failed, so run the AdMob loader built above.
                    adLoader.loadAd(new AdMobRequest.AdRequestBuilder().build());
                }
                @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
                @Override public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }
            };
            fbNativeAd.setAdListener(fbListener);
            // Facebook loads first in this branch.
            fbNativeAd.loadAd();
        }
    }

    /**
     * Binds each asset view from the inflated layout to its slot on adView, fills the views from
     * the ad, and then hands the ad over with setNativeAd once the assets are set. A missing body,
     * call to action, star rating or advertiser is made INVISIBLE and keeps its space, while a
     * missing icon is made GONE and gives its space up. The headline is set with no null check.
     */
    public final void populateUnifiedAdView(NativeAdContent ad, UnifiedNativeAdView adView) {
        // Each looked-up view must match the cast used later: ad_media a MediaView, headline, body
        // and advertiser TextViews, call to action a Button, icon an ImageView, and stars a
        // RatingBar.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
        // A video lifecycle callback is registered only when the controller reports video content.
        AdVideoController videoController = ad.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdVideoController.VideoLifecycleCallbacks() {
                @Override public void onVideoEnd() { super.onVideoEnd(); }
            });
        }
    }

    /**
     * Inflates layoutId and adds it to adViews, then registers the Facebook native ad on that
     * layout. unregisterView runs first so the ad is not left bound to views from an earlier call.
     * The layout is inflated with attachToRoot false and added by hand, and adViews is not cleared
     * first, so each call appends another layout.
     */
    public final void populateNativeAdLayout(final Activity activity, NativeAd fbNativeAd,
                                         NativeAdLayout adViews, int layoutId) {
        fbNativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout adLayout = (LinearLayout) inflater.inflate(layoutId, adViews, false);
        adViews.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        // The AdChoices view is placed at index 0 after its container is cleared, so only one sits
        // there.
        AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, adViews);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // Call-to-action visibility follows hasCallToAction, but its text is set in both cases.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        List<View> clickable = new ArrayList<>();
        clickable.add(nativeAdTitle);
        clickable.add(nativeAdCallToAction);
        // adLayout is the registered root; media and icon views are passed separately, and the
        // clickable list limits taps to the title and the button.
        fbNativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickable);
    }

    /**
     * Callback invoked when an interstitial is dismissed or could not be shown.
     */
    public interface AdCallback {
        /**
         * Fired at most once per stored callback, because every caller sets pendingCallback to
         * null right after calling it.
         */
        void onDismissed();
    }
}
