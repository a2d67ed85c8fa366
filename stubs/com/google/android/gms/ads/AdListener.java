// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service this project does not
// rebuild; there is no ad server here.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown ad is closed. */
    public void c() {
    }
}
