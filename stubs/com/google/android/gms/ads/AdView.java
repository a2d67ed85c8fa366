// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service this project does not
// rebuild; there is no ad server here, so the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner's frame: with nothing loaded it holds nothing and, wrapped, takes no room.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a banner; with no ad server nothing arrives. */
    public void loadAd(AdRequest request) {
    }

    /** Destroys the banner. */
    public void c() {
    }
}
