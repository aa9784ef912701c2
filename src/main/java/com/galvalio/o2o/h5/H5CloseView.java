package com.galvalio.o2o.h5;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Left title view of an H5 page in close mode: holds the given layout, whose "title_close" text
 * closes the page.
 */
public class H5CloseView extends FrameLayout {

    public H5CloseView(Context context) {
        super(context);
    }

    /**
     * A close view holding the layout layoutResId.
     */
    public static H5CloseView create(Context context, int layoutResId) {
        H5CloseView view = new H5CloseView(context);
        LayoutInflater.from(context).inflate(layoutResId, view, true);
        return view;
    }

    public static H5CloseView inflateFrom(Context context, int layoutResId) {
        return create(context, layoutResId);
    }
}
