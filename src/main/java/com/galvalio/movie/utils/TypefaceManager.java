/*
 * Provides one shared TypefaceManager through a lazy holder class. The bundled font is loaded from
 * assets on the first getTypeface call and the same Typeface is returned afterwards.
 */
package com.galvalio.movie.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体管理
 */
public class TypefaceManager {

    /**
     * singleton holder
     */
    private static class SingletonHolder {
        /**
         * The holder class, and with it this instance, is initialized only when getInstance first
         * touches it.
         */
        private static final TypefaceManager INSTANCE = new TypefaceManager();
    }

    private TypefaceManager() {
        super();
    }

    public static TypefaceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private Typeface typeface;

    public Typeface getTypeface(Context context) {
        // The font loads once per process; later calls ignore the passed context.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/digifacewide.ttf");
        }
        return typeface;
    }

}
