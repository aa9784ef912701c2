/*
 * A GalvalioEmptyView subclass whose factory builds an instance by inflating a layout resource
 * rather than by calling a constructor.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.R;
import com.mirero.base.utils.ViewInflater;

public class SuperMarketEmptyView extends GalvalioEmptyView {
    public SuperMarketEmptyView(Context context) {
        super(context);
    }

    public SuperMarketEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SuperMarketEmptyView create(Context context) {
        // The cast succeeds only when the inflated root view is a SuperMarketEmptyView; otherwise
        // it throws ClassCastException.
        return (SuperMarketEmptyView) ViewInflater.inflate(context, R.layout.layout_supermarket_empty_view);
    }
}
