package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the nearby block in the find header; the find fragments show or hide it.
 */
public class NearByContainer extends LinearLayout {

    public NearByContainer(Context context) {
        super(context);
    }

    public NearByContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearByContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
