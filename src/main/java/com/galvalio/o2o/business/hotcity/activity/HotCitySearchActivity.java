/*
 * Opens a city search screen that hosts HotCitySearchEngineFragment. Each launch and start
 * overload ends in startWithFlag, which stores isGlobal in SafariSalePrefs before starting the
 * activity, so the flag is in place before the screen is created. onCreate tints the status bar,
 * then passes the launching intent's extras to the fragment as its arguments. Closing the screen
 * plays a slide-out-to-the-right animation.
 */
package com.galvalio.o2o.business.hotcity.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.systembar.tint.SystemBarManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.classic.helper.SafariSalePrefs;
import com.galvalio.o2o.business.hotcity.fragment.HotCitySearchEngineFragment;
import com.mirero.thememanager.ThemeManager;

/**
 * 热门城市搜索页
 */
public class HotCitySearchActivity extends GalvalioBaseActivity {

    /**
     * Same as start(context), so isGlobal is stored as false.
     */
    public static void launch(Context context) {
        start(context);
    }

    public static void launch(Context context, boolean isGlobal) {
        startWithFlag(context, isGlobal);
    }

    public static void start(Context context) {
        startWithFlag(context, false);
    }

    public static void startWithFlag(Context context, boolean isGlobal) {
        Intent i = new Intent(context, HotCitySearchActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // NEW_TASK because there is no task to join.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The flag (set when an H5 page asks for the city) is read once by the sale float check.
        SafariSalePrefs.setCitySelectFromH5(isGlobal);
        // The preference is written before this call, so it is set even if the start fails.
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarTint();

        Intent intent = getIntent();
        // Stays null when the intent carries no extras, and the fragment is then created with null
        // arguments; startWithFlag itself adds no extras.
        Bundle b = null;
        if (intent != null) {
            b = intent.getExtras();
        }

        // The created fragment is kept in the inherited fragment field before showFragment
        // displays it.
        fragment = (BaseFragment) Fragment.instantiate(this, HotCitySearchEngineFragment.class.getName(), b);
        showFragment(fragment);
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 透明状态栏，并用主题标题栏颜色着色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void applyStatusBarTint() {
        int version = Build.VERSION.SDK_INT;
        // 19 is KITKAT, the first level with FLAG_TRANSLUCENT_STATUS; on older versions the status
        // bar is left unchanged.
        if (version >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarManager tintManager = new SystemBarManager(this);
            tintManager.setStatusBarEnabled(true);

            tintManager.setTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(); 0 means no enter animation for the screen underneath, while
        // this one slides out to the right.
        overridePendingTransition(0, R.anim.activity_slide_out_to_right);
    }

}
