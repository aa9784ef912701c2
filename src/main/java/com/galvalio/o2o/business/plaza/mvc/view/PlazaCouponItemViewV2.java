/*
 * Shows one coupon in a list. inflate builds it from a layout, onFinishInflate looks up its child
 * widgets, and setData fills them from a coupon item. The price string decides between a paid and
 * a free presentation, and the remaining count together with the end time decides the button
 * label. The widget fields are set only after inflation finishes, so setData needs an instance
 * that came from the layout.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.text.DecimalFormat;

public class PlazaCouponItemViewV2 extends LinearLayout implements ViewProvider {

    ///按钮
    private TextView buyButton;
    ///优惠券抢购数
    private TextView soldText;
    ///商品图片
    private GalvalioImageView couponPicture;
    ///商品价格
    private TextView couponPrice;
    ///商品名称
    private TextView couponName;

    public PlazaCouponItemViewV2(Context context) {
        super(context);
    }

    public PlazaCouponItemViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaCouponItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * The cast assumes the root of plaza_coupon_item_v2 is this class; any other root type makes
     * it throw ClassCastException.
     */
    public static PlazaCouponItemViewV2 inflate(ViewGroup parent) {
        return (PlazaCouponItemViewV2) ViewInflater.inflate(parent, R.layout.plaza_coupon_item_v2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        soldText = (TextView) findViewById(R.id.tv_coupon_amount_used);
        buyButton = (TextView) findViewById(R.id.buy_coupon_button);
        couponPicture = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        couponPrice = (TextView) findViewById(R.id.tv_coupon_price);
        couponName = (TextView) findViewById(R.id.tv_coupon_name);
    }


    @Override
    public View getView() {
        return this;
    }

    public void setData(final PlazaCouponsModel.PlazaCouponsData.CouponsItem item) {
        couponPicture.loadImage(item.getPic());
        couponName.setText(item.getTitle());
        this.soldText.setText(getResources().getString(R.string.find_coupon_sold, item.getSoldNum()));

        // A price that is null or not numeric makes Double.valueOf throw; the catch leaves price
        // at 0, so such a coupon is shown as free.
        double price = 0;
        try {
            price = Double.valueOf(item.getPrice());
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // "0.##" drops trailing zeros and keeps at most two decimals, so "12.50" shows as 12.5,
        // "12" as 12 and "3.456" as 3.46.
        String s = new DecimalFormat("0.##").format(price);

        if (price > 0) {            
            couponPrice.setVisibility(View.VISIBLE);
            couponPrice.setText("￥" + s);
            this.soldText.setText(getResources().getString(R.string.find_coupon_sold, item.getSoldNum()));
            // Buying stays open only while stock remains and the end time, compared with
            // System.currentTimeMillis, is still ahead; otherwise the sold-out label is shown.
            if(item.getLeftNum() > 0 && item.getEndTimeStamp() > System.currentTimeMillis()) {
                buyButton.setText("立即抢购");
            } else {
                buyButton.setText("已售完");
            }
        } else {
            // Zero and negative prices land here; GONE rather than INVISIBLE, so the hidden price
            // also gives up its space.
            couponPrice.setVisibility(View.GONE);
            this.soldText.setText(getResources().getString(R.string.find_coupon_free_sold, item.getSoldNum()));
            if(item.getLeftNum() > 0 && item.getEndTimeStamp() > System.currentTimeMillis()) {
                buyButton.setText("免费领取");
            } else {
                buyButton.setText("已领光");
            }
        }

        // Each setData call installs a new listener built from this view and the current item,
        // replacing the previous one.
        setOnClickListener(new PlazaCouponItemViewV2$1(this, item));
    }
}
