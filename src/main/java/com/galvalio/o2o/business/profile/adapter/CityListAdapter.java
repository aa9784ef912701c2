/*
 * Sectioned city list whose rows use CityItemView bound by AllCityItemController, while the sticky
 * letter headers use LetterStickHeaderView with LetterStickHeaderController. The click listener
 * set on the adapter is handed to each row controller, and getSectionId decides which rows share a
 * header.
 */
package com.galvalio.o2o.business.profile.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.o2o.business.plaza.mvc.controller.LetterStickHeaderController;
import com.galvalio.o2o.business.plaza.mvc.view.CityItemView;
import com.galvalio.o2o.business.plaza.view.LetterStickHeaderView;
import com.galvalio.o2o.business.profile.mvc.controller.AllCityItemController;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 城市列表适配器
 */
public class CityListAdapter extends SectionedListAdapter<CityItemModel, BannerItemModel> {

    private View.OnClickListener clickListener;

    @Override
    protected ViewProvider createHeaderView(ViewGroup parent, int viewType) {
        return LetterStickHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderController(int viewType) {
        return new LetterStickHeaderController();
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return CityItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        final AllCityItemController controller = new AllCityItemController();
        // Copies the listener that is current at creation time, so call setClickListener before
        // rows are built; later changes do not reach existing controllers.
        controller.setClickListener(clickListener);
        return controller;
    }

    /**
     * Example: positions 0 and 1 get ids 0 and 1, a later row starting with 'A' gets 2 and one
     * with 'C' gets 4. This keeps the letter ids from colliding with the first two.
     */
    @Override
    public long getSectionId(int position) {
        // 前两项各自单独分组，其余按首字母分组
        return position < 2 ? position : getItem(position).getFirstLetter() - 'A' + 2;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The rows backing the list, edited in place by the city page. */
    public List<CityItemModel> getCities() {
        return getData();
    }

}
