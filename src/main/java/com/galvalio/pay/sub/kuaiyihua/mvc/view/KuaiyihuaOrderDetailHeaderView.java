/*
 * Header panel of an order-detail screen. Once inflated it looks up six text views and one image
 * by id and exposes each through a getter, so the caller fills in order text and amounts. The
 * panel sets no content itself.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

public class KuaiyihuaOrderDetailHeaderView extends FrameLayout implements ViewProvider {

    public KuaiyihuaOrderDetailHeaderView(Context context) {
        super(context);
    }

    public KuaiyihuaOrderDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaOrderDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These stay null until onFinishInflate runs, and also if the layout lacks the matching id.
     */
    private TextView orderNameView;
    private TextView orderDateView;
    private TextView orderIdView;
    private TextView principalAmountView;
    private TextView serviceChargeAmountView;
    private TextView totalAmountView;
    private ImageView orderTriangleTagView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        orderNameView = (TextView) findViewById(R.id.order_name);
        orderDateView = (TextView) findViewById(R.id.order_date);
        orderIdView = (TextView) findViewById(R.id.order_id);
        principalAmountView = (TextView) findViewById(R.id.principal_amount);
        serviceChargeAmountView = (TextView) findViewById(R.id.service_charge_amount);
        totalAmountView = (TextView) findViewById(R.id.total_amount);
        orderTriangleTagView = (ImageView) findViewById(R.id.order_triangle_tag);
    }

    public TextView getmOrderName() {
        return orderNameView;
    }

    public TextView getmOrderDate() {
        return orderDateView;
    }

    public TextView getmOrderId() {
        return orderIdView;
    }

    public TextView getmPrincipalAmount() {
        return principalAmountView;
    }

    public TextView getmServiceChargeAmount() {
        return serviceChargeAmountView;
    }

    public TextView getmTotalAmount() {
        return totalAmountView;
    }

    /**
     * Only handed out here. The panel never changes this image itself.
     */
    public ImageView getmOrderTriangleTag() {
        return orderTriangleTagView;
    }

    @Override
    public View getView() {
        return this;
    }
}
