// Stand-in for the mobile ads SDK (an ad service, not served): a full-screen ad that never loads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Every load answers at once with onAdFailedToLoad(ERROR_CODE_NO_FILL), so isLoaded() stays false.
 */
public final class InterstitialAd {

    private AdListener mListener;

    public InterstitialAd(Context context) {
    }

    /** The unit is never asked for an ad. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        if (mListener != null) {
            mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** Nothing is loaded, so nothing shows. */
    public void show() {
    }
}
