package com.galvalio.o2o.business.brand.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandStoryListItemModel;
import com.galvalio.o2o.business.brand.mvc.view.BrandStoryListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌故事列表适配器. Each row shows one story; the row keeps its model as its tag (see
 * BrandStoryListItemView.bind) and a tap goes to the item click listener.
 */
public class BrandStoryAdapter extends BaseListAdapter<BrandStoryListItemModel> {

    private View.OnClickListener itemClickListener;

    /**
     * Set it before the list builds its rows; rows bound later pick up the new listener.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return BrandStoryListItemView.create(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new StoryItemBinder(this);
    }

    static class StoryItemBinder extends BaseBinder<BrandStoryListItemView, BrandStoryListItemModel> {
        private final BrandStoryAdapter adapter;

        StoryItemBinder(BrandStoryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void bindView(BrandStoryListItemView view, BrandStoryListItemModel model) {
            view.bind(model);
            view.setOnClickListener(adapter.itemClickListener);
        }
    }
}
