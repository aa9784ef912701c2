/*
 * Fills an order row's horizontal strip with product thumbnails and a total-quantity label.
 * bindData clears the strip, then walks the product list: it adds at most three images through
 * addProductImage and sums every product's count. It shows the count label only when that sum
 * exceeds three. addProductImage reuses image views from imageCache, keyed by product id and
 * weakly held so the cache does not keep views alive, and creates new ones through createImageView
 * when none can be reused. The cache is an instance field, so it is shared by every row this
 * binder binds.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.galvalio.o2o.business.order.mvc.view.OrderGoodsView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
*订单商品图片
*/
public class OrderGoodsBinder extends BaseBinder<OrderGoodsView, MyOrderDetailModel>{

    /**
     * Maps a product id to a weakly held image view. Once a view has been collected, get on its
     * reference yields null, and that id gets a new view the next time it is added.
     */
    private HashMap<String, WeakReference<GalvalioImageView>> imageCache = new HashMap<String, WeakReference<GalvalioImageView>>();

    /**
     * Same as bindData; it only delegates.
     */
    public void bindGoods(OrderGoodsView itemView, MyOrderDetailModel data) {
        bindData(itemView, data);
    }

    @Override
    public void bindData(OrderGoodsView itemView, MyOrderDetailModel data) {
        if (data == null) {
            return;
        }
        List<MyOrderProductListModel> productList = data.getProductList();
        // The early return skips removeAllViews, so with no products the strip keeps its previous
        // children and the label keeps its previous text and visibility.
        if (CollectionUtils.isEmpty(productList)) {
            return;
        }
        
        LinearLayout orderGoodsView = itemView.getHorizontal();
        
        if (orderGoodsView != null) {
            // Clearing first detaches the views added by the last bind, which leaves their parent
            // null so addProductImage can reuse them from the cache.
            orderGoodsView.removeAllViews();
            int allCount = 0;
            int imageCount = 0;
            int size = data.getProductList().size();
            for (int index = 0; index < size; index++) {
                MyOrderProductListModel product = data.getProductList().get(index);
                if (product != null) {
                    // Images stop at three but counting continues over every product. A product
                    // whose image could not be added does not use up a slot. Example: four
                    // products with counts 1, 2, 1 and 1 add three images and give a total of 5.
                    if (imageCount < 3) {
                        if (addProductImage(product, orderGoodsView)) {
                            imageCount++;
                        }
                    }
                    allCount += product.getProductCount();
                }
            }
            
            // The text is set even when the label is then hidden.
            itemView.getGoodsNum().setText(ResourceUtils.getString(R.string.goods_confirm_order_more, allCount));
            // The threshold compares summed quantities, not images: a total of exactly 3 hides the
            // label and 4 shows it. INVISIBLE rather than GONE keeps the label's space in the
            // layout.
            if (allCount <= 3) {
                itemView.getGoodsNum().setVisibility(View.INVISIBLE);
            } else {
                itemView.getGoodsNum().setVisibility(View.VISIBLE);
            }
        }
        
    }
    
    private boolean addProductImage(MyOrderProductListModel product, ViewGroup parent) {
        if (product == null || parent == null) {
            return false;
        }
        Context c = parent.getContext();
        if (c == null) {
            return false;
        }
        String productId = product.getProductId();
        GalvalioImageView image = null;
        // Products with an empty id are never looked up or cached, so each such bind creates a
        // fresh view for them.
        if (!TextUtils.isEmpty(productId) && imageCache.get(productId) != null) {
            image = imageCache.get(productId).get();
        }
        // A cleared reference, a view created for another Context, or a view still attached to a
        // row is replaced by a new one, so a view is never reused under a different Context.
        if (image == null || image.getContext() != c || image.getParent() != null) {
            image = createImageView(c);
            if (image == null) {
                return false;
            }
            // Only newly created views get this placeholder; a reused view keeps whatever it last
            // showed until loadImage runs.
            image.setImageResource(R.drawable.default_photo_small_layer);
            if (!TextUtils.isEmpty(productId)) {
                // Replaces any stale entry for this id with the new view.
                imageCache.remove(productId);
                imageCache.put(productId, new WeakReference<GalvalioImageView>(image));
            }
        } else {
            // Attached views are replaced above. addView throws IllegalStateException for a view
            // that already has a parent, so any parent is detached first.
            if (image.getParent() instanceof ViewGroup) {
                ((ViewGroup) image.getParent()).removeView(image);
            }
        }
        //加载图片
        image.loadImage(product.getPicture());
        // A quarter of the screen width minus 20dp, with the height 10dp less. Example: on a
        // 1080px screen, if dipToPx scales by a density of 3, the width is (1080 - 60) * 0.25 =
        // 255px and the height is 255 - 30 = 225px.
        int width = (int) ((ScreenUtils.getScreenWidth(c) - ScreenUtils.dipToPx(20f, c))*0.25);
        int height = width - ScreenUtils.dipToPx(10f, c);
        LayoutParams params = new LayoutParams(width, height);
        // addView runs before setLayoutParams, so the sized LinearLayout params replace whatever
        // default params the view was attached with.
        parent.addView(image);
        image.setLayoutParams(params);
        return true;
    }
    
    /**
     * New views stretch the picture with FIT_XY and take right padding from
     * default_horizontal_padding, which spaces the thumbnails apart. A null context yields null,
     * which addProductImage treats as a failed add.
     */
    private GalvalioImageView createImageView(Context context){
        if(context == null){
            return null;
        }
        GalvalioImageView imageView = new GalvalioImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(0,0,context.getResources().getDimensionPixelOffset(R.dimen.default_horizontal_padding),0);
        return imageView;
    }

}
