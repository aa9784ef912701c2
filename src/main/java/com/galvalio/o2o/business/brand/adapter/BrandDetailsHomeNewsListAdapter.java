/*
 * Feeds brand detail home news items to a pager-style adapter base. Every page gets the same item
 * view and a fresh news presenter, whatever the view type.
 */
package com.galvalio.o2o.business.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.brand.model.BrandDetailsHomeNewsItemModel;
import com.galvalio.o2o.business.brand.mvc.presenter.BrandDetailsHomeNewsPresenter;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsHomeNewsItemView;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseViewHolder;

/**
 * 品牌详情首页-商铺动态列表adapter
 * 
 * 
 */
public class BrandDetailsHomeNewsListAdapter extends
        BasePagerAdapter<BrandDetailsHomeNewsItemModel> {

    /**
     * viewType is ignored, so every item is built with the same news item view.
     */
    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return BrandDetailsHomeNewsItemView.newInstance(parent);
    }

    @Override
    protected BasePresenter createItemHandler(int viewType) {
        // 品牌详情首页-商铺动态列表presenter
        return new BrandDetailsHomeNewsPresenter();
    }

}
