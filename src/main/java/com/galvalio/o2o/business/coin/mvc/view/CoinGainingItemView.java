/*
 * Row view for a task whose coins can be claimed. onFinishInflate binds an image, a title, a
 * count, two ImageViews, three LinearLayouts and a plain view, and callers drive the row through
 * the getters. Unlike most views here it has no obtain factory, so whoever creates it must inflate
 * its layout directly.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.utils.RoundImageView;
import com.mirero.mvc.ViewProvider;

/**
 *
 * 可领取任务的item
 */

public class CoinGainingItemView extends RelativeLayout implements ViewProvider {

    private RoundImageView mCoinImg;

    private TextView mTitleTextView;
    private TextView mNumTextView;
    private ImageView mLinkTextView;
    private ImageView mCompeletImg;
    private LinearLayout mCoinNumLl;
    private LinearLayout mEarnOneLl;
    private LinearLayout mEarnMoreLl;
    private View mJianxi;

    public CoinGainingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinGainingItemView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();

    }

    /**
     * Public, so it can be called again to repeat the lookups. It is also the only binding step,
     * so every getter returns null if the view never went through XML inflation.
     */
    public void initViews() {
        mJianxi = findViewById(R.id.jianxi);
        mCoinImg = (RoundImageView) findViewById(R.id.coin_img);
        mCompeletImg = (ImageView) findViewById(R.id.compelet_img);
        mTitleTextView = (TextView) findViewById(R.id.coin_title);
        mNumTextView = (TextView) findViewById(R.id.coin_num);
        // The field is an ImageView bound to id dash_line, and getLinkTextView returns it typed as
        // ImageView.
        mLinkTextView = (ImageView) findViewById(R.id.dash_line);
        mCoinNumLl = (LinearLayout) findViewById(R.id.coin_num_ll);
        mEarnOneLl = (LinearLayout) findViewById(R.id.earn_one_ll);
        mEarnMoreLl = (LinearLayout) findViewById(R.id.earn_more_ll);
    }

    public View getJianxi() {
        return mJianxi;
    }

    public RoundImageView getImageView() {
        return mCoinImg;
    }

    /**
     * Only swaps the reference that getImageView returns. The RoundImageView in the layout is not
     * replaced or removed, so later changes made through getImageView affect the passed-in view
     * instead.
     */
    public void setImageView(RoundImageView mCoinImg) {
        this.mCoinImg = mCoinImg;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getNumTextView() {
        return mNumTextView;
    }

    public ImageView getLinkTextView() {
        return mLinkTextView;
    }

    public ImageView getCompeletImg() {
        return mCompeletImg;
    }

    public LinearLayout getCoinNumLl() {
        return mCoinNumLl;
    }

    public LinearLayout getEarnOneLl() {
        return mEarnOneLl;
    }

    public LinearLayout getEarnMoreLl() {
        return mEarnMoreLl;
    }

}
