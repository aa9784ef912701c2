/*
 * Displays one brand card in the BigHaoHuoItemView carousel: a goods picture, a round brand logo,
 * a title and a price. inflate() creates it from its layout, onFinishInflate looks up the child
 * views, and bindBrand fills them. It shows a promotion price when the brand has one and otherwise
 * the formatted minimum price.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.BigPromotionResponseModel;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

import java.text.DecimalFormat;

public class BigHaoHuoListItemView extends RelativeLayout {
    private CircleAsyncImageView brandIcon;
    private GalvalioImageView goodsIcon;
    private TextView goodsTitle;
    private TextView goodsPrice;
    private TextView goodsPriceGalvalio;

    public BigHaoHuoListItemView(Context context) {
        super(context);
    }

    public BigHaoHuoListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigHaoHuoListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BigHaoHuoListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static BigHaoHuoListItemView inflate(Context context) {
        return (BigHaoHuoListItemView) ViewInflater.inflate(context, R.layout.layout_big_hao_huo_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindBrand uses these references without checking them, so the card must come from
        // inflate() or another layout inflation.
        brandIcon = (CircleAsyncImageView) findViewById(R.id.gouwu_brand_icon);
        goodsIcon = (GalvalioImageView) findViewById(R.id.gouwu_goods_icon);
        goodsTitle = (TextView) findViewById(R.id.gouwu_goods_title);
        goodsPrice = (TextView) findViewById(R.id.gouwu_goods_price);
        goodsPriceGalvalio = (TextView) findViewById(R.id.gouwu_goods_price_galvalio);
    }

    public void bindBrand(BigPromotionResponseModel.Brand brand) {
        goodsIcon.loadImage(brand.getPic());
        brandIcon.setImageUrl(brand.getBrandImg());
        goodsTitle.setText(brand.getTitle());
        // "0.##" keeps at most two decimals and drops trailing zeros. For example, 12.50 becomes
        // "12.5", 12.00 becomes "12", and 9.999 rounds to "10".
        DecimalFormat df = new DecimalFormat("0.##");
        // A non-null promotion minimum price wins. Its text goes into goodsPriceGalvalio, and the
        // companion view gouwu_goods_price_galvalio_cn is made visible alongside it.
        if (brand.getPromotionMinPrice() != null) {
            goodsPriceGalvalio.setText(df.format(brand.getPromotionMinPrice()));
            findViewById(R.id.gouwu_goods_price_galvalio_cn).setVisibility(View.VISIBLE);
        } else {
            // Otherwise the minimum price is formatted the same way and put into the
            // new_shopping_price string resource before being shown in goodsPrice.
            String priceStr = ResourceUtils.getString(R.string.new_shopping_price, new Object[]{df.format(brand.getMinPrice())});
            goodsPrice.setText(priceStr);
            goodsPrice.setVisibility(View.VISIBLE);
        }
    }
}
