/*
 * Static helpers for the food pages: a debuggable-build check, color lookup, navigation by code, a
 * divider view, and Glide loading of images into backgrounds or ImageViews, optionally with
 * rounded corners and a blurred drop shadow. createShadowBitmap is used by both the success path
 * and the failure path of loadRoundedBackground. setBackgroundCompat picks the background setter
 * by API level.
 */
package com.galvalio.brand.food.catering;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandCouponActivity;
import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.food.activity.FoodOneBuyActivity;
import com.galvalio.brand.food.activity.FoodQueueListActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.ffcommon.view.image.roundedcorner.RoundedCornerDrawable;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * Food View 工具 
 */
public class FoodViewUtils {
    public static boolean isDebugBuild() {
        // Uses the app-wide context from AppContextHolder.
        return isDebuggable(AppContextHolder.getContext());
    }

    //判断是否是处于调试模式
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception, such as one
            // from a null context, leaves the result false.
            if (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                debuggable = true;
            }
        } catch (Exception ignored) {
        }
        return debuggable;
    }

    public static int getColorById(int colorId, Context context) {
        Resources res = context.getResources();
        // Resources.getColor(int) resolves the color without a theme.
        return res.getColor(colorId);
    }

    public static void navigateByCode(Context context, int code) {
        // Codes 201 to 204 each open one page and record a stat; any other code does nothing.
        switch (code) {
            case 201:
                CaterStats.trackHomeOneYuan();
                FoodOneBuyActivity.start(context);
                break;
            case 202:
                BrandCouponActivity.start(context, ResourceUtils.getString(R.string.food_coupon),
                        BrandConstants.CouponType.TYPE_FOOD);
                CaterStats.trackHomeCouponDiscount();
                break;
            case 203:
                TradeService.getInstance().getTrade().openFreshPayList(context,
                        SearchArea.CITY, ResourceUtils.getString(R.string.frash_pay_list_title), "3",
                        ResourceUtils.getString(R.string.frash_pay_store_category_name_restaurant));
                CaterStats.trackHomeLefu();
                break;
            case 204:
                CaterStats.trackHomeQueue(PlazaManager.getInstance().getCurrentCityId());
                FoodQueueListActivity.start(context);
                break;
        }
    }

    public static View createDividerView(Context context) {
        // Returns null when the context is null. Otherwise it returns an 8dp tall, full-width
        // strip with id food_divider.
        View divide = null;
        if (context != null) {
            divide = new View(context);
            divide.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 8)));
            divide.setBackgroundColor(Color.parseColor("#f9f9f9"));
            divide.setId(R.id.food_divider);
        }
        return divide;
    }

    public static void loadBackgroundImage(final Context context, String url, final View view) {
        // A custom ViewTarget is used because the image goes into the view's background, not an
        // ImageView; getCurrent takes the drawable's current state.
        ViewTarget target = new ViewTarget<View, com.bumptech.glide.load.resource.drawable.GlideDrawable>(view) {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                view.setBackground(resource.getCurrent());
            }
        };

        Glide.with(context)
                .load(url)
                .into(target);
    }

    /** 圆角带阴影背景图片 */
    public static void loadRoundedBackground(final Context context, String url, final float radius, final View view) {
        ViewTarget target = new ViewTarget<View, com.bumptech.glide.load.resource.drawable.GlideDrawable>(view) {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                // The loaded drawable is wrapped by roundCorners and cast. The radius is set
                // before rasterizing, so the shadow follows the rounded shape.
                RoundedCornerDrawable drawable = (RoundedCornerDrawable) RoundedCornerDrawable.roundCorners(resource);
                drawable.setRadius(radius);
                Bitmap bitmap = createShadowBitmap(drawable);
                view.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onLoadFailed(Exception e,  Drawable errorDrawable) {
                // On failure the placeholder drawable gets the same rounding and shadow. The work
                // is posted through ToastUtils2.runOnUiThread so the background is set on the UI
                // thread.
                super.onLoadFailed(e, errorDrawable);
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Drawable errorDrawable = ContextCompat.getDrawable(context, R.drawable.ad_default_img_bg_16_9);
                        RoundedCornerDrawable errorBg = (RoundedCornerDrawable) RoundedCornerDrawable.roundCorners(errorDrawable);
                        errorBg.setRadius(radius);
                        Bitmap bitmap = createShadowBitmap(errorBg);
                        view.setBackground(new BitmapDrawable(bitmap));
                    }
                });
            }
        };

        Glide.with(context)
                .load(url)
                .into(target);
    }
    
    public static void loadRoundedImage(final Context context, String url, final float radius, final ImageView view) {
        ViewTarget target = new ViewTarget<ImageView, com.bumptech.glide.load.resource.drawable.GlideDrawable>(view) {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                // Rasterizes the loaded drawable and rebuilds it as a RoundedBitmapDrawable, so
                // setCornerRadius clips the corners of the ImageView's content.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), RoundedCornerDrawable.toBitmap(resource));
                drawable.setCornerRadius(radius);
                view.setImageDrawable(drawable);
            }
        };

        Glide.with(context)
                .load(url)
                .into(target);
    }

    /**
     * Returns a new ARGB bitmap: a gray, blurred copy of the drawable's alpha shifted 5 px down,
     * with the drawable itself drawn on top.
     */
    public static Bitmap createShadowBitmap(Drawable drawable) {
        Bitmap bitmap = RoundedCornerDrawable.toBitmap(drawable);

        Paint paint = new Paint();
        // Blur radius of 8 px; gray at alpha 100 out of 255 makes the shadow semi-transparent.
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));
        paint.setColor(Color.GRAY);
        paint.setAlpha(100);

        int[] offsetXY = new int[2];
        // extractAlpha applies the blur and writes into offsetXY where the blurred mask sits
        // relative to the original. The offset is negative because the blur spreads past the
        // original edges.
        Bitmap extractedBitmap = bitmap.extractAlpha(paint, offsetXY);

        // The canvas is sized to the blurred mask so the blur margin fits. For example, if
        // offsetXY came back as (-8,-8), the original is drawn at (8,8) inside the larger canvas.
        Bitmap shadowBitmap = Bitmap.createBitmap(extractedBitmap.getWidth(), extractedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(shadowBitmap);

        //shadow shifted 5px down
        canvas.drawBitmap(extractedBitmap, 0, 5, paint);

        //draw the original bitmap back against the blur offset
        canvas.drawBitmap(bitmap, -offsetXY[0], -offsetXY[1], null);
        // The extracted mask is needed only for drawing, so it is recycled; the source bitmap is
        // not.
        extractedBitmap.recycle();

        return shadowBitmap;
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        // View.setBackground exists from API 16 (JELLY_BEAN); older versions use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
