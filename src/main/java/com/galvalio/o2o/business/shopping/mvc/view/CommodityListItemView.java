/*
 * A card for one commodity in a grid. inflate builds it from layout_commodity_list_item.
 * onFinishInflate makes the logo a square half the screen wide, after spacing, and finds the text
 * and icon children. bind then fills those children from a CommodityProductListModel and chooses a
 * placeholder image, an icon visibility and a price format from which fields are present.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.CommodityProductListModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 *
 * 商品列表item
 *
 */
public class CommodityListItemView extends CardView implements ViewProvider{

    private GalvalioImageView logoImage;
    private TextView titleText;
    private TextView priceText;
    private GalvalioImageView typeIcon;

    public CommodityListItemView(Context context) {
        super(context);
    }

    public CommodityListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommodityListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast fails with ClassCastException unless the root of that layout is this class.
     */
    public static CommodityListItemView inflate(ViewGroup parent) {
        return (CommodityListItemView) ViewInflater.inflate(parent, R.layout.layout_commodity_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        logoImage = (GalvalioImageView) this.findViewById(R.id.image_commodity_item_logo);
        // square logo sized to half of the screen width minus the grid spacing
        int size = (int) ((getResources().getDisplayMetrics().widthPixels - 2 * 2 * getResources().getDimensionPixelSize(R.dimen.commodity_grid_space)) / 2F * 1);
        // This changes the image's existing layout params in place, so the layout must give the
        // image view params.
        logoImage.getLayoutParams().width = size;
        logoImage.getLayoutParams().height = size;
        titleText = (TextView) this.findViewById(R.id.txt_commodity_item_title);
        priceText = (TextView) this.findViewById(R.id.txt_commodity_item_price_zone);
        typeIcon = (GalvalioImageView) this.findViewById(R.id.icon_commodity_item_type);
    }

    /**
     * A null item returns at once and leaves the previous content on screen.
     */
    public void bind(CommodityProductListModel item) {
        if (null == item)
            return;

        if (!TextUtils.isEmpty(item.getGoodImageUrl())) {
            logoImage.loadImage(item.getGoodImageUrl());
        } else {
            logoImage.setImageResource(R.drawable.default_photo_small_layer);
        }

        // An empty or null name leaves the title that was already shown, which for a reused card
        // is the earlier item's title.
        if (!TextUtils.isEmpty(item.getGoodName())) {
            titleText.setText(item.getGoodName());
        }

        //type icon
        if(item.getSaleType() != null && item.getSaleType().size() > 0) {
            typeIcon.setVisibility(View.VISIBLE);
            typeIcon.loadImage(item.getSaleType().get(0));
        } else {
            typeIcon.setVisibility(View.GONE);
        }

        //price
        String minPrice = item.getGoodMinPrice();
        String maxPrice = item.getGoodMaxPrice();
        // Worked cases: both prices empty hides the price; min "" with max "20" shows "20" as a
        // single price; min "10" with max "10" shows a single price; min "10" with max "20" uses
        // the range format.
        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
            priceText.setVisibility(View.GONE);
        } else {
            priceText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getGoodMinPrice()))
                minPrice = maxPrice;
            // If max is empty, min is non-empty here, because the both-empty case was handled
            // above; so the single-price format is used.
            if (TextUtils.isEmpty(item.getGoodMaxPrice()) || TextUtils.equals(minPrice, maxPrice)) {
                priceText.setText(getContext().getString(R.string.format_price, minPrice));
            } else {
                priceText.setText(getContext().getString(R.string.format_price_zone, minPrice, maxPrice));
            }
        }
    }

}
