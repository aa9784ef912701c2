/*
 * Hosts the coupon store search screen. start puts the coupon id into the intent, and onCreate
 * passes all intent extras as arguments to a HappyBuySearchFragment, which the base class then
 * shows. The status bar is made translucent and tinted before the fragment is created.
 */
package com.galvalio.o2o.business.coupon.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.coupon.fragment.HappyBuySearchFragment;
import com.systembar.tint.SystemBarManager;

/**
 * @description 乐购优惠券门店搜索
 */
public class HappyBuySearchActivity extends GalvalioBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        Intent intent = getIntent();
        // Stays null when there is no intent, so the fragment is then created without arguments
        // and without a coupon id.
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, HappyBuySearchFragment.class.getName(), bundle);
        showFragment(contentFragment);
    }

    /**
     * 启动入口
     *
     * @param context
     */
    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, HappyBuySearchActivity.class);
        intent.putExtra("couponId", couponId);
        // A non-Activity context such as the application context needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity; an Activity context keeps the new screen in the caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 透明状态栏并着色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void applyStatusBarStyle() {
        // Below KitKat nothing is changed and the default status bar remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();

            // The translucent flag lets content draw under the status bar; the tint manager then
            // paints theme_blue behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarManager tintManager = new SystemBarManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.theme_blue));
        }
    }
}
