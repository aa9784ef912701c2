/*
 * Multi-type adapter for video items on a category page. The type given to the constructor is
 * passed to every RecommendVideoItemView and RecommendVideoController it creates.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseMultiTypeAdapter;
import com.galvalio.o2o.business.home.controller.RecommendVideoController;
import com.galvalio.o2o.business.home.model.FoodVideoModel;
import com.galvalio.o2o.business.home.view.RecommendVideoItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 分类页视频列表
 */

public class RecommendAdapter2 extends BaseMultiTypeAdapter<FoodVideoModel.Item> {

    /**
     * This is fixed at construction. Both factories receive it, while the framework's viewType is
     * ignored.
     */
    private int type;

    public RecommendAdapter2(int type){
        this.type=type;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return RecommendVideoItemView.inflate(root,type);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new RecommendVideoController(type) ;
    }
}
