/*
 * Chooses one of three row kinds for each brand home item from its type string, then supplies the
 * matching view and controller. getItemViewType turns the string into an int constant.
 * createViewHolder and createBinder branch on the same constants, so a row's view and controller
 * always come from the same kind. A type string that matches no enum value is shown as a
 * newest-list row.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BigBrandResultModel.BigBrandDataModel.BigBrandNewestItemModel;
import com.galvalio.brand.brand.mvc.controller.BigBrandCategoryItemViewController;
import com.galvalio.brand.brand.mvc.controller.BigBrandNewestListItemViewController;
import com.galvalio.brand.brand.mvc.controller.BigBrandPopularityItemController;
import com.galvalio.brand.brand.mvc.view.BigBrandCategoryItemView;
import com.galvalio.brand.brand.mvc.view.BigBrandNewestListItemView;
import com.galvalio.brand.brand.mvc.view.BigBrandPopularityItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BigBrandHomeAdapter extends BaseListAdapter<BigBrandNewestItemModel> {

    private static final int VIEW_CATE = 1;
    private static final int VIEW_POP = 2;
    private static final int VIEW_NEWS = 3;

    @Override
    public int getItemViewType(int position) {
        BigBrandNewestItemModel item = getItem(position);
        String mType = item.getItemType();
        // The constant is the receiver of equals, so a null type gives false in every test instead
        // of throwing, and the item ends in the default branch.
        if (ListType.TYPE_GATEGORY.getType().equals(mType)) {
            return VIEW_CATE;
        } else if (ListType.TYPE_POPULARYTY.getType().equals(mType)) {
            return VIEW_POP;
        } else if (ListType.TYPE_NEWEST_LIST.getType().equals(mType)) {
            return VIEW_NEWS;
        }
        return VIEW_NEWS;
    }

    /**
     * Maps each row kind to the string the item model reports from getItemType. The strings are
     * compared exactly, case included.
     */
    public enum ListType {
        TYPE_GATEGORY("gategory"), TYPE_POPULARYTY("popularyty"), TYPE_NEWEST_LIST("newest_list");

        ListType(String type) {
            this.mType = type;
        }

        String mType;

        public String getType() {
            return mType;
        }
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_CATE) {
            return BigBrandCategoryItemView.inflate(viewGroup);
        } else if (viewType == VIEW_POP) {
            return BigBrandPopularityItemView.inflate(viewGroup);
        } else {
            return BigBrandNewestListItemView.inflate(viewGroup);
        }
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        if (viewType == VIEW_CATE) {
            return new BigBrandCategoryItemViewController();
        } else if (viewType == VIEW_POP) {
            return new BigBrandPopularityItemController();
        } else {
            return new BigBrandNewestListItemViewController();
        }
    }
}
