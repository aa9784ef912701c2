package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Row of the refund list: order title with state, refund number, a single content row and a
 * container for per-product rows.
 */
public class RefundsItemView extends LinearLayout implements ViewProvider {
    private CommonOrderItemTitleView orderTitle;
    private TextView refundNo;
    private RefundsContentView contentView;
    private LinearLayout goods;

    public RefundsItemView(Context context) {
        super(context);
    }

    public RefundsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefundsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The root of the layout must be a RefundsItemView.
     */
    public static RefundsItemView inflate(ViewGroup parent) {
        return (RefundsItemView) ViewInflater.inflate(parent, R.layout.layout_refunds_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        orderTitle = (CommonOrderItemTitleView) findViewById(R.id.refunds_order_title);
        refundNo = (TextView) findViewById(R.id.refunds_refund_no);
        contentView = (RefundsContentView) findViewById(R.id.refunds_content);
        goods = (LinearLayout) findViewById(R.id.refunds_goods);
    }

    @Override
    public View getView() {
        return this;
    }

    public CommonOrderItemTitleView getOrderTitle() {
        return orderTitle;
    }

    public TextView getRefundNo() {
        return refundNo;
    }

    public RefundsContentView getContentView() {
        return contentView;
    }

    public LinearLayout getGoods() {
        return goods;
    }
}
