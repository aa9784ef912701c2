/*
 * Recommendation list where every row uses the same item view, and the display mode given at
 * construction decides how each binder is built.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandRcmdListItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandRcmdListItemBinder;
import com.galvalio.o2o.business.safari.mvc.view.BrandRcmdListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 推荐列表适配器
 * 
 */
public class BrandRcmdListAdapter extends BaseListAdapter<BrandRcmdListItemModel> {

    private int displayMode = -1;
    
    public BrandRcmdListAdapter() {

    }
    
    public BrandRcmdListAdapter(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandRcmdListItemView.inflate(viewGroup);
    }

    @Override
    protected BaseBinder createBinder(int i) {
        // Only mode 1 reaches the binder; the default -1 and any other value, such as 2, build the
        // binder with no mode.
        if (displayMode == 1) {
            return new BrandRcmdListItemBinder(displayMode);
        }
        return new BrandRcmdListItemBinder();
    }
}
