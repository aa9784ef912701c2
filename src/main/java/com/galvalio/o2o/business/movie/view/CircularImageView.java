package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;

/**
 * The round goods picture of an order's collocation row; it loads and clips like
 * CircleAsyncImageView.
 */
public class CircularImageView extends CircleAsyncImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
