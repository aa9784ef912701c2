/*
 * Wraps a horizontal scroll view so the MVC layer can reach the LinearLayout that holds its
 * scrolling children. That layout is bound once inflation finishes.
 */
package com.galvalio.o2o.business.movie.mvc.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.CommonHorizontalScrollView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class HorizontalContainer extends CommonHorizontalScrollView implements BaseView {

    public HorizontalContainer(Context context) {
        super(context);
    }

    public HorizontalContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up after super.onFinishInflate so the inflated child exists. Until then, or if
        // the layout lacks this id, getContainer returns null.
        this.containerLayout = (LinearLayout) findViewById(R.id.ll_date_tap_movie);
        
    }
    
    private LinearLayout containerLayout;

    @Override
    public View getView() {
        return this;
    }

    /**
     * Callers add or read the horizontal items through this inner layout, not through the scroll
     * view itself.
     */
    public LinearLayout getContainer() {
        return containerLayout;
    }


}
