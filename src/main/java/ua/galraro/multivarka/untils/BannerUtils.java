/*
 * Wraps one interstitial ad. The constructor sets the ad unit and a listener, then starts the
 * first load. The listener clears the loading flag when a load succeeds or fails, and requests a
 * fresh ad once one is closed, so an ad is usually preloaded. showInterstitialTamer waits three
 * seconds and then shows an ad only while the show flag is still true. showInterstitialNow ignores
 * that flag.
 */
package ua.galraro.multivarka.untils;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BannerUtils {

    /**
     * True while a load request is pending. The listener clears it on both success and failure, so
     * a failed load never blocks later requests.
     */
    private boolean mAdIsLoading;
    private InterstitialAd mPublisherInterstitialAd;
    /**
     * Gate for the delayed path: showInterstitial sets it to false after showing. Because the
     * field is public, outside code can set it back to true to allow another delayed show.
     */
    public boolean show = true;

    public BannerUtils(Context context) {


        mPublisherInterstitialAd = new InterstitialAd(context);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting as soon as the ad closes keeps the next ad ready for a later show
                // call.
                requestNewInterstitial();
            }

            @Override
            public void onAdLoaded() {
                mAdIsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdIsLoading = false;
            }

        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // Skips the request if one is already in flight or an ad is already loaded, so repeated
        // calls never stack loads.
        if (!mAdIsLoading && !mPublisherInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();
            mPublisherInterstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitial() {
        if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded() && show) {
            mPublisherInterstitialAd.show();
            show = false;
        } else {
            // If no ad is ready, or the flag is already spent, this only tries to start a load.
            // Nothing is shown later by this call.
            requestNewInterstitial();
        }
    }

    public void showInterstitialNow() {
        if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded()) {
            mPublisherInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }

    public void showInterstitialTamer() {


        // Runs for 3000 ms with 1000 ms ticks. The ticks do nothing, and the show attempt happens
        // only in onFinish.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                showInterstitial();
            }
        }.start();
    }

}
