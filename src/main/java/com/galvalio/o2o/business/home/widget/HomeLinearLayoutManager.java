package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists laid out inside the home's scroll layout: the list itself does
 * not scroll vertically, the enclosing scroll layout does.
 */
public class HomeLinearLayoutManager extends LinearLayoutManager {

    public HomeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
