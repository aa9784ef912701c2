/*
 * RelativeLayout base for the AR animation views. It keeps the constructing Context in a protected
 * field that subclasses use, for example to load view animations, and its detach override only
 * calls the superclass.
 */
package com.galvalio.o2o.business.arseekmonsters.view.ch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BaseARAnimationView extends RelativeLayout {

    protected Context context;

    public BaseARAnimationView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseARAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
