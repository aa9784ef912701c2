/*
 * Row view for a flash-buy goods list. The static inflate builds it from a layout whose root is
 * this class, and onFinishInflate then looks up the picture, name, sale price, original price, buy
 * action and remaining-count views. The getters hand those views to whoever fills the row. The
 * view holds no data of its own, so all content is bound from outside through the getters.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

/**
 * 限时抢购列表页面item 界面
 *
 */
public class FlashBuyListItemView extends LinearLayout implements HasView {

    public FlashBuyListItemView(Context context) {
        super(context);
    }

    public FlashBuyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBuyListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @DESC 添加布局Item
     * @param viewGroup
     * @return FlashBuyListItemView
     */
    public static FlashBuyListItemView inflate(ViewGroup viewGroup) {
        // The cast only holds if the root element of flash_buy_list_item is this class; any other
        // root type throws ClassCastException.
        return (FlashBuyListItemView) ViewInflater.inflate(viewGroup, R.layout.flash_buy_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation completes, so on an instance built in code without
        // this layout every getter returns null.
        bindViews();
    }

    /**
     * @return the picture
     */
    public GalvalioImageView getPicture() {
        return picture;
    }

    /**
     * @return the name
     */
    public TextView getName() {
        return name;
    }

    /**
     * @return the salePrice
     */
    public TextView getSalePrice() {
        return salePrice;
    }

    /**
     * @return the originalPrice
     */
    public TextView getOriginalPrice() {
        return originalPrice;
    }

    /**
     * @return the buy
     */
    public TextView getBuy() {
        return buy;
    }

    public TextView getRemain() {
        return remain;
    }

    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;
    private TextView buy;

    private TextView remain;

    /**
     * Each lookup returns null if the layout lacks that id, and each cast assumes the matching
     * widget type.
     */
    private void bindViews() {

        picture = (GalvalioImageView)findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        buy = (TextView) findViewById(R.id.action_buy);
        remain = (TextView)findViewById(R.id.goods_remain);
    }

}
