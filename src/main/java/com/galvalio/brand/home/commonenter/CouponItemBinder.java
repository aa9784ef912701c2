/*
 * Fills one coupon cell with the image, the discount name, and a big-brand tag shown only when the
 * tag is exactly "1". It shows either a free label or the final price plus the original price. It
 * then attaches a CouponItemClickListener that keeps this binder and the item, so a tap reads the
 * type and the position that CouponBinder's adapter sets after binding.
 */
package com.galvalio.brand.home.commonenter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.home.model.BrandCouponResultModel.CouponResultModel.CouponItemModel;
import com.galvalio.brand.home.modelview.BrandCouponItemView;
import com.galvalio.brand.home.type.Type;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.mvc.BaseBinder;

public class CouponItemBinder
        extends BaseBinder<BrandCouponItemView, CouponItemModel> {

    int position;

    public void setPosition(int position) {
        this.position = position;
    }

    Type type;

    public CouponItemBinder(Type type) {
        this.type = type;
    }

    @Override
    public void bindView(BrandCouponItemView couponItemView, CouponItemModel couponItemModel) {

        if (couponItemView != null && couponItemModel != null) {

            couponItemView.getCouponPic().loadImage(couponItemModel.getCouponPic());

            couponItemView.getCouponName().setText(couponItemModel.getDiscountName());

            couponItemView.getBigBrandTag().setVisibility(TextUtils.equals("1", couponItemModel.getBigBrandTag()) ? View.VISIBLE : View.GONE);

            // A price counts as free when PriceFormatUtils.isEmpty says so or the text is exactly
            // "0". Each branch sets the visibility of both the unit and the original price, so a
            // recycled cell from the other branch is reset.
            if (PriceFormatUtils.isEmpty(couponItemModel.getFinalPrice()) || "0".equals(couponItemModel.getFinalPrice())) {
                couponItemView.getPriceUnit().setVisibility(View.GONE);
                couponItemView.getPriceValue().setText(couponItemView.getResources().getText(R.string.free_get));

                couponItemView.getOriginPriceValue().setVisibility(View.GONE);
            } else {
                couponItemView.getPriceUnit().setVisibility(View.VISIBLE);
                couponItemView.getPriceValue().setText(couponItemModel.getFinalPrice());

                // Shows unit_yuan followed by the original price. The setFlags call below replaces
                // every paint flag with strike-through alone, which is why anti-aliasing is
                // switched back on after it.
                couponItemView.getOriginPriceValue().setVisibility(View.VISIBLE);
                couponItemView.getOriginPriceValue().setText(couponItemView.getResources().getString(R.string.unit_yuan) + couponItemModel.getOriPrice());
                /**中划线*/
                couponItemView.getOriginPriceValue().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                /**抗锯齿*/
                couponItemView.getOriginPriceValue().getPaint().
                        setAntiAlias(true);
            }

            couponItemView.setOnClickListener(new CouponItemClickListener(this, couponItemModel));

        }
    }
}
