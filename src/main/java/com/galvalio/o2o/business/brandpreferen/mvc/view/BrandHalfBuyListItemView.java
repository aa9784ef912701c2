/*
 * A list row whose child views are looked up by id once inflation finishes and cached in fields.
 * An adapter can then fill the picture, name, prices, progress bar, buy action and remaining-count
 * text through the getters without calling findViewById for every bind. getView hands back the row
 * itself, as the ItemView contract asks. The getters return null until onFinishInflate has run, so
 * the row is only usable once it has been inflated from a layout.
 */
package com.galvalio.o2o.business.brandpreferen.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ItemView;

public class BrandHalfBuyListItemView extends LinearLayout implements ItemView {

    private GalvalioImageView picture;
    private TextView salePrice;
    private TextView originalPrice;
    private TextView buy;
    private TextView name;
    private ProgressBar progressBar;
    /**
     * findViewById also matches this view's own id, so this can be the row itself; it is null when
     * nothing in the subtree carries that id.
     */
    private BrandHalfBuyListItemView listItemView;
    private TextView remain;

    public BrandHalfBuyListItemView getListItemView() {
        return listItemView;
    }

    public BrandHalfBuyListItemView(Context context) {
        super(context);
    }

    public BrandHalfBuyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHalfBuyListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getName() {
        return name;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public TextView getBuy() {
        return buy;
    }

    public TextView getRemain() {
        return remain;
    }

    private void initViews() {
        // Each cast throws ClassCastException if the layout uses another view type under that id,
        // and a missing id leaves its field null.
        listItemView = (BrandHalfBuyListItemView) findViewById(R.id.list_item_view);
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        progressBar = (ProgressBar) findViewById(R.id.pb_flash_sale);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        buy = (TextView)findViewById(R.id.action_buy);
        remain = (TextView)findViewById(R.id.tv_goods_remain);
    }

}
