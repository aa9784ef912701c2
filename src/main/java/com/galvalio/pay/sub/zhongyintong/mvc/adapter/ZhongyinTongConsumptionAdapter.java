/*
 * Shows consumption records grouped into sections, with a sticky header per section and one row
 * per account record. Data enters only through updateWithSelection, which stores the selected
 * positions and passes the section array to the base class, because the inherited setData is
 * blocked. Each row binder created here is wired to internalListener, which forwards row taps to
 * the public clickListener.
 */
package com.galvalio.pay.sub.zhongyintong.mvc.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.StickHeaderBinder;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillStickHeaderView;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.sub.zhongyintong.mvc.controller.ZhongyinTongConsumptionListController;
import com.galvalio.pay.sub.zhongyintong.mvc.controller.ZhongyinTongConsumptionListController.OnAccountSelectListener;
import com.galvalio.pay.sub.zhongyintong.mvc.view.ZhongyinTongConsumptionListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class ZhongyinTongConsumptionAdapter extends SectionedListAdapter<ZhongyinTongTradeConsumptionModel.Account, BannerItemModel> {

    public OnAccountClickListener clickListener;

    public void setClickListener(OnAccountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setData(SparseArray<BannerItemModel> data) {
        // Blocked so that loading always goes through updateWithSelection.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    public void updateWithSelection(SparseArray<BannerItemModel> sectionsArray, List<Integer> positions) {
        // The given list reference is stored as is and replaces the previous one before the base
        // class receives the sections.
        selectedPositions = positions;
        super.setData(sectionsArray);
    }

    private List<Integer> selectedPositions = new ArrayList<Integer>();

    @Override
    protected ViewProvider createHeaderView(final ViewGroup parent, final int position) {
        return PocketBillStickHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderBinder(final int position) {
        return new StickHeaderBinder();
    }

    @Override
    public long getHeaderId(int billItemIndex) {
        // Each index is its own header id, so no two indexes share a header.
        return billItemIndex;
    }

    @Override
    protected BaseBinder createItemBinder(final int section) {
        ZhongyinTongConsumptionListController pocketBillRecordController = new ZhongyinTongConsumptionListController();
        // Every item binder shares the single internalListener, which reads clickListener at tap
        // time, so setClickListener also takes effect for rows bound before it was called.
        pocketBillRecordController.setListener(internalListener);
        return pocketBillRecordController;
    }

    @Override
    protected ViewProvider createItemView(final ViewGroup parent, final int section) {
        return ZhongyinTongConsumptionListItemView.inflate(parent);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private OnAccountSelectListener internalListener = new OnAccountSelectListener() {

        @Override
        public void onAccountSelect(ZhongyinTongTradeConsumptionModel.Account billRecord) {
            // With no click listener set, taps are dropped.
            if (clickListener != null) {
                clickListener.onAccountClick(billRecord);
            }
        }

    };

    public interface OnAccountClickListener {
        public void onAccountClick(ZhongyinTongTradeConsumptionModel.Account billRecord);
    }

}
