/*
 * List adapter for HomeFeedsItemModel rows in which the base adapter pairs each inflated
 * MyAttentionBlogListItemView with a new MyAttentionBlogListController binder. viewType is ignored
 * in both factory methods, so every row gets the same view and binder.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.videonote.MyAttentionBlogListController;
import com.galvalio.o2o.business.home2.view.MyAttentionBlogListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AttentionBlogAdapter extends BaseListAdapter<HomeFeedsItemModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return MyAttentionBlogListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemHelper(int viewType) {
        return new MyAttentionBlogListController();
    }
}
