/*
 * Fills one product row of the order-creation list with the product's picture, name, count, price
 * and attribute text. When the product is a CartProduct with a non-empty promotion price, that
 * price is shown instead of the regular one.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.mvc.model.ProductModel;
import com.galvalio.o2o.business.trade.mvc.view.CreateOrderGoodsItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * Description 创建订单商品
 */
public class CreateOrderGoodsBinder extends BaseBinder<CreateOrderGoodsItemView, ProductModel> {

    @Override
    public void bind(CreateOrderGoodsItemView view, ProductModel model) {
        // A null model returns at once, so the row keeps whatever it showed before.
        if (model == null) {
            return;
        }

        view.getImage().loadImage(model.getSkuPic());
        view.getName().setText(model.getSkuName());
        view.getNumber().setText(
                ResourceUtils.getString(R.string.label_format_string_count, new Object[]{model.getNum()}));

        String skuPrice = model.getSkuPrice();
        if (model instanceof CartProduct) {
            CartProduct product = (CartProduct) model;

            String promotionPrice = product.getPromotionPrice();

            // Example: a promotion price of "9.90" with a regular price of "12.00" shows 9.90. A
            // null or empty promotion price falls back to the regular price.
            skuPrice = TextUtils.isEmpty(promotionPrice) ? product.getSkuPrice() : promotionPrice;
        }

        view.getPrice()
                .setText(
                        ResourceUtils.getString(R.string.price_float_value,
                                new Object[]{skuPrice}));
        view.getGoodsDetail().setText(model.getSkuAttrStr());
        // The attribute line is made visible even when its text is empty.
        view.getGoodsDetail().setVisibility(View.VISIBLE);
    }
}
