/*
 * A sectioned list adapter for the recommended-friends list. Headers are inflated as
 * RecommendPersonHeadView and filled by RecommendPersonHeadBinder. Rows are inflated as
 * RecommendPersonItemView and filled by RecommendPersonItemBinder. All four factories ignore
 * itemType, and registerBinders only delegates to the base class.
 */
package com.galvalio.o2o.business.recommend.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.o2o.business.recommend.binder.RecommendPersonHeadBinder;
import com.galvalio.o2o.business.recommend.binder.RecommendPersonItemBinder;
import com.galvalio.o2o.business.recommend.view.RecommendPersonHeadView;
import com.galvalio.o2o.business.recommend.view.RecommendPersonItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 推荐好友的Adapter
 */
public class RecommendPersonAdapter extends SectionedListAdapter {

    @Override
    public long getHeaderId(int position) {
        // Every position reports the same header id, 0, so no position is given a header id of its
        // own.
        return 0;
    }

    @Override
    public void registerBinders(SparseArray bindarraySparse) {
        super.registerBinders(bindarraySparse);
    }

    @Override
    protected ViewProvider createHeaderView(ViewGroup parent, int itemType) {
        return RecommendPersonHeadView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderBinder(int itemType) {
        return new RecommendPersonHeadBinder();
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int itemType) {
        return RecommendPersonItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int itemType) {
        return new RecommendPersonItemBinder();
    }
}
