/*
 * Fills one flash-sale cell. It sizes the cell to a third of the screen width less a margin, loads
 * the goods image and name, and shows either a free label or the final price plus the original
 * price. It then attaches a click listener carrying this binder and the item.
 */
package com.galvalio.brand.home.commonenter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.brand.R;
import com.galvalio.brand.home.model.BrandFlashSaleResultModel;
import com.galvalio.brand.home.modelview.BrandFlashSaleItemView;
import com.galvalio.brand.home.type.Type;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ScreenUtils;

public class FlashSaleItemBinder
        extends BaseBinder<BrandFlashSaleItemView, BrandFlashSaleResultModel.FlashSaleResultModel.FlashSaleItemModel> {

    Type type = Type.BRAND;

    public FlashSaleItemBinder(Type type) {
        this.type = type;
    }

    private final int columnCount = 3;

    @Override
    public void bindView(BrandFlashSaleItemView flashSaleItemView,
            BrandFlashSaleResultModel.FlashSaleResultModel.FlashSaleItemModel flashSaleItemModel) {

        if (flashSaleItemView != null && flashSaleItemModel != null) {

            final ViewGroup.LayoutParams params = flashSaleItemView.getLayoutParams();

            // Width is (screen width minus R.dimen.dp_10 in pixels) divided by 3, using integer
            // division. For example, 1080 px and 30 px give 350, and 1080 px and 31 px give 349.
            params.width = (ScreenUtils.getScreenWidth(flashSaleItemView.getContext()) - flashSaleItemView.getResources().getDimensionPixelSize(R.dimen.dp_10)) / columnCount;

            flashSaleItemView.setLayoutParams(params);

            flashSaleItemView.getFlashSalePic().loadImage(flashSaleItemModel.getGoodsPic());

            flashSaleItemView.getFlashSaleName().setText(flashSaleItemModel.getGoodsName());

            // A price counts as free when PriceFormatUtils.isEmpty says so or the text is exactly
            // "0". Both branches set the unit and original-price visibility, so a recycled cell is
            // reset either way.
            if (PriceFormatUtils.isEmpty(flashSaleItemModel.getFinalPrice())  || "0".equals(flashSaleItemModel.getFinalPrice())) {
                flashSaleItemView.getPriceUnit().setVisibility(View.GONE);
                flashSaleItemView.getPriceValue().setText(flashSaleItemView.getResources().getText(R.string.free_get));

                flashSaleItemView.getOriginPriceValue().setVisibility(View.GONE);
            } else {

                flashSaleItemView.getPriceUnit().setVisibility(View.VISIBLE);
                flashSaleItemView.getPriceValue().setText(flashSaleItemModel.getFinalPrice());

                // Shows unit_yuan followed by the original price. The setFlags call below replaces
                // every paint flag with strike-through alone, so anti-aliasing has to be switched
                // back on after it.
                flashSaleItemView.getOriginPriceValue().setVisibility(View.VISIBLE);
                flashSaleItemView.getOriginPriceValue().setText(flashSaleItemView.getResources().getString(R.string.unit_yuan) + flashSaleItemModel.getOriPrice());
                /**中划线*/
                flashSaleItemView.getOriginPriceValue().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                /**抗锯齿*/
                flashSaleItemView.getOriginPriceValue().getPaint().
                        setAntiAlias(true);
            }

            /**商品点击事件 start*/
            flashSaleItemView.setOnClickListener(new FlashSaleItemClickListener(FlashSaleItemBinder.this, flashSaleItemModel));
           /**商品点击事件 end*/
        }
    }
}
