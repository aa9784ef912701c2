/*
 * One row of the recharge-record list. inflate() builds the view from its XML layout,
 * onFinishInflate() then caches the child views, and the getters hand them to whoever binds a
 * record, which fills date, time, logo, amount, status and card text. getView() returns the view
 * itself so it satisfies the mvc BaseView contract.
 */
package com.galvalio.pay.sub.card.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

/**
 * 充值记录列表Item
 */

public class RechargeRecordItemView extends RelativeLayout implements BaseView {

    private TextView tvDate;
    private TextView tvTime;
    private ImageView ivCardLogo;
    private TextView tvAmount;
    private TextView tvOrderStatus;
    private TextView tvCardDesc;

    public RechargeRecordItemView(Context context) {
        super(context);
    }

    public RechargeRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast holds only while the root element of bus_card_recharge_record_item is this class;
     * any other root type makes it throw ClassCastException.
     */
    public static RechargeRecordItemView inflate(ViewGroup parent) {
        return (RechargeRecordItemView) ViewInflater.inflate(parent, R.layout.bus_card_recharge_record_item);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Child lookups run here rather than in a constructor because the children exist only once
     * inflation has finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * When the view is created with new instead of from the layout, these lookups never run and
     * every getter returns null.
     */
    private void initViews() {
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivCardLogo = (ImageView) findViewById(R.id.iv_card_logo);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        tvCardDesc = (TextView) findViewById(R.id.tv_card_desc);
    }

    /**
     * The getters return the cached views so a binder can set text and images without calling
     * findViewById again for each row.
     */
    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public ImageView getIvCardLogo() {
        return ivCardLogo;
    }

    public TextView getTvAmount() {
        return tvAmount;
    }

    public TextView getTvOrderStatus() {
        return tvOrderStatus;
    }

    public TextView getTvCardDesc() {
        return tvCardDesc;
    }
}
