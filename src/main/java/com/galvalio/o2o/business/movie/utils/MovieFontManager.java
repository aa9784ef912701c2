package com.galvalio.o2o.business.movie.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.galvalio.movie.utils.TypefaceManager;

/**
 * The digital font of the show times; it is loaded once, shared with TypefaceManager.
 */
public class MovieFontManager {

    private static final MovieFontManager INSTANCE = new MovieFontManager();

    private MovieFontManager() {
    }

    public static MovieFontManager getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface(Context context) {
        return TypefaceManager.getInstance().getTypeface(context);
    }
}
