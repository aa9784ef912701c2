/*
 * Binds the cinema section header. It styles the "more" title bar with the section title, a 16
 * title size and a selector background, sets tab visibility from the model, and then lets a
 * CinemaGridBinder fill the grid below. Clicks on the bar go to a CinemaTitleBarClickListener
 * created on each bind.
 */
package com.galvalio.o2o.business.classic.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.CinemaSection;
import com.galvalio.o2o.business.classic.model.base.HeaderRow;
import com.galvalio.o2o.business.classic.view.CinemaTitleGridLayout;
import com.galvalio.o2o.business.classic.view.MoreTitleBar;

/**
 * @description 影库标题
 */
public class CinemaTitleBarBinder implements ViewBinder<CinemaTitleGridLayout, CinemaSection> {

    private CinemaGridBinder cinemaGridBinder;

    public CinemaTitleBarBinder(CinemaGridBinder binder) {
        this.cinemaGridBinder = binder;
    }

    
    @Override
    public void bind(CinemaTitleGridLayout view, CinemaSection model) {
        bindTitleBar(view.getTitleBar(), model);
        view.setTabViewVisibility(model.isTabViewVisible());
        cinemaGridBinder.bind(view.getGridLayout(), model);
    }

    protected void bindTitleBar(MoreTitleBar view, HeaderRow model) {
        view.setTitle(model.getTitle());
        view.setTitleSize(16f);
        view.setBackgroundResource(R.drawable.profile_item_selector);
        view.setOnClickListener(new CinemaTitleBarClickListener(CinemaTitleBarBinder.this));
    }

}
