// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service this project does not
// rebuild; there is no ad server here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Asks for an ad; with no ad server nothing arrives. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad has loaded: never, here. */
    public boolean a() {
        return false;
    }

    /** Shows a loaded ad; there is none to show. */
    public void b() {
    }
}
