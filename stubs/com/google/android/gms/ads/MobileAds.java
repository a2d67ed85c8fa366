// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service this project does not
// rebuild; there is no ad server here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Nothing to set up: no ad is ever served here.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
