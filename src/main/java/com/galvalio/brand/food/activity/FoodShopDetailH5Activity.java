/*
 * Opens a shop detail web page under a translucent status bar. The static launch methods pack the
 * url, a share value, a store id and a parcelable right-view creator into Intent extras, and
 * createFragment hands those same extras to FoodShopDetailH5Fragment as its arguments. initWindow
 * makes the status bar translucent and tinted, and customizeToolbar pushes the toolbar down by the
 * status bar height. The fragment can then fade the title, its background and the status bar
 * through the public alpha setters. Lifecycle overrides report screen events to the NBS trace
 * engine.
 */
package com.galvalio.brand.food.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.brand.activity.BrandShopDetailH5Activity;
import com.galvalio.brand.food.fragment.FoodShopDetailH5Fragment;
import com.galvalio.o2o.R;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class FoodShopDetailH5Activity extends BrandShopDetailH5Activity implements TraceFieldInterface{

    /**
     * Assigned in getMyTitleContainer; until then the title alpha, background and back-image
     * setters do nothing.
     */
    protected CommonTitleView titleView;
    /**
     * Created only on KitKat and above in initWindow, so setStatusBarAlpha does nothing on older
     * releases.
     */
    private   com.readystatesoftware.systembartint.SystemBarTintManager tintManager;

    public static void launch(Context context, String url, String shareUrl) {
        // Never requires login and passes an empty shareUrl, so no title extra is set; the
        // caller's shareUrl goes both into the creator and into the mStoreId extra.
        launchDetail(context, url, false, "", new RightViewCreator(url, shareUrl), shareUrl);
    }

    public static void launchDetail(Context context, String targetUrl, boolean needLogin, String shareUrl, BrandShopDetailH5Activity.RightViewCreator rightViewCreator,String shopId) {
        Intent intent = new Intent(context, FoodShopDetailH5Activity.class);
        // Starting an activity from a non-Activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (rightViewCreator != null) {
            intent.putExtra("right_view_creator", rightViewCreator);
        }
        // Null or empty strings are left out of the intent, so the fragment sees those keys as
        // absent, not blank.
        if (!TextUtils.isEmpty(targetUrl)) {
            intent.putExtra("url", targetUrl);
        }
        // The shareUrl argument is stored under the title key.
        if (!TextUtils.isEmpty(shareUrl)) {
            intent.putExtra("title", shareUrl);
        }
        if (!TextUtils.isEmpty(shopId)) {
            intent.putExtra("mStoreId", shopId);
        }
        if (needLogin) {
            // With needLogin the start goes through the account navigator; otherwise the context
            // starts the activity directly.
            ServiceLocator.getService().getNavigator().startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }


    /**
     * Changes only the option-menu layout and the like icons of the brand creator; everything else
     * is inherited.
     */
    public static class RightViewCreator extends BrandShopDetailH5Activity.RightViewCreator {

        public RightViewCreator(String url, String articleId) {
            super(url,articleId);
        }

        @Override
        protected int getLayoutResource() {
            return com.galvalio.brand.R.layout.food_shop_option_menu;
        }


        @Override
        protected int getShareImageResource(boolean isSelected) {
            // The filled icon is shown when selected and the outline icon otherwise.
            return isSelected ? com.galvalio.brand.R.drawable.liked_icon_68 : com.galvalio.brand.R.drawable.like_icon_68;
        }

        public RightViewCreator(Parcel p) {
            super(p);
        }

        /**
         * Android reads this field to rebuild the creator when the right_view_creator extra is
         * unparcelled.
         */
        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel p) {
                return readCreator(p);
            }

            @Override
            public Object[] newArray(int size) {
                return newCreatorArray(size);
            }

            public RightViewCreator readCreator(Parcel p) {
                return new RightViewCreator(p);
            }

            public RightViewCreator[] newCreatorArray(int size) {
                return new RightViewCreator[size];
            }
        };
    }

    @Override
    public BaseFragment createFragment() {
        // All launch extras become the fragment's arguments.
        return (FoodShopDetailH5Fragment) Fragment.instantiate(this, FoodShopDetailH5Fragment.class.getName(), getIntent().getExtras());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.coin_area_spend_title;
    }

    @Override
    protected void customizeToolbar(Toolbar toolbar) {
        applyToolbarInset(toolbar);
    }

    public void setBackgroundAlpha(int alpha) {
        // The value is a Drawable alpha from 0 (fully transparent) to 255 (opaque).
        if (titleView != null && titleView.getBackground() != null) {
            titleView.getBackground().setAlpha(alpha);
        }
    }

    @Override
    protected CustomTitleView getMyTitleContainer() {
        titleView = CommonTitleView.inflate(this);
        // Runs after titleView is assigned, so the null guard in setBackImageResource passes.
        setBackImageResource(R.drawable.bg_selection_more_plaza);
        titleView.setOnRightViewChangedListener(new CommonTitleView.OnRightViewChangedListener() {
            @Override
            public void onRightViewChanged(View rightView) {
                // Only ImageView right views are restyled; any other view is left as it is.
                if (rightView instanceof ImageView) {
                    ImageView imageView = (ImageView) rightView;
                    imageView.setImageResource(R.drawable.bg_shopping_sort_item_selector);
                }
            }
        });
        return titleView;
    }

    public void setTitleAlpha(float alpha) {
        // View alpha runs from 0.0 (invisible) to 1.0 (opaque).
        if (titleView != null && titleView.getTitle() != null) {
            titleView.getTitle().setAlpha(alpha);
        }
    }

    public void setBackImageResource(int resId) {
        if (titleView != null && titleView.getTitle() != null) {
            titleView.getBackImageView().setImageResource(resId);
        }
    }

    // Pushes the toolbar below the translucent status bar.
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyToolbarInset(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Copies the toolbar's current size into new params and sets the top margin to the
            // status bar height, for example 72 px when that dimension is 72 px.
            RelativeLayout.LayoutParams statusBarParams = new RelativeLayout.LayoutParams(toolbar.getLayoutParams());
            statusBarParams.setMargins(0, getStatusBarHeight(), 0, 0);
            toolbar.setLayoutParams(statusBarParams);
        }
    }

    @Override
    protected void initWindow() {
        // Below KitKat the window is left unchanged and tintManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(com.galvalio.brand.R.color.dialog_background));
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, so the height falls
        // back to 0 and no inset is applied.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setStatusBarAlpha(float alpha) {
        if (tintManager != null) {
            tintManager.setStatusBarAlpha(alpha);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the superclass has finished its own onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each post-create, post-resume, start and stop event is reported before the superclass
        // handles it.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
