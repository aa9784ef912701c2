/*
 * Pager adapter for IllegalCarInfoModel pages. It supplies two factories, one for the page view
 * and one for the binder, and leaves the rest of the paging work to BasePagerAdapter.
 */
package com.galvalio.ps.sub.illegalquery.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.mvc.controller.IllegalCarInfoBinder;
import com.galvalio.ps.sub.illegalquery.mvc.view.IllegalCarInfoItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class IllegalCarInfoAdapter extends BasePagerAdapter<IllegalCarInfoModel> {

    /**
     * viewType is ignored here and in createDetailAdapter, so every page gets the same
     * IllegalCarInfoItemView layout and a new IllegalCarInfoBinder.
     */
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return IllegalCarInfoItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createDetailAdapter(int viewType) {
        return new IllegalCarInfoBinder();
    }

}
