/*
 * Shows one flash-sale goods card. The Context-only constructor inflates
 * brand_home_flash_sale_good_item_view, caches the image, title, price texts and info area, paints
 * a background image into the info area and adds the content as a child. bind then fills those
 * views from a BrandFlashBuyRecommendGoodsItemModel and puts a click listener carrying the model
 * and source on the info area. The other two constructors do not call initViews, so bind relies on
 * the Context-only constructor.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsItemModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.o2o.ffcommon.view.image.roundedcorner.RoundedCornerImageView;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌首页秒杀模块商品信息
 */
public class BrandHomeFlashSaleGoodItemView extends LinearLayout {

    private GalvalioImageView image;
    
    private View goodInfo;
    
    private TextView title;
    
    private TextView finalPrice;
    
    private TextView originalPrice;
    
    private View contentView;
    
    /**
     * Package-visible so that the click listener can open the detail page with it; only the
     * Context-only constructor sets it.
     */
    Context context;

    public BrandHomeFlashSaleGoodItemView(Context context) {
        super(context);
        this.context = getContext();
        initViews();
    }

    public BrandHomeFlashSaleGoodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeFlashSaleGoodItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        // contentView becomes a child of this card only through the addView at the end of this
        // method.
        contentView = ViewInflater.inflate(this, R.layout.brand_home_flash_sale_good_item_view);
        image = (GalvalioImageView) contentView.findViewById(R.id.brand_flashbuy_image);
        title = (TextView) contentView.findViewById(R.id.brand_flashbuy_title);
        finalPrice = (TextView) contentView.findViewById(R.id.brand_flashbuy_final_price);
        originalPrice = (TextView) contentView.findViewById(R.id.brand_flashbuy_original_price);
        goodInfo = contentView.findViewById(R.id.brand_flashbuy_good_info);

        // The image key is resolved at full size through ImageUtils, and BrandColorUtils paints it
        // behind the goods info area.
        String url = ImageUtils.convertImageMD5ToUrl("T1EIWTBTdv1RCvBVdK", ImageUtils.ImageSize.ORIG);
        BrandColorUtils.loadBackground(getContext(),  url, goodInfo);
        addView(contentView);
    }
    
    public void bind(final BrandFlashBuyRecommendGoodsItemModel model, final String source) {
        // Each bind replaces the previous listener, so a reused card opens the model of its latest
        // bind.
        goodInfo.setOnClickListener(new BrandHomeFlashSaleGoodItemView$1(this, model, source));
        RoundedCornerImageView view = new RoundedCornerImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setBorderWidth(R.dimen.common_border_width);
        view.setBorderColor(getResources().getColor(R.color.black_text_color));
        image.loadImage(model.getGoodsPic());
        title.setText(model.getGoodsName());
        String rmb = context.getResources().getString(R.string.brand_flashbuy_rmb_symbol);
        
        // Both prices are shown exactly as the model gives them, prefixed with the
        // brand_flashbuy_rmb_symbol string.
        String finalPriceValue = model.getFinalPrice();
        finalPrice.setText(rmb + finalPriceValue);
        String oriPrice = model.getOriPrice();
        // finalPriceValue must be non-null. Only an exact string match hides the original price:
        // "9.9" and "9.9" hide it, while "9.9" and "9.90" do not.
        if (finalPriceValue.equals(oriPrice)) {
            originalPrice.setVisibility(GONE);
        }
        originalPrice.setText(rmb + oriPrice);
        // The strike-through is set on the TextView's paint, so it applies to whatever text that
        // view draws.
        originalPrice.getPaint().setStrikeThruText(true);
    }
}
