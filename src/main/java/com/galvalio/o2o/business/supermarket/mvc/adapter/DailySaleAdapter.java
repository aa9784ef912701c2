/*
 * Lists daily-sale goods, with every row sharing one SaleGoodsItemController that is built on
 * first use from the keyword and row callback. When the item count changes, the shared
 * controller's stage is updated and the whole list is redrawn so each row rebinds with it.
 */
package com.galvalio.o2o.business.supermarket.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.supermarket.model.DailySaleItemModel;
import com.galvalio.o2o.business.supermarket.mvc.controller.ItemCountListener;
import com.galvalio.o2o.business.supermarket.mvc.controller.ListItemMarker;
import com.galvalio.o2o.business.supermarket.mvc.controller.SaleGoodsItemController;
import com.galvalio.o2o.business.supermarket.mvc.view.DailySaleGoodsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class DailySaleAdapter extends  BaseListAdapter<DailySaleItemModel> implements ItemCountListener {
    private SaleGoodsItemController presenter;
    private String keyword;
    private ListItemMarker callback;
    public DailySaleAdapter(ListItemMarker callback){
        this.callback = callback;
    }
    /**
     * Call this before the first createBinder; the keyword is copied into the controller only when
     * the controller is created, so later calls do not reach it.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return DailySaleGoodsListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return getPresenter();
    }

    private SaleGoodsItemController getPresenter(){
        if(presenter == null){
            presenter = new SaleGoodsItemController();
            presenter.setSupermarketId(keyword);
            presenter.setCallback(callback);
        }
        return presenter;
    }

    @Override
    public void onCountChanged(int count) {
        // Rows bound earlier keep the old stage until the notify below rebinds them.
        getPresenter().setStage(count);
        notifyDataSetChanged();
    }
}
