package com.galvalio.account.security;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the icon font from the app's assets once and hands the same Typeface to every icon view.
 */
public class IconFontLoader {

    /** Asset path of the icon font. */
    private static final String ICON_FONT_PATH = "iconfont.ttf";

    private static Typeface typeface;

    private IconFontLoader() {
    }

    /**
     * The icon font, or the default typeface when the asset cannot be loaded.
     */
    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), ICON_FONT_PATH);
            } catch (RuntimeException e) {
                // createFromAsset throws when the asset is missing or not a font.
                e.printStackTrace();
                return Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
