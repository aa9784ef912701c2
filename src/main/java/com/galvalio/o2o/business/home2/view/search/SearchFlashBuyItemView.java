/*
 * Builds one flash-buy search result row from the search_topic_flash_buy_item_view layout and
 * exposes its child views for binding. After inflation, onFinishInflate caches the picture plus
 * the type, name, tips, date, discount-price and origin-price text views. Each getter returns its
 * cached view. This row carries a tips line and two price fields, so callers bind a discounted
 * price next to the original one.
 */
package com.galvalio.o2o.business.home2.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchFlashBuyItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvTips;
    private TextView tvDate;
    private TextView tvDiscountPrice;
    private TextView tvOriginPrice;

    /**
     * A row created in code never resolves its children, so every getter returns null.
     */
    public SearchFlashBuyItemView(Context context) {
        super(context);
    }

    public SearchFlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFlashBuyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchFlashBuyItemView inflate(Context context) {
        // Succeeds only if the layout's root element is SearchFlashBuyItemView.
        return (SearchFlashBuyItemView)ViewInflater.inflate(context, R.layout.search_topic_flash_buy_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The lookups run once per inflation, so a recycled row keeps the same child views across
        // binds.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvDate = (TextView) findViewById(R.id.tv_date);
        // The discount and origin prices sit in separate views, so a caller can style them
        // differently, for example with a strike-through on the original price.
        tvDiscountPrice = (TextView) findViewById(R.id.tv_discount_price);
        tvOriginPrice = (TextView) findViewById(R.id.tv_origin_price);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTvType() {
        return tvType;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvTips() {
        return tvTips;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvDiscountPrice() {
        return tvDiscountPrice;
    }

    public TextView getTvOriginPrice() {
        return tvOriginPrice;
    }

    @Override
    public View getView() {
        // Satisfies ViewProvider by returning the row itself.
        return this;
    }

}
