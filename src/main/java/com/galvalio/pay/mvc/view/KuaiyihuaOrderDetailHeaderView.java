/*
 * Header of a Kuaiyihua order detail screen. After inflation it looks up six text views (order
 * name, date, id, principal, service charge and total) plus a triangle tag image. It exposes them
 * through getters so the caller fills them in, and it holds no data logic of its own.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.HasView;

public class KuaiyihuaOrderDetailHeaderView extends FrameLayout implements HasView {

    private TextView orderName;
    private TextView orderDate;
    private TextView orderId;
    private TextView principalAmount;
    private TextView serviceChargeAmount;
    private TextView totalAmount;
    private ImageView orderTriangleTag;

    public KuaiyihuaOrderDetailHeaderView(Context context) {
        super(context);
    }

    public KuaiyihuaOrderDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaOrderDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lookups wait until inflation has finished, so every getter returns null before then.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Each cast requires the layout to declare that id with the matching type, otherwise
     * ClassCastException is thrown. A missing id yields a null field.
     */
    private void findViews() {
        orderName = (TextView) findViewById(R.id.order_name);
        orderDate = (TextView) findViewById(R.id.order_date);
        orderId = (TextView) findViewById(R.id.order_id);
        principalAmount = (TextView) findViewById(R.id.principal_amount);
        serviceChargeAmount = (TextView) findViewById(R.id.service_charge_amount);
        totalAmount = (TextView) findViewById(R.id.total_amount);
        orderTriangleTag = (ImageView) findViewById(R.id.order_triangle_tag);
    }

    public TextView getmOrderName() {
        return orderName;
    }

    public TextView getmOrderDate() {
        return orderDate;
    }

    public TextView getmOrderId() {
        return orderId;
    }

    public TextView getmPrincipalAmount() {
        return principalAmount;
    }

    public TextView getmServiceChargeAmount() {
        return serviceChargeAmount;
    }

    public TextView getmTotalAmount() {
        return totalAmount;
    }

    public ImageView getmOrderTriangleTag(){
        return orderTriangleTag;
    }

    /**
     * HasView contract: the header itself is the view to add.
     */
    @Override
    public View getView() {
        return this;
    }
}
