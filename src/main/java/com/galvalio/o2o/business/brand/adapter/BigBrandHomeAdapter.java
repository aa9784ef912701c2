/*
 * Drives a mixed list for the big brand home page by mapping each item's type string to one of
 * three row kinds. getItemViewType returns 1, 2 or 3, and createViewHolder and createItemHandler
 * branch on those same numbers to build a matching view holder and presenter. All three methods
 * therefore have to change together.
 */
package com.galvalio.o2o.business.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel;
import com.galvalio.o2o.business.brand.mvc.presenter.BigBrandCategoryPresenter;
import com.galvalio.o2o.business.brand.mvc.presenter.BigBrandNewestPresenter;
import com.galvalio.o2o.business.brand.mvc.presenter.BigBrandPopularityPresenter;
import com.galvalio.o2o.business.brand.mvc.view.BigBrandCategoryItemView;
import com.galvalio.o2o.business.brand.mvc.view.BigBrandNewestListItemView;
import com.galvalio.o2o.business.brand.mvc.view.BigBrandPopularityItemView;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.BaseViewHolder;

public class BigBrandHomeAdapter extends BaseListAdapter<BigBrandNewestItemModel> {
    
    /**
     * Each constant holds the exact string compared against an item's getItemType, so these
     * spellings must match the data as sent.
     */
    public static enum ListType {
        TYPE_GATEGORY("gategory"),
        TYPE_POPULARYTY("popularyty"), 
        TYPE_NEWEST_LIST("newest_list");

        private ListType(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }

        String mType;
    }

    /**
     * For example, an item typed "popularyty" yields 2, while an unknown or null type matches
     * nothing and falls through to 3, the newest-list row.
     */
    public int getItemViewType(int position) {
        BigBrandNewestItemModel model = getItem(position);
        if (ListType.TYPE_GATEGORY.getType().equals(model.getItemType())) {
            return 1;
        }else if (ListType.TYPE_POPULARYTY.getType().equals(model.getItemType())) {
            return 2;
        }else if (ListType.TYPE_NEWEST_LIST.getType().equals(model.getItemType())) {
            return 3;
        }
        return 3;
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return BigBrandCategoryItemView.newInstance(parent);
        }else if (viewType == 2) {
            return BigBrandPopularityItemView.newInstance(parent);
        }else {
            return BigBrandNewestListItemView.newInstance(parent);
        }
    }

    @Override
    protected BasePresenter createItemHandler(int viewType) {
        
        if (viewType == 1) {
            return new BigBrandCategoryPresenter();
        }else if(viewType == 2){
            return new BigBrandPopularityPresenter();
        }else {
            return new BigBrandNewestPresenter();
        }
    }
}
