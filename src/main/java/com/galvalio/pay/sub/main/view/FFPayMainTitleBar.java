/*
 * A RelativeLayout that adds no behaviour of its own. The one- and two-argument constructors chain
 * to the three-argument one with null attributes and style 0, and onFinishInflate only calls the
 * parent.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FFPayMainTitleBar extends RelativeLayout {

    public FFPayMainTitleBar(Context context) {
        this(context, null);
    }

    public FFPayMainTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FFPayMainTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


}
