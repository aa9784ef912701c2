/*
 * Binds a cart recommendation tile and logs a show event. It fills the title, a struck-through
 * original price, the current or promotion price, the image, a hot-sale flag and the first
 * promotion tag. It sizes the picture as a square half as wide as the screen and sets a listener
 * that opens the detail page.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.trade.model.CartListRecommendItemModel;
import com.galvalio.o2o.business.trade.mvc.view.CartRecommendItemView;
import com.galvalio.o2o.business.trade.utils.TradeTrackUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

public class CartRecommendController extends BaseBinder<CartRecommendItemView, CartListRecommendItemModel> {

    @Override
    public void bindView(CartRecommendItemView rootView, CartListRecommendItemModel model) {
        if (model == null)
            return;
        
        // The show event is logged on every bind, so a tile scrolled back into view logs it again.
        TradeTrackUtils.trackRecommendShow(model.getTitle(), model.getId());
        
        rootView.getCartRecommendItemTitle().setText(model.getTitle());
        rootView.getCartRecommendOldPrice().setText("￥" + model.getOriPrice());
        rootView.getCartRecommendOldPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        // A non-empty promotionMinPrice replaces the minimum price and shows the discount tag. A
        // null or empty one keeps the minimum price and hides the tag.
        if(TextUtils.isEmpty(model.promotionMinPrice)){
            rootView.getCartRecommendPrice().setText(model.getMinPrice());
            rootView.getPromotionDiscountTag().setVisibility(View.GONE);
        }else{
            rootView.getCartRecommendPrice().setText(model.promotionMinPrice);
            rootView.getPromotionDiscountTag().setVisibility(View.VISIBLE);
        }

       
        rootView.getCartRecommendPic().setImageUrl(model.getPic());
        
        //设置左右宽度一致
        ViewGroup.LayoutParams params = rootView.getCartRecommendPic().getLayoutParams();

        // Only 0 hides the hot-sale flag. Any other value shows it.
        if (model.getIsHotSale() == 0) {
            rootView.getCartRecommendItemFlag().setVisibility(View.GONE);
        }else{
            rootView.getCartRecommendItemFlag().setVisibility(View.VISIBLE);
        }
        // Screen width minus 15dp, halved with integer division. For example, (1080 - 45) / 2 =
        // 517 px. The height copies the width, so the picture is square.
        params.width = (ScreenUtils.getScreenWidth(rootView.getContext()) - ScreenUtils.dipToPx(15.0F, rootView.getContext())) / 2;
        params.height = params.width;

        ViewGroup.LayoutParams layoutParams = rootView.getRecommendContainer().getLayoutParams();
        layoutParams.width = params.width;
        rootView.getRecommendContainer().setLayoutParams(layoutParams);
        
        rootView.getCartRecommendPic().setLayoutParams(params);
        // 显示可用优惠券
        if (!CollectionUtils.isEmpty(model.getPromotionTags())) {
            rootView.getCartRecommendTag().setVisibility(View.VISIBLE);
            rootView.getCartRecommendTag().setText(model.getPromotionTags().get(0));
        }else{
            rootView.getCartRecommendTag().setVisibility(View.GONE);
        }

        // 跳转详情
        rootView.setOnClickListener(new CartRecommendClickListener(this, model));
    }
}
