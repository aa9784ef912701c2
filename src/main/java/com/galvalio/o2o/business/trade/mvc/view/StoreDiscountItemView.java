/*
 * Renders one discount row of a store with a title, a remark and an icon chosen by discount type.
 * Create it through inflate, which loads the row layout; onFinishInflate then resolves the three
 * child views, so bindData works only on an inflated instance. getView returns the row itself, so
 * the row is its own view provider.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 店铺-优惠信息的子项
 */
public class StoreDiscountItemView extends RelativeLayout implements ViewProvider {
    private TextView titleView;
    private TextView remarkView;
    private ImageView iconView;
    
    public StoreDiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }


    private void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_discount_title);
        remarkView = (TextView) findViewById(R.id.txt_discount_remark);
        iconView = (ImageView) findViewById(R.id.iv_discount_icon);
    }

    /**
     * Casts the layout root, so the row layout must have this class as its root element.
     */
    public static StoreDiscountItemView inflate(ViewGroup parent) {
        return (StoreDiscountItemView) ViewInflater.inflate(parent, R.layout.layout_store_discount_item_view);
    }


    /**
     * 数据填充
     * @param title 促销名称
     * @param remark 优惠描述
     * @param discountType 1, 特价促销
     *                      2, 满减促销
     *                      3, 赠品促销
     *                      4, 优惠券
     */
    public void bindData(final String title, final String remark, int discountType) {
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            // An empty or null title removes the title from the layout (GONE). An empty remark
            // below is only hidden and keeps its space (INVISIBLE).
            titleView.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(remark)) {
            remarkView.setText(remark);
        } else {
            remarkView.setVisibility(INVISIBLE);
        }

        // Types 2, 3 and 4 get their own icons. Type 1 and any other value, for example 0 or 7,
        // get the same sale icon.
        switch (discountType) {
            case 1:
                iconView.setImageResource(R.drawable.flash_pay_icon_sale);
                //折扣促销
                break;
            case 2:
                //满减促销
                iconView.setImageResource(R.drawable.flash_pay_icon_minus);
                break;
            case 3:
                //赠品促销
                iconView.setImageResource(R.drawable.flash_pay_icon_free);
                break;
            case 4:
                //优惠券
                iconView.setImageResource(R.drawable.flash_pay_icon_coupon);
                break;
            default:
                //特价优惠
                iconView.setImageResource(R.drawable.flash_pay_icon_sale);
                break;
        }
    }
}
