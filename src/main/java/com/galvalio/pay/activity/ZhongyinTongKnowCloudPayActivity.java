/*
 * Opens an informational page about cloud pay card opening, hosting
 * ZhongyinTongKnowCloudPayFragment with no arguments under a fixed string title.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongKnowCloudPayFragment;

/**
 * @Title: ZhongyinTongKnowCloudPayActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 了解银通宝支付开卡
 */
public class ZhongyinTongKnowCloudPayActivity extends GalvalioBaseAsyncActivity {
    
    /**
     * 
     * @param context
     */
    public static void launch(Context context) {
        // Same as start; unlike some sibling screens, a null context is not checked here.
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ZhongyinTongKnowCloudPayActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast narrows the inherited mainFragment to the concrete fragment type; null
        // arguments mean the fragment reads nothing from the intent.
        mainFragment = (ZhongyinTongKnowCloudPayFragment)Fragment.instantiate(
                ZhongyinTongKnowCloudPayActivity.this, 
                ZhongyinTongKnowCloudPayFragment.class.getName(), null);
        displayFragment(mainFragment);
    }
    
    @Override
    protected String getPageTitle() {
        // The page title comes from a string resource rather than the intent.
        return getString(R.string.zyt_know_about);
    }
    
    @Override
    public boolean showsTitleMenu() {
        // No title menu is shown on this page.
        return false;
    }
}
