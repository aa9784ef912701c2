/*
 * Item view for a spending list entry with an image, a description and an amount. obtain inflates
 * coin_spend_item_view under a parent, and onFinishInflate binds these three children. Callers
 * fill them through the getters.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 飞币_兑换中心_积分兑换item
 *
 */

public class CoinSpendListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView mFivImage;
    private TextView mTvDes;
    private TextView mTvAmount;

    public CoinSpendListItemView(Context context){
        super(context);
    }

    public CoinSpendListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CoinSpendListItemView obtain(ViewGroup view){
        return ViewInflater.inflate(view, R.layout.coin_spend_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * CoinSpentListItemView binds the same three ids, fiv_image_and_des, tv_coin_coupon_des and
     * tv_coin_coupon_amount, and adds three more children of its own.
     */
    private void initViews() {
        mFivImage = (GalvalioImageView)findViewById(R.id.fiv_image_and_des);
        mTvDes = (TextView)findViewById(R.id.tv_coin_coupon_des);
        mTvAmount = (TextView)findViewById(R.id.tv_coin_coupon_amount);
    }

    @Override
    public View getView() {
        // The qualified this is the same object as a plain this here.
        return CoinSpendListItemView.this;
    }

    /**
     * Returns the GalvalioImageView, or null if the view has not been inflated.
     */
    public GalvalioImageView getFivImage() {
        return mFivImage;
    }

    public TextView getTvDes() {
        return mTvDes;
    }

    public TextView getTvAmount() {
        return mTvAmount;
    }


}
