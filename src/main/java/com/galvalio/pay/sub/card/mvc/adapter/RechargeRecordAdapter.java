package com.galvalio.pay.sub.card.mvc.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.StickyHeaderItem;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.card.model.RechargeRecordModel;
import com.galvalio.pay.sub.card.mvc.view.RechargeRecordItemView;
import com.galvalio.pay.sub.card.mvc.view.RechargeRecordStickHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Recharge records grouped under month headers. Each record keeps the position of its header in
 * headerIndexes; a tap on a record reaches the item click listener with the record as the view's
 * tag.
 */
public class RechargeRecordAdapter extends SectionedListAdapter<RechargeRecordModel.Data.Order, StickyHeaderItem> {

    private List<Integer> headerIndexes = new ArrayList<>();
    private View.OnClickListener onItemClickListener;

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference; it needs one header position per record.
     */
    public void setHeaders(SparseArray<StickyHeaderItem> headers, List<Integer> headerIndexes) {
        this.headerIndexes = headerIndexes != null ? headerIndexes : new ArrayList<Integer>();
        super.setHeaders(headers);
    }

    @Override
    public long getHeaderId(int position) {
        return headerIndexes.get(position);
    }

    @Override
    protected ViewProvider createHeaderView(ViewGroup parent, int headerViewType) {
        return RechargeRecordStickHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderBinder(int headerViewType) {
        return new HeaderBinder();
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return RechargeRecordItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int viewType) {
        return new ItemBinder(this);
    }

    static class HeaderBinder extends BaseBinder<RechargeRecordStickHeaderView, StickyHeaderItem> {
        @Override
        public void bind(RechargeRecordStickHeaderView view, StickyHeaderItem item) {
            if (item == null) {
                view.getHeaderText().setVisibility(View.GONE);
            } else {
                view.getHeaderText().setVisibility(View.VISIBLE);
                view.getHeaderText().setText(item.getTitle());
            }
        }
    }

    static class ItemBinder extends BaseBinder<RechargeRecordItemView, RechargeRecordModel.Data.Order> {

        private final RechargeRecordAdapter adapter;

        ItemBinder(RechargeRecordAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void bind(RechargeRecordItemView view, RechargeRecordModel.Data.Order order) {
            long time = parseTime(order.getTransTime());
            if (time > 0) {
                Date date = new Date(time);
                view.getTvDate().setText(new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date));
                view.getTvTime().setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date));
            } else {
                view.getTvDate().setText("");
                view.getTvTime().setText("");
            }
            view.getTvAmount().setText(order.getTransAmount());
            view.getTvCardDesc().setText(order.getCardTypeName());
            view.getTvOrderStatus().setText(statusTextOf(order.getTransStatus()));
            view.getView().setTag(order);
            view.getView().setOnClickListener(adapter.onItemClickListener);
        }

        private static long parseTime(String transTime) {
            try {
                return transTime == null ? 0 : Long.parseLong(transTime);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        private static int statusTextOf(String transStatus) {
            if (RechargeRecordModel.TRANSSTATUS_NOT_PAY.equals(transStatus)) {
                return R.string.order_status_pending;
            } else if (RechargeRecordModel.TRANSSTATUS_PAYED.equals(transStatus)
                    || RechargeRecordModel.TRANSSTATUS_RECHARGING.equals(transStatus)) {
                return R.string.order_status_paid;
            } else if (RechargeRecordModel.TRANSSTATUS_RECHARGE_SUCCESS.equals(transStatus)) {
                return R.string.order_status_trade_success;
            } else if (RechargeRecordModel.TRANSSTATUS_RECHARGE_CANCEL.equals(transStatus)) {
                return R.string.order_status_trade_cancel;
            } else if (RechargeRecordModel.TRANSSTATUS_RECHARGE_REFUNDING.equals(transStatus)
                    || RechargeRecordModel.TRANSSTATUS_RECHARGE_REFUND_SERVED.equals(transStatus)
                    || RechargeRecordModel.TRANSSTATUS_RECHARGE_REFUND_FAILED.equals(transStatus)) {
                return R.string.order_status_refund;
            } else if (RechargeRecordModel.TRANSSTATUS_RECHARGE_REFUND_SUCESS.equals(transStatus)) {
                return R.string.order_status_refunded;
            }
            return R.string.order_status_unknown;
        }
    }
}
