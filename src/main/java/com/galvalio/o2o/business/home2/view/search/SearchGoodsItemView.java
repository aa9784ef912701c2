/*
 * Builds one goods search result row from the search_topic_goods_item_view layout and gives
 * binding code its child views. inflate creates the row, onFinishInflate caches the picture and
 * five text views (type, name, content, discount price and origin price), and the getters return
 * them. The fields are null on a row that was not inflated, and the price pair matches the one in
 * the flash-buy row, but here a content line takes the place of its tips and date.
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

public class SearchGoodsItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvDiscountPrice;
    private TextView tvOriginPrice;

    /**
     * The code-only constructor skips onFinishInflate, which leaves all the getters returning
     * null.
     */
    public SearchGoodsItemView(Context context) {
        super(context);
    }

    public SearchGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchGoodsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchGoodsItemView inflate(Context context) {
        // The cast requires search_topic_goods_item_view to have this class as its root.
        return (SearchGoodsItemView)ViewInflater.inflate(context, R.layout.search_topic_goods_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The ids resolved here must exist in the goods layout; any one that is missing gives a
        // null field rather than an error.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // Price views are looked up by the same ids as in the flash-buy row, so both rows can
        // share price-formatting code.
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

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvDiscountPrice() {
        return tvDiscountPrice;
    }

    public TextView getTvOriginPrice() {
        return tvOriginPrice;
    }

    @Override
    public View getView() {
        // Returns the row itself as the provided view.
        return this;
    }

}
