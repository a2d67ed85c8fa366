package com.prirarix.bittyfree.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.io.ByteArrayOutputStream;

/**
 * Converts app icons between drawables and the PNG bytes the saved apps keep.
 */
public class Utils {

    /**
     * Any drawable, not only a BitmapDrawable, is drawn into a bitmap first.
     */
    public static byte[] encodeIcon(Drawable icon) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        toBitmap(icon).compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static Drawable loadDrawable(Context context, byte[] iconBytes) {
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
    }

    /**
     * A greyed copy, for an app that is no longer installed.
     */
    public static Drawable toDisabledDrawable(Drawable drawable) {
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        final Drawable disabled = drawable.mutate();
        disabled.setColorFilter(new ColorMatrixColorFilter(matrix));
        disabled.setAlpha(128);
        return disabled;
    }

    /**
     * Flattens the layers into a single bitmap.
     */
    public static Drawable convertLayerDrawable(Context context, LayerDrawable layerDrawable) {
        return new BitmapDrawable(context.getResources(), toBitmap(layerDrawable));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        final int width = Math.max(1, drawable.getIntrinsicWidth());
        final int height = Math.max(1, drawable.getIntrinsicHeight());
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
