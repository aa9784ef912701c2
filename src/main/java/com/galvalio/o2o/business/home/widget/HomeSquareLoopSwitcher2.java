package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The activity line switcher of the plaza home page. It loops like HomeSquareLoopSwitcher; its
 * taps go through HomeSquareLoopSwitcher2$1.
 */
public class HomeSquareLoopSwitcher2 extends HomeSquareLoopSwitcher {

    public HomeSquareLoopSwitcher2(Context context) {
        super(context);
        setOnClickListener(new HomeSquareLoopSwitcher2$1(this));
    }

    public HomeSquareLoopSwitcher2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new HomeSquareLoopSwitcher2$1(this));
    }
}
