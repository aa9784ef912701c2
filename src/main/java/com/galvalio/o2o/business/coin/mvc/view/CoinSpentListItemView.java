/*
 * Item view with an image, a description and an amount like CoinSpendListItemView, plus an amount
 * unit TextView, a view with id tv_coin_coupon_fenge and a RelativeLayout with id compelet_rl.
 * obtain inflates coin_spent_item_view under a parent, and onFinishInflate binds all six children.
 * Callers set them through the getters.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 飞币_兑换中心_中心全部优惠券item
 *
 */

public class CoinSpentListItemView extends LinearLayout implements ViewProvider{

    private GalvalioImageView mFivImage;
    private TextView mTvDes;
    private TextView mTvAmount;
    private TextView mCoinUnit;
    private View mCouponFenge;
    private RelativeLayout mCompeletRl;

    public CoinSpentListItemView(Context context){
        super(context);
    }

    public CoinSpentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CoinSpentListItemView obtain(ViewGroup view){
        return ViewInflater.inflate(view, R.layout.coin_spent_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        mFivImage = (GalvalioImageView)findViewById(R.id.fiv_image_and_des);
        mTvDes = (TextView)findViewById(R.id.tv_coin_coupon_des);
        mTvAmount = (TextView)findViewById(R.id.tv_coin_coupon_amount);
        mCoinUnit = (TextView)findViewById(R.id.tv_coin_coupon_amount_unit);
        // Bound as a plain View, so getCouponFenge supports only View-level changes such as
        // visibility unless the caller casts it.
        mCouponFenge = findViewById(R.id.tv_coin_coupon_fenge);
        // Typed as RelativeLayout; if compelet_rl had a different type in the layout, this cast
        // would throw ClassCastException during inflation.
        mCompeletRl = (RelativeLayout)findViewById(R.id.compelet_rl);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getFivImage() {
        return mFivImage;
    }

    public TextView getTvDes() {
        return mTvDes;
    }

    public TextView getTvAmount() {
        return mTvAmount;
    }

    public TextView getCoinUnit() {
        return mCoinUnit;
    }

    public View getCouponFenge() {
        return mCouponFenge;
    }

    public RelativeLayout getCompeletRl() {
        return mCompeletRl;
    }


}
