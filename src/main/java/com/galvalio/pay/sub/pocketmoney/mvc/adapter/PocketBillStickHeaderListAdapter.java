/*
 * Sectioned list adapter for the wallet bill list: rows come from PocketBillModel.Data, bound by
 * PocketBillItemBinder into PocketBillItemView, and sticky headers come from BannerItemModel,
 * bound by StickHeaderBinder. Headers go in only through setDataWithHeaders, which stores the id
 * list that getHeaderId reads before passing the header models to the base class. Row clicks reach
 * the listener from setClickListener through one shared forwarding listener.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillModel;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.PocketBillItemBinder;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.StickHeaderBinder;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillItemView;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillStickHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 钱包账单列表adapter
 */
public class PocketBillStickHeaderListAdapter extends SectionedListAdapter<PocketBillModel.Data, BannerItemModel> {
    
    /**
     * Header ids indexed by header position; setDataWithHeaders keeps the caller's list itself, so
     * later changes to that list show up here.
     */
    private List<Integer> stickHeaderPositions = new ArrayList<>();
    
    View.OnClickListener clickListener;

    private View.OnClickListener forwardingClickListener = new PocketBillStickHeaderListAdapter$1(this);

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setHeaders(SparseArray<BannerItemModel> data) {

        // Blocks the plain entry point so headers cannot be set without their id list.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    public void setDataWithHeaders(SparseArray<BannerItemModel> stick, List<Integer> stickHeaderPostions) {
        this.stickHeaderPositions = stickHeaderPostions;
        super.setHeaders(stick);
    }

    public void clearItems() {
        clearData();
    }

    /**
     * Drops every header together with its ids.
     */
    public void resetHeaders() {
        stickHeaderPositions = new ArrayList<>();
        super.setHeaders(null);
    }

    @Override
    protected ViewProvider createHeaderView(ViewGroup parent, int headerViewType) {
        return PocketBillStickHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderBinder(int headerViewType) {
        return new StickHeaderBinder();
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int contentViewType) {
        return PocketBillItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int contentViewType) {
        
        PocketBillItemBinder pocketBillItemBinder = new PocketBillItemBinder();
        // Every binder gets the shared forwarding listener rather than the current clickListener,
        // so later setClickListener calls still take effect.
        pocketBillItemBinder.setClickListener(forwardingClickListener);
        return pocketBillItemBinder;
    }

    @Override
    public long getHeaderId(int headerPosition) {
        // Unboxes the stored Integer; a position past the list's end throws
        // IndexOutOfBoundsException, e.g. position 3 with three ids.
        return stickHeaderPositions.get(headerPosition);
    }
}
