/*
 * Builds brand category grid cells, each bound by a BrandCategoryPresenter, and picks each cell's
 * background from its view type. The view type comes from the single itemType field shared by
 * every position. As a result, all cells get the same background, which is the unselected one
 * while the field keeps its starting value.
 */
package com.galvalio.o2o.business.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.location.plaza.model.CategoryItemModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.mvc.presenter.BrandCategoryPresenter;
import com.galvalio.o2o.business.brand.mvc.view.BrandCategoryItemView;
import com.galvalio.o2o.business.safari.adapter.SafariBaseAdapter;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseViewHolder;

public class BrandCategoryGridAdapter extends SafariBaseAdapter<CategoryItemModel> {

    /**
     * The ints 0 and 1 are what getItemViewType returns and what createViewHolder compares
     * against.
     */
    public enum BrandGridItemType {
        // 选中
        TYPE_SELECTED(0),

        // 未选中
        TYPE_NOT_SELECTED(1);

        private int mType;

        BrandGridItemType(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Holds one state for the whole grid. It starts as not selected.
     */
    private BrandGridItemType itemType = BrandGridItemType.TYPE_NOT_SELECTED;

    @Override
    public int getItemViewType(int position) {
        return itemType.getType();
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent,
            int viewType) {
        BrandCategoryItemView itemView = BrandCategoryItemView.newInstance(parent);
        // The background is set here at creation from the view type alone: 0 gets the selected
        // drawable, and anything else gets the plain one.
        if (viewType == BrandGridItemType.TYPE_SELECTED.getType()) {
            itemView.setBackgroundResource(R.drawable.brand_category_item_select);

        } else {
            itemView.setBackgroundResource(R.drawable.brand_category_item);
        }
        return itemView;
    }

    @Override
    protected BasePresenter createItemHandler(
            int viewType) {
        return new BrandCategoryPresenter();
    }
}
