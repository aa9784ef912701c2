package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Centred text row shown at the end of a list when there is no more data; callers set the text.
 */
public class CommonNoMoreTipsView extends TextView {

    public CommonNoMoreTipsView(Context context) {
        super(context);
    }

    public CommonNoMoreTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CommonNoMoreTipsView inflate(Context context) {
        CommonNoMoreTipsView view = new CommonNoMoreTipsView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
