/*
 * Static helpers shared by the brand screens. They open H5 pages and image previews through
 * H5Service, launch brand-member and food activities, build divider views and load images into
 * views. They also parse colors and read string maps by lowercased key. The class keeps no state,
 * and launchers that take no context use the application context from AppContextHolder.
 */
package com.galvalio.brand.brand.statistics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandMemberApplyStoreListActivity;
import com.galvalio.brand.brand.activity.BrandMemberCouponActivity;
import com.galvalio.brand.brand.activity.BrandMemberRightsActivity;
import com.galvalio.brand.food.activity.FoodFlashBuyActivity;
import com.galvalio.brand.home.type.Type;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.mirero.base.config.AppContextHolder;

import java.util.Map;

/**
 * 通用工具类
 */

public class BrandColorUtils {

    public static void openH5Page(Context context, String url) {
        H5Service.getH5Service().with(context).url(H5Pages.DEFAULT_URL.getUrl(url)).start();
    }

    /**
     * 创建高度为9dp的分隔视图
     */
    public static View createDividerView(Context context) {
        View view = new View(context);
        // Full width and 9dp tall, converted to pixels for the context. The layout params are
        // LinearLayout ones, so they take effect as such only inside a LinearLayout parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.dip2px(context, 9f))
        );
        view.setBackgroundColor(Color.parseColor("#f6f6f6"));
        return view;
    }

    /**
     * 当前应用不是debuggable时返回true
     */
    public static boolean isNotDebuggable() {
        return !isDebuggable(AppContextHolder.getContext());
    }

    /**
     * Tests FLAG_DEBUGGABLE in the application info. Any exception, such as one from a null
     * context, is swallowed and treated as not debuggable.
     */
    public static boolean isDebuggable(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // ignore
        }

        return false;
    }

    /**
     * On API 23 and above the ContextCompat lookup is used, and below it the older
     * Resources.getColor. color is a resource id, not a color value.
     */
    public static final int getColorCompat(Context context, int color) {
        return (Build.VERSION.SDK_INT >= 23) ?
                ContextCompat.getColor(context, color) :
                context.getResources().getColor(color);
    }

    /**
     * 加载图片，关闭卡入效果；url为空时显示默认图
     */
    public static void loadImage(GalvalioImageView imageView, String url) {
        // A null view is ignored. Animated image views have their load animation turned off before
        // loading, and an empty or null url shows default_photo_small instead of requesting an
        // image.
        if (imageView != null) {
            if (imageView instanceof GalvalioAnimImageView) {
                ((GalvalioAnimImageView) imageView).setNeedAnim(false);
                if (!TextUtils.isEmpty(url))
                    ImageUtils.displayImage(((GalvalioAnimImageView) imageView), url);
                else
                    ((GalvalioAnimImageView) imageView).setImageResource(R.drawable.default_photo_small);

            } else {
                if (!TextUtils.isEmpty(url))
                    ImageUtils.displayImage(imageView, url);
                else
                    imageView.setImageResource(R.drawable.default_photo_small);
            }

        }
    }

    /**
     * textView must not be null. Empty or null text hides it with GONE, so it takes no layout
     * space.
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * A 0x or 0X prefix is rewritten to # so both notations parse; for example, 0xFF0000 becomes
     * #FF0000. An unparseable string is logged and defaultColor, which may be null, is returned.
     */
    public static Integer parseColorOrDefault(String colorStr, Integer defaultColor) {
        Integer color = defaultColor;
        if (!TextUtils.isEmpty(colorStr)) {
            colorStr =colorStr.replace("0x","#");
            colorStr = colorStr.replace("0X","#");
            try {
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /**
     * Looks up key.toLowerCase(), so the map's own keys must already be lowercase for the match to
     * ignore case. A null map or empty key gives null, and a non-String value fails the cast.
     */
    public static String getMapValueIgnoreCase(Map map, String key){
        return (map == null || TextUtils.isEmpty(key)) ? null : (String)map.get(key.toLowerCase());
    }

    /**
     * Same lookup as getMapValueIgnoreCase, but a null or empty result is replaced with
     * defaultVal.
     */
    public static String getMapValueOrDefault(Map map, String key, String defaultVal){
        String value = (map == null || TextUtils.isEmpty(key)) ? null : (String)map.get(key.toLowerCase());
        return !TextUtils.isEmpty(value) ? value : defaultVal;
    }

    /**
     * A null map gives false; key must be non-null, since toLowerCase is called on it.
     */
    public static boolean containsKeyIgnoreCase(Map map, String key){
        return map == null ? false : map.containsKey(key.toLowerCase());
    }

    /**
     * Glide loads the image, and onResourceReady sets its current frame as the view background. It
     * uses setBackground on API 16 and above and the older setBackgroundDrawable below.
     */
    public static void loadBackground(Context context, String imageUrl, final View view) {

        ViewTarget<View, GlideDrawable> drawableViewTarget = new ViewTarget<View, GlideDrawable>(view) {

            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                if (Build.VERSION.SDK_INT >= 16) {
                    view.setBackground(drawable.getCurrent());
                } else {
                    view.setBackgroundDrawable(drawable.getCurrent());
                }
            }
        };
        Glide.with(context).load(imageUrl).into(drawableViewTarget);
    }

    public static void openImagePreview(View view, String imageUrl) {
        openImagePreviewWithAnim(view, imageUrl, true);
    }

    /**
     * The view is used only to find its hosting activity, which becomes the H5 service context;
     * needAnim is passed through to animate.
     */
    public static void openImagePreviewWithAnim(View view, String imageUrl, boolean needAnim) {
        H5Service.getH5Service().with(ActivityUtils.findActivity(view)).url(imageUrl).animate(needAnim).start();

    }

    public static void openBrandMemberApplyStoreList(String brandId) {
        BrandMemberApplyStoreListActivity.launch(AppContextHolder.getContext(), brandId);
    }

    public static void openBrandMemberRights(String brandId) {
        BrandMemberRightsActivity.launch(AppContextHolder.getContext(), brandId);
    }

    public static void openBrandMemberCoupon(String brandId) {
        BrandMemberCouponActivity.launch(AppContextHolder.getContext(), brandId);
    }

    public static void startBrandPage(String type, String bankCode, String openCardType) {
        CouponServiceFactory.getModule().getRouter().openQrCode(AppContextHolder.getContext(), type,bankCode,openCardType);
    }

    public static void openTypePage(Context context, Type type) {
        // Only Type.FOOD opens the home page in food mode; every other type opens it with the flag
        // false.
        boolean isFood = type == Type.FOOD;
        HomeService.getHomeService().getRouter().openHomeWithFlag(context, isFood);
    }

    public static void openFoodFlashBuy(Context context, Type type) {
        // Type.FOOD maps to 0, and any other type, including null, maps to 1.
        FoodFlashBuyActivity.launch(context, type == Type.FOOD ? 0 : 1 );
    }
}
