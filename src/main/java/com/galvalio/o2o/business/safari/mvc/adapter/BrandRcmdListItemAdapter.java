/*
 * Adapter for recommendation entries. Rows come from BrandRcmdListItemView and are bound by a
 * BrandRcmdListItemController, which is built with or without the adapter's type.
 */
package com.galvalio.o2o.business.safari.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseMvcAdapter;
import com.galvalio.o2o.business.safari.model.BrandRcmdListItemModel;
import com.galvalio.o2o.business.safari.mvc.controller.BrandRcmdListItemController;
import com.galvalio.o2o.business.safari.mvc.view.BrandRcmdListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌详情限时推荐列表Item adapter
 *
 */
public class BrandRcmdListItemAdapter extends BaseMvcAdapter<BrandRcmdListItemModel> {
    /**
     * Stays -1 when the no-argument constructor is used.
     */
    private int type = -1;
    
    public BrandRcmdListItemAdapter() {
    }
    
    public BrandRcmdListItemAdapter(int type){
        this.type = type; 
    }
    
    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return BrandRcmdListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Only the value 1 is passed to the controller. Any other type, including the default -1,
        // gets the controller's no-argument constructor.
        if(type == 1){
            return new BrandRcmdListItemController(type);
        }
        return new BrandRcmdListItemController();
    }
    
}
