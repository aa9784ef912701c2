/*
 * List item view for one coin detail entry. obtain inflates layout_detail_item under a parent, and
 * onFinishInflate binds the title, amount and time TextViews. Callers then set their text through
 * the getters, and getView returns the row itself.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 *
 * 我的飞币_飞币详情列表的item
 */

public class CoinDetailItemView extends RelativeLayout implements ViewProvider{

    private TextView mCoinTitle;
    private TextView mCoinNum;
    private TextView mCoinTime;

    public CoinDetailItemView(Context context) {
        super(context);
    }

    public CoinDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CoinDetailItemView obtain(ViewGroup view){
        return ViewInflater.inflate(view, R.layout.layout_detail_item);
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
     * Runs only from onFinishInflate, so all three getters return null for an instance built in
     * code rather than inflated from XML. findViewById also yields null for any id the layout
     * lacks.
     */
    private void initViews() {
        mCoinTitle = (TextView)findViewById(R.id.detail_title);
        mCoinNum = (TextView)findViewById(R.id.detail_num);
        mCoinTime = (TextView)findViewById(R.id.detail_time);
    }

    /**
     * Returns the TextView with id detail_title, even though the getter's name says name rather
     * than title.
     */
    public TextView getCoinName() {
        return mCoinTitle;
    }

    public TextView getCoinNum() {
        return mCoinNum;
    }

    public TextView getCoinTime() {
        return mCoinTime;
    }
}
