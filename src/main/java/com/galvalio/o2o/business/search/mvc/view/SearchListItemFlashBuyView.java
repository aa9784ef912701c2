/*
 * A row for a flash-sale search result. inflate builds it, and onFinishInflate caches the icon and
 * six text views and styles the max-price text. Getters let binding code fill the title, store,
 * remaining count, both prices and start time.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
@Description: 限时抢购搜索结果样式
 */
public class SearchListItemFlashBuyView extends RelativeLayout implements ViewProvider {
    private GalvalioAnimImageView icon;
    private TextView titleView, storeNameView, surplusNumView, minPriceView, maxPriceView, startTimeView;

    public SearchListItemFlashBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast relies on search_list_item_flash_buy_view having this class as its root.
     */
    public static SearchListItemFlashBuyView inflate(ViewGroup parent) {
        return (SearchListItemFlashBuyView) ViewInflater.inflate(parent,R.layout.search_list_item_flash_buy_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioAnimImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        storeNameView = (TextView) findViewById(R.id.tv_store_name);
        surplusNumView = (TextView) findViewById(R.id.tv_surplus_num);
        minPriceView = (TextView) findViewById(R.id.tv_min_price);
        maxPriceView = (TextView) findViewById(R.id.tv_max_price);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);

        // The strike-through is applied once, at inflation, so every text later placed in the
        // max-price view is drawn crossed out. setFlags replaces the whole flag set of the paint
        // with this single flag instead of adding it to the existing flags.
        maxPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getStoreNameView() {
        return storeNameView;
    }

    public TextView getSurplusNumView() {
        return surplusNumView;
    }

    public TextView getMinPriceView() {
        return minPriceView;
    }

    public TextView getMaxPriceView() {
        return maxPriceView;
    }

    public TextView getStartTimeView() {
        return startTimeView;
    }

    @Override
    public View getView() {
        return this;
    }
}
