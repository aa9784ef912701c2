/*
 * Header view that exposes the HorizontalContainer with id cinema_select_date_container. The
 * reference is set only in onFinishInflate, so this view must be inflated from XML for the getter
 * to return anything but null.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.movie.R;
import com.galvalio.movie.mvc.controller.HorizontalContainer;
import com.mirero.mvc.ViewProvider;

public class CinemaSelectHeaderContainer extends LinearLayout implements ViewProvider {
    private HorizontalContainer horizontalContainer;


    public CinemaSelectHeaderContainer(Context context) {
        super(context);
    }

    public CinemaSelectHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The child must be a HorizontalContainer, or this cast throws during inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        horizontalContainer = (HorizontalContainer) findViewById(R.id.cinema_select_date_container);
    }

    @Override
    public View getView() {
        return this;
    }

    public HorizontalContainer getHorizontalContainer(){
        return this.horizontalContainer;
    }

}
