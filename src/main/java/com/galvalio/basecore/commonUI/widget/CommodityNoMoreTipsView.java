package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Centred text row shown at the end of a list when there is no more data; callers set the text.
 */
public class CommodityNoMoreTipsView extends TextView {

    public CommodityNoMoreTipsView(Context context) {
        super(context);
    }

    public CommodityNoMoreTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CommodityNoMoreTipsView inflate(Context context) {
        CommodityNoMoreTipsView view = new CommodityNoMoreTipsView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
