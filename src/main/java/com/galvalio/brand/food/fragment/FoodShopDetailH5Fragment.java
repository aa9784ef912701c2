/*
 * Shows a shop's H5 detail page on top of the brand H5 fragment. Once the view is inflated, it
 * makes the host activity's background and title fully transparent, and on KitKat or later the
 * status bar as well. It also supplies 68-size like and liked icons.
 */
package com.galvalio.brand.food.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BrandShopDetailH5Fragment;
import com.galvalio.brand.food.activity.FoodShopDetailH5Activity;

/**
 * 品牌商铺H5页面
 */
public class FoodShopDetailH5Fragment extends BrandShopDetailH5Fragment {

  
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        applyTransparentTitle();
    }

    /**
     * Casts the host to FoodShopDetailH5Activity, so this fragment must live in that activity or
     * the cast fails.
     */
    private void applyTransparentTitle() {
        ((FoodShopDetailH5Activity) activity).setBackgroundAlpha(0);
        ((FoodShopDetailH5Activity) activity).setTitleAlpha(0f);
        // The status bar alpha is set only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((FoodShopDetailH5Activity) activity).setStatusBarAlpha(0f);
        }
    }
    
    @Override
    protected int getLikeIcon(boolean isLiked) {
        return isLiked ? R.drawable.liked_icon_68 : R.drawable.like_icon_68;
    }

}
