/*
 * Header of the cinema selection page. It holds two popup selectors, one bound from
 * cinema_district and one from cinema_order, plus the horizontal date strip. The three children
 * are found by id once inflation finishes and are exposed through getters. Before that, or if an
 * id is absent, the getters return null.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.mvc.controller.HorizontalContainer;
import com.galvalio.o2o.business.movie.view.PopupFullScreenSelectionView;
import com.mirero.mvc.BaseView;

/**
 * 电影院选择页面头部视图容器
 */
public class CinemaSelectHeaderContainer extends LinearLayout implements BaseView {

    public CinemaSelectHeaderContainer(Context context) {
        super(context);
    }

    public CinemaSelectHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        district = (PopupFullScreenSelectionView) findViewById(R.id.cinema_district);
        order = (PopupFullScreenSelectionView) findViewById(R.id.cinema_order);
        // The date strip is a HorizontalContainer, so its own inner LinearLayout is bound in its
        // onFinishInflate. Android runs that before this parent's onFinishInflate.
        dateContainer = (HorizontalContainer) findViewById(R.id.cinema_select_date_container);
    }

    @Override
    public View getView() {
        return this;
    }

    private PopupFullScreenSelectionView district;
    private PopupFullScreenSelectionView order;
    private HorizontalContainer dateContainer;

    public PopupFullScreenSelectionView getDistrict() {
        return district;
    }

    public PopupFullScreenSelectionView getOrder() {
        return order;
    }

    public HorizontalContainer getHorizontalContainer() {
        return dateContainer;
    }


}
