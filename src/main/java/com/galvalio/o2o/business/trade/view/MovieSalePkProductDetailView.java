/*
 * Shows a movie sale package order: product image, name, unit price and count, a list of coupon
 * rows, and an exchange section. setProductData reads the first product, formats the price and
 * count with string resources, then parses two JSON strings of that product. updateSkuItems turns
 * the sku items array into MoviePkCouponItemContainer rows and sets the arrow's click handler.
 * updateRefund shows the exchange section only when a refund value parses.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.MovieCouponPkModel;
import com.galvalio.o2o.business.trade.utils.MovieSalePkUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;

@NBSInstrumented
public class MovieSalePkProductDetailView extends BaseOrderDetailView {

    private GalvalioImageView productImage;
    private TextView productName;
    private TextView unitPriceView;
    private TextView unitsView;
    LinearLayout couponDetailContainer;
    ImageView arrowView;
    View dashDivider;

    private RelativeLayout exchangeLayout;
    private TextView exchangeTitleView;
    private TextView exchangeContentView;

    private Resources resources;

    public MovieSalePkProductDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_trade_create_order_movie_sale_pk, this);
        initViews();
    }

    private void initViews() {
        productImage = (GalvalioImageView) findViewById(R.id.movie_pk_good_item_img);
        productName = (TextView) findViewById(R.id.movie_pk_good_item_name);
        unitPriceView = (TextView) findViewById(R.id.movie_pk_good_item_unit_price);
        unitsView = (TextView) findViewById(R.id.movie_pk_good_item_units);
        couponDetailContainer = (LinearLayout) findViewById(R.id.ll_movie_coupon_detail_pk);
        arrowView = (ImageView) findViewById(R.id.iv_movie_pk_arrow);
        dashDivider = findViewById(R.id.v_movie_pk_order_dash);

        exchangeLayout = (RelativeLayout) findViewById(R.id.rl_movie_pk_exchange);
        exchangeTitleView = (TextView) findViewById(R.id.tv_movie_pk_exchange);
        exchangeContentView = (TextView) findViewById(R.id.tv_movie_pk_exchange_content);

        resources = AppContextHolder.getInstance().getResources();
    }

    @Override
    public void setProductData(CreateOrderInfo orderInfo) {
        final CreateOrderProductInfo productInfo = orderInfo.getProducts().get(0);
        productImage.loadImage(productInfo.getProductImage());
        productName.setText(productInfo.getProductName());

        // A negative price leaves the text at its layout default; a price of 12.5 is shown as
        // "12.50" inside the price format.
        if (productInfo.getUnitPrice() >= 0) {
            String unitPriceFormat = resources.getString(R.string.trade_create_order_price_format);
            unitPriceView.setText(String.format(unitPriceFormat, String.format("%.2f", productInfo.getUnitPrice())));
        }

        // The count gets the same guard: 3 is shown as "3" inside the unit format, and a negative
        // count leaves the text untouched.
        if (productInfo.getCount() >= 0) {
            String unitFormat = resources.getString(R.string.create_order_unit_count);
            unitsView.setText(String.format(unitFormat, String.format("%d", productInfo.getCount())));
        }

        updateSkuItems(productInfo.getSkuItems());
        updateRefund(productInfo.getRefund());
    }

    private void updateRefund(String refundJsonStr) {
        // Wrap the raw JSON so it can be parsed into the model
        final String jsonData = "{\"refund\":" + refundJsonStr + "}";
        // A null refund string becomes {"refund":null}, so Gson leaves refund null and the section
        // is hidden; unparsable text ends in the catch with the same result.
        MovieCouponPkModel refundModelContainer = null;
        try {
            refundModelContainer = GsonProvider.getGson().fromJson(jsonData, MovieCouponPkModel.class);
        } catch (Exception e) {
        }

        // Any non-null refund shows the section; its title and content views are not filled here.
        if (refundModelContainer != null && refundModelContainer.getRefund() != null) {
            exchangeLayout.setVisibility(VISIBLE);
        } else {
            exchangeLayout.setVisibility(GONE);
        }
    }

    private void updateSkuItems(String skuItemsJsonStr) {
        // Wrap the raw JSON so it can be parsed into the model
        final String jsonData = "{\"skuItems\":" + skuItemsJsonStr + "}";
        MovieCouponPkModel skuItems = null;
        try {
            skuItems = GsonProvider.getGson().fromJson(jsonData, MovieCouponPkModel.class);
        } catch (Exception e) {
        }

        // A failed parse or an empty list skips this block, so rows from an earlier call stay and
        // the arrow gets no new handler.
        if (skuItems != null && !CollectionUtils.isEmpty(skuItems.getSkuItems())) {
            // Clearing first makes a repeated call replace the rows instead of adding to them.
            couponDetailContainer.removeAllViews();

            for (int i = 0; i<skuItems.getSkuItems().size(); i++) {
                MovieCouponPkModel.SkuItem skuItem = skuItems.getSkuItems().get(i);
                MoviePkCouponItemContainer itemView = MoviePkCouponItemContainer.createView(getContext());
                itemView.setCouponName(skuItem.getItemName());
                // A count of 2 shows as "x2".
                itemView.setCouponCoupon("x" + skuItem.getNum());
                couponDetailContainer.addView(itemView);
            }

            // Collapse or expand the coupon details
            arrowView.setOnClickListener(new MovieSalePkProductDetailView$1(this));
        }
    }
}
