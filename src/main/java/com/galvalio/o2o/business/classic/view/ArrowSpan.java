package com.galvalio.o2o.business.classic.view;

import android.content.Context;

/**
 * Arrow drawable put in line with text, vertically centred on it.
 */
public class ArrowSpan extends CenteredImageSpan {

    public ArrowSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }
}
