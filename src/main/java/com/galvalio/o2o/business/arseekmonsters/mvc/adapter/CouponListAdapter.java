/*
 * Shows ARSMCouponListItemModel items as CouponListItemView rows. A CouponListBinder fills each
 * row, and createViewProvider inflates the row view into the parent it is given.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.binder.CouponListBinder;
import com.galvalio.o2o.business.arseekmonsters.mvc.view.CouponListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CouponListAdapter extends BaseListAdapter<ARSMCouponListItemModel> {
    @Override
    protected BaseBinder createBinder(int position) {
        // The position is not used. Each call returns a new binder with no state, so every row is
        // bound the same way.
        return new CouponListBinder();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CouponListItemView.inflate(parent);
    }
}
