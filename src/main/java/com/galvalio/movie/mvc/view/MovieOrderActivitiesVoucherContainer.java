/*
 * Caches the discount and equity card parts of the order view so a caller can fill and toggle
 * them. For the discount it holds a switch image, name, limit, change text and amount; for the
 * card it holds a switch image, a reduced amount text and the enclosing row. The lookups run once
 * in onFinishInflate and the getters only return them; this class itself sets no text, visibility
 * or listener.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderActivitiesVoucherContainer extends LinearLayout implements ViewProvider {

    private ImageView preferentialSwitch;
    private TextView preferentialName;
    private TextView preferentialLimit;
    private TextView changePreferential;
    /**
     * Looked up by tv_coupon_amount, the same id name the coupon container uses; each findViewById
     * searches only its own container's children.
     */
    private TextView couponAmount;
    private RelativeLayout preferentialDetail;
    private ImageView cardSwitch;
    private TextView equityReduceMoney;
    private RelativeLayout equityCardRl;

    /**
     * Direct construction skips onFinishInflate, so all nine getters return null.
     */
    public MovieOrderActivitiesVoucherContainer(Context context) {
        super(context);
    }

    public MovieOrderActivitiesVoucherContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderActivitiesVoucherContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        preferentialSwitch = (ImageView) findViewById(R.id.iv_preferential_switch);
        preferentialName = (TextView) findViewById(R.id.tv_preferential_name);
        preferentialLimit = (TextView) findViewById(R.id.tv_preferential_limit);
        changePreferential = (TextView) findViewById(R.id.tv_order_change_preferential);
        couponAmount = (TextView) findViewById(R.id.tv_coupon_amount);
        preferentialDetail = (RelativeLayout) findViewById(R.id.rl_preferential_detail);
        // The card row and its two children are found by separate ids; hiding the row does not
        // clear the children's content.
        equityCardRl = (RelativeLayout) findViewById(R.id.rl_confirm_order_equity_card);
        cardSwitch = (ImageView) findViewById(R.id.iv_equity_card_switch);
        equityReduceMoney = (TextView) findViewById(R.id.tv_equity_hui_price);
    }



    public ImageView getPreferentialSwitch() {
        return preferentialSwitch;
    }

    public TextView getPreferentialName() {
        return preferentialName;
    }

    public TextView getPreferentialLimit() {
        return preferentialLimit;
    }

    public TextView getChangePreferential() {
        return changePreferential;
    }

    public RelativeLayout getPreferentialDetail() {return preferentialDetail;
    }

    public TextView getCouponAmount() {
        return couponAmount;
    }

    public RelativeLayout getEquityCardRl() {
        return equityCardRl;
    }

    /**
     * Returns the cardSwitch image for the equity card, a separate view from preferentialSwitch.
     */
    public ImageView getCardSwitchIv() {return cardSwitch;
    }

    public TextView getEquityReduceMoney() {
        return equityReduceMoney;
    }

    @Override
    public View getView() {
        return this;
    }
}
