/*
 * Builds an ad banner backed by a house-ad image inside one RelativeLayout, and loads and shows
 * interstitial ads, skipping all of it while Settings.noAds is set. The constructor runs setup in
 * a fixed order: HouseAds.updateVariant before setupBanner, because the house image depends on the
 * chosen variant, and setupBanner before setupLayoutParams, because the corner layout params read
 * the banner size that setupBanner hands to ScreenScale. The banner listener switches between the
 * two views. The interstitial field is shared by the load callback, the show callbacks and the
 * delayed reload task, which runs through a Handler on the main looper.
 */
package com.cyvevel.one;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdController
{
    private AdView bannerView;
    private ImageView houseAdView;

    /**
     * Holds the house image underneath the banner view, and stays null when the controller is
     * built while Settings.noAds is set.
     */
    public RelativeLayout bannerContainer;

    private InterstitialAd interstitialAd;
    private final ReloadTask reloadTask;

    /**
     * These are static, so every controller shares the same three corner anchors; each is sized to
     * the banner's pixel dimensions from ScreenScale, and setMargins moves them.
     */
    public static RelativeLayout.LayoutParams topRightParams;
    public static RelativeLayout.LayoutParams bottomRightParams;
    public static RelativeLayout.LayoutParams bottomLeftParams;

    /**
     * Becomes true on the first successful banner load, and decides whether a later load failure
     * may still switch to the house ad.
     */
    private boolean bannerLoaded = false;
    /**
     * True only once the constructor has finished the full ad setup; a controller built with ads
     * off stays false, and the billing code checks this flag to decide whether to build a new
     * controller.
     */
    public boolean ready = false;

    private final boolean enabled = false;

    /**
     * Bound to the activity's main looper, so the delayed interstitial reload runs on the UI
     * thread.
     */
    private final Handler handler;
    private final Activity activity;

    private void log(String s)
    {
        // logging is disabled
    }

    /**
     * Kept as a single instance in reloadTask, so every postDelayed call schedules the same
     * object.
     */
    private class ReloadTask implements Runnable
    {
        @Override
        public void run()
        {
            loadInterstitial();
            log("RELOAD INTERSTITIAL RUNNABLE -> reload ad now");
        }
    }

    public AdController(Activity activity)
    {
        this.activity = activity;
        this.handler = new Handler(activity.getMainLooper());
        this.reloadTask = new ReloadTask();

        // With ads off the constructor stops here, which leaves bannerContainer, bannerView and
        // the layout params null and ready false.
        if (Settings.noAds) return;

        AdSettings.load(activity);

        // Must run before setupBanner, since pickBannerSize reads the variant chosen here.
        HouseAds.updateVariant();

        setupBanner();
        // Reads the ScreenScale size that setupBanner has just set, so these two calls cannot be
        // swapped.
        setupLayoutParams();
        loadInterstitial();

        bannerContainer = new RelativeLayout(activity);
        // Children added later are drawn on top, so the banner view sits over the house image; the
        // listener toggles their visibility, not their order.
        bannerContainer.addView(houseAdView);
        bannerContainer.addView(bannerView);

        ready = true;
    }

    private void setupLayoutParams()
    {
        topRightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topRightParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topRightParams.height = (int) ScreenScale.height;
        topRightParams.width = (int) ScreenScale.width;

        bottomRightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomRightParams.height = (int) ScreenScale.height;
        bottomRightParams.width = (int) ScreenScale.width;

        bottomLeftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottomLeftParams.height = (int) ScreenScale.height;
        bottomLeftParams.width = (int) ScreenScale.width;
    }

    private void setupBanner()
    {
        // Masking screenLayout keeps only the size class, which selects both the ad size and the
        // house image.
        final int actualScreenSize =
                activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        bannerView = new AdView(activity);
        bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerView.setBackgroundColor(Color.TRANSPARENT);

        houseAdView = new ImageView(activity);
        houseAdView.setVisibility(View.GONE);
        houseAdView.setBackgroundResource(HouseAds.pickBannerSize(actualScreenSize));

        // Each case pairs a standard ad size with the same dimensions in dp: large screens get 468
        // by 60, extra-large screens get 728 by 90, and every other class, including normal and
        // undefined, gets 320 by 50.
        switch (actualScreenSize)
        {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                bannerView.setAdSize(AdSize.FULL_BANNER);
                ScreenScale.setScale(468, 60, metrics.density);
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                bannerView.setAdSize(AdSize.LEADERBOARD);
                ScreenScale.setScale(728, 90, metrics.density);
                break;

            default: // all other screen sizes
                bannerView.setAdSize(AdSize.BANNER);
                ScreenScale.setScale(320, 50, metrics.density);
                break;
        }

        bannerView.setAdListener(new AdListener()
        {
            @Override
            public void onAdClicked()
            {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                // A failure hides the banner view and reveals the house image only if no banner
                // has loaded yet; after a load, the last loaded banner stays in place.
                if (!bannerLoaded)
                {
                    bannerView.setVisibility(View.GONE);
                    houseAdView.setVisibility(View.VISIBLE);
                    log("Admob Listener -> Banner FAILED to RECEIVE");
                }
            }

            @Override
            public void onAdClosed()
            {
            }

            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdLoaded()
            {
                // This is set once and never cleared, so later failures in onAdFailedToLoad no
                // longer switch to the house ad.
                bannerLoaded = true;
                houseAdView.setVisibility(View.GONE);
                bannerView.setVisibility(View.VISIBLE);
                log("Admob Listener -> Banner RECEIVER");
            }
        });

        // The click is counted and saved before the store link opens, so it counts even when no
        // app can handle the intent.
        houseAdView.setOnClickListener(view ->
        {
            HouseAds.recordHouseAdClick();
            log("House Ads URL:  " + HouseAds.houseAdUrl());
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(HouseAds.houseAdUrl()));
            // Limiting the intent to this package means it opens only in that store app; if the
            // app is absent, startActivity throws ActivityNotFoundException, which is caught and
            // ignored.
            i.setPackage("com.android.vending");
            try
            {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e)
            {
                log("Offline Ad:: setOnClickListener ActivityNotFoundException");
            }
        });
    }

    /* Set a new position of the ad banner
     *
     * @param rightMargin set right margin
     */
    public void setMargins(int rightMargin, int topMargin, int bottomRightMargin, int leftMargin)
    {
        // A negative topMargin leaves all three margins unchanged, as does a controller built with
        // noAds on, which creates no layout params; otherwise topMargin itself is not stored.
        if (topMargin < 0 || topRightParams == null) return;
        topRightParams.rightMargin = rightMargin;
        bottomRightParams.rightMargin = bottomRightMargin;
        bottomLeftParams.leftMargin = leftMargin;
    }

    public void hideBanner()
    {
        // bannerContainer is null when the controller was built with ads off, so the method
        // returns here instead of failing.
        if (bannerContainer == null) return;
        bannerContainer.setVisibility(View.GONE);
    }

    public void loadBannerAd()
    {
        if (Settings.noAds) return;
        // Loading is separate from construction; the banner listener then shows either the banner
        // or the house ad, depending on the result.
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    public void showBanner()
    {
        if (Settings.noAds) return;
        bannerContainer.setVisibility(View.VISIBLE);
    }

    private void loadInterstitial()
    {
        if (Settings.noAds) return;
        // Keeps at most one cached interstitial: while one is loaded and not yet cleared, further
        // calls do nothing.
        if (interstitialAd != null) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        log(loadAdError.getMessage());
                        // Leaving the field null lets the next showInterstitial call or reload
                        // attempt start a fresh load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad)
                    {
                        interstitialAd = ad;
                        log("Interstitial Ad: onAdLoaded");
                    }
                });
    }

    public void showInterstitial()
    {
        if (Settings.noAds) return;

        // With no ad ready, this call starts a load and returns without showing anything, so an ad
        // appears only on a later call after onAdLoaded has stored it.
        if (interstitialAd == null)
        {
            loadInterstitial();
            return;
        }

        // The callback is attached just before each show; both dismissal and show failure clear
        // the field, which is what lets loadInterstitial fetch a replacement.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
        {
            @Override
            public void onAdDismissedFullScreenContent()
            {
                log("The ad was dismissed.");
                interstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError)
            {
                log("The ad failed to show.");
                interstitialAd = null;

            }

            @Override
            public void onAdShowedFullScreenContent()
            {
                log("The ad was shown.");
                // 20000 ms = 20 s. reloadTask calls loadInterstitial, which only loads if
                // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent has cleared
                // interstitialAd by then.
                handler.postDelayed(reloadTask, 20000);
            }

            @Override
            public void onAdImpression()
            {
                log("The ad recorded an impression.");
            }

            @Override
            public void onAdClicked()
            {
                log("The ad was clicked.");
            }
        });

        // android 35 (Vanilla Ice Cream)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            interstitialAd.setImmersiveMode(true);

        interstitialAd.show(activity);
    }
}
