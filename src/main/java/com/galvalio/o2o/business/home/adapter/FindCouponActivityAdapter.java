/*
 * List adapter for discovery activity items. Each is shown in a FindCouponActivityItemView bound
 * by a new FindCouponActivityBinder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.FindCouponActivityBinder;
import com.galvalio.o2o.business.home.model.FindCouponActivityModel;
import com.galvalio.o2o.business.home.view.FindCouponActivityItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 发现-多活活动
 */

public class FindCouponActivityAdapter extends BaseListAdapter<FindCouponActivityModel.Item> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return FindCouponActivityItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // viewType is not read, so all rows share one layout and one binder type.
        return new FindCouponActivityBinder() ;
    }
}
