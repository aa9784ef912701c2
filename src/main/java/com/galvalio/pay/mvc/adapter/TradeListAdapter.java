package com.galvalio.pay.mvc.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.StickyHeaderItem;
import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel;
import com.galvalio.pay.mvc.view.ZhongyinTongConsumptionListItemView;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.StickHeaderBinder;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillStickHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Trades under sticky month headers. The headers are kept in the order they were appended, and
 * each trade carries the index of its header (see setHeaders). A tap on a row reports its trade.
 */
public class TradeListAdapter extends SectionedListAdapter<ZhongyinTongTradeListDetailModel, StickyHeaderItem> {

    public interface OnTradeClickListener {
        void onTradeClick(ZhongyinTongTradeListDetailModel data);
    }

    /**
     * One entry per trade, in list order: the index of the trade's header among the headers.
     */
    private List<Integer> headerIndexes = new ArrayList<Integer>();
    private OnTradeClickListener onTradeClickListener;

    public void setOnTradeClickListener(OnTradeClickListener listener) {
        this.onTradeClickListener = listener;
    }

    /**
     * headers are keyed by the position of each group's first trade; headerIndexes gives each
     * trade's header as an index into headers. Both are kept by reference.
     */
    public void setHeaders(SparseArray<StickyHeaderItem> headers, List<Integer> headerIndexes) {
        this.headerIndexes = headerIndexes != null ? headerIndexes : new ArrayList<Integer>();
        setHeaders(headers);
    }

    public void resetHeaders() {
        headerIndexes = new ArrayList<Integer>();
        setHeaders(new SparseArray<StickyHeaderItem>());
    }

    public void clearItems() {
        clearData();
    }

    /**
     * Trades without a header yet share the id -1.
     */
    @Override
    public long getHeaderId(int position) {
        return position >= 0 && position < headerIndexes.size() ? headerIndexes.get(position) : -1;
    }

    @Override
    public StickyHeaderItem getHeaderItem(int position) {
        int index = (int) getHeaderId(position);
        return index >= 0 && index < sections.size() ? sections.valueAt(index) : null;
    }

    @Override
    protected ViewProvider createHeaderView(ViewGroup parent, int viewType) {
        return PocketBillStickHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderBinder(int viewType) {
        return new StickHeaderBinder();
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return ZhongyinTongConsumptionListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int viewType) {
        return new TradeBinder();
    }

    private class TradeBinder extends BaseBinder<ZhongyinTongConsumptionListItemView, ZhongyinTongTradeListDetailModel> {

        @Override
        public void bind(ZhongyinTongConsumptionListItemView view, final ZhongyinTongTradeListDetailModel trade) {
            if (trade == null) {
                return;
            }
            view.getmConsumptionName().setText(trade.getMerchantName());
            // "20160102030405" shows as "2016.01.02 03:04:05".
            view.getmConsumptionDate().setText(DateUtils.formatDate("yyyy.MM.dd HH:mm:ss",
                    DateUtils.parseDate("yyyyMMddHHmmss", trade.getCrtTime())));
            try {
                // The amount is in fen after the sign flag: "-" and "1234" show "-12.34".
                view.getmConsumptionAmount().setText(trade.getSignFlag()
                        + String.format("%.2f", Float.valueOf(trade.getPayAmount()) / 100));
            } catch (Exception e) {
                // an amount that cannot be read leaves the text as it was
            }
            view.getmConsumptionLogo().setImageResource("+".equals(trade.getSignFlag())
                    ? R.drawable.zyt_consumption_recharge : R.drawable.zyt_consumption_pay);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTradeClickListener != null) {
                        onTradeClickListener.onTradeClick(trade);
                    }
                }
            });
        }
    }
}
