/*
 * Binds the one-yuan buy banner: it loads the picture, and once it loads resizes the picture to
 * the view's width at the bitmap's aspect ratio, then sets a click listener that opens the one-buy
 * screen. A null view or model leaves the view untouched.
 */
package com.galvalio.brand.food.mvc.controller;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.galvalio.brand.food.model.FoodOneYuanBuyModel;
import com.galvalio.brand.food.mvc.view.FoodOneYuanBuyView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.image.view.AsyncImageView;

public class FoodOneYuanBuyController extends SafeBindingController {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindView((FoodOneYuanBuyView) viewProvider, (FoodOneYuanBuyModel) baseModel);
    }

    public void bindView(FoodOneYuanBuyView view, FoodOneYuanBuyModel model) {
        if (null == view || model == null) {
            return;
        }

        view.getPicView().loadImage(model.getPic());
        view.getPicView().setImageLoadedListener(new AsyncImageView.ImageLoadedListener() {
            
            @Override
            public void onImageLoaded(AsyncImageView asyncImageView, Bitmap bitmap) {
                if (null != asyncImageView && null != bitmap) {
                    float width = asyncImageView.getWidth();
                    float imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    
                    // Float math keeps the ratio exact before truncating; a view 1080 wide and a
                    // 750 by 300 bitmap give 1080 * 300 / 750 = 432.
                    int toHeight = (int) (width * imageHeight / imageWidth);

                    // New RelativeLayout params replace any existing ones, with full width and the
                    // computed height.
                    asyncImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, toHeight));
                }
            }
        });
        view.setOnClickListener(new FoodOneYuanBuyClickListener(this));

    }

}
