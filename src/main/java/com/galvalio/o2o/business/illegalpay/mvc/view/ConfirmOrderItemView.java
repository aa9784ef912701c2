/*
 * Row view for an order list. Once inflated from confirmorder_list_item_view, it looks up its text
 * labels and detail container by id and returns them through getters, so the list adapter can fill
 * and wire each row. The fields stay null until onFinishInflate runs, so the getters only return
 * views on instances built through inflate or from XML, not through the constructors alone.
 */
package com.galvalio.o2o.business.illegalpay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 违章处理订单列表布局
 */
public class ConfirmOrderItemView extends LinearLayout implements ViewProvider {

    private TextView time;
    private TextView finemoney;
    private TextView fee;
    private TextView marking;
    private TextView address;
    private TextView addressContent;
    private TextView orderStatus;
    private LinearLayout llGoDetail;
    public ConfirmOrderItemView(Context context) {
        super(context);
    }

    public ConfirmOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ConfirmOrderItemView inflate(ViewGroup parent) {
        // The cast holds only if the layout's root element is this class; any other root throws
        // ClassCastException here.
        return (ConfirmOrderItemView) ViewInflater.inflate(parent, R.layout.confirmorder_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views exist only once the layout has been parsed, so the lookups have to come
        // after the super call.
        initViews();
    }

    @Override
    public View getView(){
        return this;
    }
    private void initViews() {
        time = (TextView) findViewById(R.id.illegal_time);
        finemoney = (TextView) findViewById(R.id.fine_money);
        fee = (TextView) findViewById(R.id.fee);
        marking = (TextView) findViewById(R.id.marking);
        address = (TextView) findViewById(R.id.address);
        addressContent = (TextView) findViewById(R.id.address_content);
        orderStatus = (TextView) findViewById(R.id.order_status);
        llGoDetail = (LinearLayout) findViewById(R.id.ll_go_detail);
    }

    public TextView getTime() {
        return time;
    }
    public TextView getFinemoney() {
        return finemoney;
    }
    public TextView getFee() {
        return fee;
    }
    public TextView getMarking() {
        return marking;
    }
    public TextView getAddressContent() {
        return addressContent;
    }
    public TextView getAddress() {
        return address;
    }

    public TextView getOrderStatus() {
        return orderStatus;
    }

    public LinearLayout getLlGoDetail() {
        return llGoDetail;
    }
}
