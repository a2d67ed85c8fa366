package com.prirarix.bittyfree.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The label of an app card on the home screen.
 */
public class AppTextView extends TextView {

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
