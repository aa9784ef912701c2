/*
 * Row view for the exchange record list. obtain inflates layout_coin_exchange_list_item under a
 * parent, and onFinishInflate binds the title, amount, time and code TextViews and the
 * coupon_no_ll LinearLayout. Callers then write the text and toggle that block through the
 * getters, and getView returns the row itself.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 兑换记录列表的item
 *
 */

public class CoinExchangeListItemView extends RelativeLayout implements ViewProvider{

    private TextView mExchangeTitle;
    private TextView mExchangeNum;
    private TextView mExchangeTime;
    private TextView mExchangeCode;
    private LinearLayout mCouponNoLl;

    public CoinExchangeListItemView(Context context) {
        super(context);
    }

    public CoinExchangeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinExchangeListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Apart from this layout resource, the class matches CoinExchangeHistoryItemView member for
     * member.
     */
    public static CoinExchangeListItemView obtain(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.layout_coin_exchange_list_item);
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
     * Binding happens only here, after XML inflation; an id missing from
     * layout_coin_exchange_list_item leaves its field null, and the matching getter then returns
     * null to the caller.
     */
    private void initViews() {
        mExchangeTitle = (TextView) findViewById(R.id.exchange_title);
        mExchangeNum = (TextView) findViewById(R.id.exchange_num);
        mExchangeTime = (TextView) findViewById(R.id.exchange_time);
        mExchangeCode = (TextView) findViewById(R.id.exchange_code);
        mCouponNoLl = (LinearLayout) findViewById(R.id.coupon_no_ll);
    }

    public TextView getmExchangeTitle() {
        return mExchangeTitle;
    }

    public TextView getmExchangeNum() {
        return mExchangeNum;
    }

    public TextView getmExchangeTime() {
        return mExchangeTime;
    }

    public TextView getmExchangeCode() {
        return mExchangeCode;
    }

    public LinearLayout getCouponNoLl() {
        return mCouponNoLl;
    }

}
