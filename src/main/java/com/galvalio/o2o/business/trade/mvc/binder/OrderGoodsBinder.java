/*
 * Shows an order confirmation row's products in one of two layouts and makes the row open the cart
 * view when tapped. One product fills the single-product container with a full product view. Two
 * or more fill the horizontal strip with thumbnails and a total count, plus one tag view per entry
 * of the first product's desc map. The click listener is attached only after one of these layouts
 * has been filled.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.view.OrderGoodsView;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.mvc.view.ConfimGoodsOrderTagView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class OrderGoodsBinder extends BaseBinder<OrderGoodsView, CartProductData> {

    @Override
    public void bind(OrderGoodsView view, CartProductData cartProductData) {
        List<CartProduct> products = cartProductData.getProducts();
        // With no products the method returns before any layout change or new click listener.
        if (products == null || products.isEmpty()) {
            return;
        }
        
        LinearLayout horizontal = view.getHorizontal();
        LinearLayout tagContainer = (LinearLayout) view.findViewById(R.id.tag_container);
        FrameLayout oneProductContainer = view.getOneProductContainer();

        if (products.size() == 1) {
            // A missing container also returns before the click listener is set.
            if (oneProductContainer == null)
                return;
            oneProductContainer.setVisibility(View.VISIBLE);
            horizontal.setVisibility(View.GONE);

            oneProductContainer.removeAllViews();
            TradeViewHelper.getInstance().addCartProductView(oneProductContainer, products.get(0));
        } else if (products.size() > 1) {
            if (horizontal == null)
                return;
            oneProductContainer.setVisibility(View.GONE);
            horizontal.setVisibility(View.VISIBLE);
            horizontal.removeAllViews(); // 因为需要重复添加，故一定需要先清除
            String[] skuPics = new String[products.size()];
            int goodsTotalNum = 0;
            for (int i = 0; i < skuPics.length; i++) {
                skuPics[i] = products.get(i).getSkuPic();
                try {
                    // Counts are parsed from strings, and one that fails to parse adds nothing.
                    // Example: "2", "3" and "x" give a total of 5.
                    goodsTotalNum += Integer.valueOf(products.get(i).getNum());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (skuPics == null)
                return;
            TradeViewHelper.getInstance().showGoodsNum(skuPics, goodsTotalNum, view, horizontal);
            
            CartProduct cartProduct = products.get(0);
            
            // Tags come only from the first product's desc map.
            if (CollectionUtils.isEmpty(cartProduct.desc)) {
                tagContainer.setVisibility(View.GONE);
            } else {
                for (String key : cartProduct.desc.keySet()) {
                    String object = cartProduct.desc.get(key);
                    ConfimGoodsOrderTagView confimGoodsOrderTagView = ConfimGoodsOrderTagView.inflate(view.getContext());
                    confimGoodsOrderTagView.setText(object);
                    // The first tag takes the container's default layout params. Later tags reuse
                    // the first tag's params object after its left margin is set to 11dp.
                    if (tagContainer.getChildCount() == 0) {
                        tagContainer.addView(confimGoodsOrderTagView);
                    } else {
                        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) tagContainer.getChildAt(0).getLayoutParams();
                        linearLayoutParams.leftMargin = ScreenUtils.dip2px(11.0f);
                        tagContainer.addView(confimGoodsOrderTagView, linearLayoutParams);
                    }
                    
                }
            }
        }
        // The listener holds the product data so that a tap opens the cart for exactly these
        // products.
        view.setOnClickListener(new OrderGoodsClickListener(this, cartProductData));
        
        
    }
}
