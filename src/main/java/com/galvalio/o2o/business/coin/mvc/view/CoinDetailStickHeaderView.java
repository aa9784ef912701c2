/*
 * Sticky header row for the coin detail list. obtain inflates coin_detail_stick_header under a
 * parent, and onFinishInflate binds the single TextView, which callers reach through getHeaderText
 * to set the header text.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 飞币详情页_每个月的头
 *
 */

public class CoinDetailStickHeaderView extends LinearLayout implements ViewProvider{
    private TextView mHeader;

    public CoinDetailStickHeaderView(Context context) {
        super(context);
    }

    public CoinDetailStickHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CoinDetailStickHeaderView obtain(ViewGroup view){
        return ViewInflater.inflate(view, R.layout.coin_detail_stick_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Bound only after XML inflation, so getHeaderText returns null until then, or if the
        // layout has no tv_coin_exchange_stick_header.
        mHeader = (TextView)findViewById(R.id.tv_coin_exchange_stick_header);
    }

    public TextView getHeaderText() {
        return mHeader;
    }

    @Override
    public View getView() {
        return this;
    }
}
