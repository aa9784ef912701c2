/*
 * Binds brand story items to news list rows, with one row view and one story binder for every
 * position.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandStoryListItemBinder;
import com.galvalio.brand.brand.mvc.view.BrandDetailsNewsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsNewsAdapter extends BaseListAdapter<BrandStoryListItemModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandDetailsNewsListItemView.inflate(viewGroup);
    }

    /**
     * The integer argument is unused; each call simply returns a new binder.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandStoryListItemBinder();
    }

}
