/*
 * Shows a web page under a title bar whose background, title and status bar tint alpha can be
 * changed at run time. It uses its own layout, a CommonTitleView with shadow icons, and a toolbar
 * pushed below a translucent status bar. Its launchers open this class and hide the same-named
 * static H5Activity methods; the other inherited static launchers still open H5Activity. Fragment
 * creation, URL handling, floating balls and Back come from H5Activity.onCreate, which calls the
 * createFragment override here.
 */
package com.galvalio.o2o.h5;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.systembar.tint.SystemBarManager;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;

public class ShadowH5Activity extends H5Activity {
    /**
     * Set by createFragment while super.onCreate runs.
     */
    private ShadowH5Fragment fragment;
    /**
     * Created only on API 19 and later, in setupStatusBar; otherwise it stays null and
     * setStatusBarAlpha does nothing.
     */
    private SystemBarManager statusBarTint;
    /**
     * Created in createTitleView; the alpha and icon setters do nothing while it is null.
     */
    protected CommonTitleView titleView;

    /**
     * Resolves the context with ActivityUtils.getActivity, where H5Activity uses findActivity.
     */
    public static void startShadowFromView(View view, String url) {
        Context context = ActivityUtils.getActivity(view);
        startShadow(context, url);
    }

    public static void startShadow(Context context, String url) {
        startShadow(context, url, false);
    }

    // start/launch forms of the above; they hide the H5Activity ones so this page opens.
    public static void start(View view, String url) {
        startShadowFromView(view, url);
    }

    public static void start(Context context, String url) {
        startShadow(context, url);
    }

    public static void launch(View view, String url) {
        startShadowFromView(view, url);
    }

    public static void openH5Page(View view, String url) {
        startShadowFromView(view, url);
    }

    public static void open(View view, String url) {
        startShadowFromView(view, url);
    }

    public static void launch(Context context, String url) {
        startShadow(context, url);
    }

    /**
     * Defaults to an empty title and no creator; there is no flag parameter on this path.
     */
    public static void startShadow(Context context, String url, boolean needLogin) {
        launchShadow(context, url, needLogin, "", null);
    }

    public static void launchShadow(Context context, String url, boolean needLogin, String title,
        RightViewCreator creator) {
        Intent intent = new Intent(context, ShadowH5Activity.class);
        // starting from a non-Activity context requires a new task
        if (!(context instanceof Activity)) {
            // For an Activity context no caller flag is applied, since launchShadow takes none.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (creator != null) {
            intent.putExtra("right_view_creator", creator);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (needLogin){
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            // 160919_jblx.html needs a logged-in user
            if (!TextUtils.isEmpty(url) && url.contains("160919_jblx.html") && !GalvalioAccountManager.getInstance().isLogin()) {
                GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and later, where the status bar is made translucent, the fullscreen flag is
        // cleared so the status bar shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            clearFullscreenFlag();
        }
    }

    @Override
    public BaseFragment createFragment() {
        // Keeps a typed reference as well as returning it; H5Activity stores the returned value as
        // mContainerFragment.
        fragment = (ShadowH5Fragment) Fragment.instantiate(this, ShadowH5Fragment.class.getName(),
            getIntent().getExtras());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shadow_tool_bar_h5_fragment_activity;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // Does not call the base setupToolbar; it only moves the toolbar below the status bar.
        applyToolbarPadding(toolbar);
    }

    public void setBackgroundAlpha(int alpha) {
        if (titleView != null && titleView.getBackground() != null) {
            // Drawable alpha runs from 0 (transparent) to 255 (opaque).
            titleView.getBackground().setAlpha(alpha);// 透明度
        }
    }

    @Override
    protected CustomTitleView createTitleView() {
        titleView = CommonTitleView.create(this);
        // Called after titleView is assigned, so the null check inside setBackIcon passes here.
        this.setBackIcon(R.drawable.home_base_title_back_shadow);
        titleView.setOnRightViewChangedListener(new CommonTitleView.OnRightViewChangedListener() {
            @Override
            public void onRightViewChanged(View newRightView) {
                // Any ImageView set as the right view gets the shadow share icon, replacing the
                // image it came with.
                if (newRightView instanceof ImageView) {
                    ((ImageView) (newRightView)).setImageResource(R.drawable.home_base_title_share_shadow);
                }
            }
        });
        return titleView;
    }

    public void setTitleAlpha(float alpha) {
        if (titleView != null && titleView.getTitle() != null) {
            // View alpha runs from 0 (invisible) to 1 (opaque).
            titleView.getTitle().setAlpha(alpha);
        }
    }

    public void setBackIcon(int id) {
        if (titleView != null && titleView.getTitle() != null) {
            titleView.getBackImageView().setImageResource(id);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyToolbarPadding(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Copies the toolbar's params into RelativeLayout params with a top margin equal to
            // the status bar height. For example, a height of 72 px puts the toolbar 72 px down.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                toolbar.getLayoutParams());
            lp.setMargins(0, getStatusBarHeight(), 0, 0);
            toolbar.setLayoutParams(lp);
        }
    }

    @Override
    protected void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status bar lets content draw under it, and SystemBarManager tints
            // that area with theme_blue.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarTint = new SystemBarManager(this);
            statusBarTint.setTintEnabled(true);
            statusBarTint.setTintColor(getResources().getColor(R.color.theme_blue));
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name and returns 0 when no such resource is found.
        int resourceId = getResources()
            .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setStatusBarAlpha(float alpha) {
        if (statusBarTint != null) {
            statusBarTint.setTintAlpha(alpha);
        }
    }

    private void clearFullscreenFlag() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // ANDing with the inverted mask clears only FLAG_FULLSCREEN, and setAttributes applies the
        // change to the window.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    // first ImageView inside the title view's third child, if there is one
    public ImageView getRightImageView() {
        // Returns null when the title view or its title is missing, when there are fewer than
        // three children, or when the third child is not a LinearLayout starting with an
        // ImageView.
        if (titleView != null && titleView.getTitle() != null && titleView.getChildCount() >= 3
            && titleView.getChildAt(2) instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) titleView.getChildAt(2);
            if (linearLayout.getChildCount() > 0
                && linearLayout.getChildAt(0) instanceof ImageView) {
                return (ImageView) linearLayout.getChildAt(0);
            }
        }
        return null;
    }
}
