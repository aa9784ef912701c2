/*
 * Builds the rows of a brand news feed on the pager base class, using one news item view and one
 * controller for every row.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.brand.brand.model.BrandDetailsHomeNewsItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeNewsItemController;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeNewsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌信息流列表adapter
 *
 */
public class BrandDetailsHomeNewsListAdapter extends BasePagerAdapter<BrandDetailsHomeNewsItemModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandDetailsHomeNewsItemView.inflate(viewGroup);
    }

    /**
     * The view type argument is ignored, so every row is created with a fresh controller of this
     * single kind.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandDetailsHomeNewsItemController();
    }
}
