/*
 * Lists stores under a goods details page, with optional leading rows. In GOODS mode, row 0 has
 * type 1 and row 1 has type 2; in STORE mode, row 0 has type 2; all other rows keep the base type.
 * createView and createBinder map 1 to a summary view bound to storeSummary, 2 to a title view
 * bound to titleCount, and any other value to a store item.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.entity.StoreList;
import com.galvalio.o2o.business.shopping.entity.StoreSummary;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsStoreItemViewController;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsStoreSummaryViewController;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsStoreTitleViewController;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsStoreItemView;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsStoreSummaryView;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsStoreTitleView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 商品详情页下的List中的adapter
 */
public class GoodsStoreListAdapter extends BaseListAdapter<StoreList> {
    /**
     * Read only when a summary binder is created, so replacing it later does not reach a binder
     * made earlier.
     */
    private StoreSummary storeSummary;
    /**
     * 参考{@link ListType}
     */
    public ListType listType = ListType.GOODS;
    /**
     * Copied into each new title binder when that binder is created.
     */
    private int titleCount;

    public static enum ListType {
        GOODS, STORE
    }
    
    @Override
    public int getItemViewType(int index) {
        // For example, in GOODS mode, index 3 returns superType, as does any index when listType
        // is null.
        int superType = super.getItemViewType(index);
        if (this.listType == ListType.GOODS) {
            if (index == 0) {
                return 1;
            } else if (index == 1){
                return 2;
            } else {
                return superType;
            }
        } else if (this.listType==ListType.STORE){
            if (index == 0){
                return 2;
            } else {
                return superType;
            }
        }
        
        return superType;
    }

    @Override
    protected ViewProvider createView(ViewGroup parentView, int index) {
        // The value compared here is 1 or 2, the same values getItemViewType returns for summary
        // and title rows.
        if (index == 1) {
            return GoodsStoreSummaryView.create(parentView);
        } else if (index == 2)
            return GoodsStoreTitleView.create(parentView);
        else {
            return GoodsStoreItemView.create(parentView);
        }
    }

    @Override
    protected BaseBinder createBinder(int index) {
        BaseBinder binder;
        
        if (index == 1) {
            GoodsStoreSummaryViewController controller = new GoodsStoreSummaryViewController();
            controller.setSummary(storeSummary);
            binder = controller;
        } else if (index == 2){
            GoodsStoreTitleViewController c = new GoodsStoreTitleViewController();
            c.setGoodsCount(titleCount);
            binder = c;
        } else {
            binder = new GoodsStoreItemViewController();
        }
        return binder;
    }
    
    /**
     * Set this before the summary binder is created for it to take effect.
     */
    public void setStoreSummary(StoreSummary storeSummary){
        this.storeSummary = storeSummary;
    }

    /**
     * 设置列表类型
     * 
     * @param type
     *            参考{@link ListType}
     */
    public void setListType(ListType type) {
        this.listType = type;
    }

    /**
     * Set this before the title binder is created for the count to appear.
     */
    public void setTitleCount(int count) {
        this.titleCount = count;
    }
}
