/*
 * List adapter for discovery goods items. Every row pairs a FindGoodsItemView inflated into the
 * parent with a new FindGoodsItemBinder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.FindGoodsItemBinder;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.view.FindGoodsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 发现优惠
 */

public class FindGoodsAdapter extends BaseListAdapter<FindGoodsItemModel.Item> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return FindGoodsItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // One binder instance is made per call, and the view type has no effect.
        return new FindGoodsItemBinder() ;
    }

}
