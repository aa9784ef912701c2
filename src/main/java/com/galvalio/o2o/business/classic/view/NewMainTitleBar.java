/*
 * RelativeLayout for a main title bar with no behavior of its own: all three constructors chain to
 * the superclass, and onFinishInflate only calls the superclass, so its look comes entirely from
 * its XML children.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class NewMainTitleBar extends RelativeLayout {



    public NewMainTitleBar(Context context) {
        this(context, null);
    }

    public NewMainTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMainTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
