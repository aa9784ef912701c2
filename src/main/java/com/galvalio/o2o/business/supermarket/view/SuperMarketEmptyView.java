/*
 * Supermarket empty-state view that reuses GalvalioEmptyView as it is.
 */
package com.galvalio.o2o.business.supermarket.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;

/**
 * 超市EmptyView
 */

public class SuperMarketEmptyView extends GalvalioEmptyView {

    /**
     * Adds no behaviour; both constructors hand straight to GalvalioEmptyView.
     */
    public SuperMarketEmptyView(Context context) {
        super(context);
    }

    public SuperMarketEmptyView(Context context, AttributeSet attrs) {
        // This two-argument form is the one that XML inflation calls.
        super(context, attrs);
    }
}
