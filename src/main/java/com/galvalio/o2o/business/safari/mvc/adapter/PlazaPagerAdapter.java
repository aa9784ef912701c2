/*
 * Supplies pager pages for PlazaItemModel items by pairing a new PlazaPosterView with a new
 * PlazaPresenter through the two factory overrides. Both factories ignore position, so every page
 * gets the same kind of view and presenter.
 */
package com.galvalio.o2o.business.safari.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.business.safari.mvc.presenter.PlazaPresenter;
import com.galvalio.o2o.business.safari.mvc.view.PlazaPosterView;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseView;

public class PlazaPagerAdapter extends BasePagerAdapter<PlazaItemModel> {

    @Override
    protected BaseView createItemView(ViewGroup parent, int position) {
        // Each call inflates a new poster view under the given parent.
        return PlazaPosterView.newInstance(parent);
    }
    
    @Override
    protected BasePresenter createPresenter(int position) {
        return new PlazaPresenter();
    }
}
