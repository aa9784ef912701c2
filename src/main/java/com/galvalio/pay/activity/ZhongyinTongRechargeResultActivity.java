/*
 * Shows the recharge result page. start copies a caller-supplied bundle into the intent, and
 * onCreate passes it to ZhongyinTongRechargeResultFragment. The page has no title menu, no back
 * navigation and no left title button. When it is destroyed it sends a global broadcast so other
 * screens can refresh.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongRechargeResultFragment;

/** 
 * 
 * @Title: ZhongyinTongRechargeResultActivity.java 
 * @Package com.galvalio.pay.activity 
 * @Description: 充值结果页面
 */
public class ZhongyinTongRechargeResultActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        return getString(R.string.zyt_recharge_result);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller's bundle, copied into the intent by start, becomes the fragment's arguments.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongRechargeResultFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }
    
    /**
     * 
     * @param context
     */
    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, ZhongyinTongRechargeResultActivity.class);
        if (!(context instanceof Activity)) {
            // addFlags keeps any flags already on the intent, where setFlags would replace them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // putExtras copies each entry of args into the intent.
        intent.putExtras(args);
        context.startActivity(intent);
    }
    
    @Override
    public boolean showsTitleMenu() {
        return false;
    }
    
    @Override
    public boolean canGoBack() {
        // Reports that back navigation is not offered on this page.
        return false;
    }
    
    @Override
    protected void onDestroy() {
        // The broadcast goes out before super.onDestroy, while the activity is still a valid
        // context.
        Intent intent = new Intent("zyt_action_notice_refresh");
        // This is a global sendBroadcast, not LocalBroadcastManager, so only receivers registered
        // through a Context with "zyt_action_notice_refresh" receive it.
        sendBroadcast(intent);
        super.onDestroy();
    }
    
    @Override
    protected void initTitleView() {
        // The base class builds the title first; only then can its left container be found and
        // hidden.
        super.initTitleView();
        View leftBtn = findViewById(R.id.common_title_view_layout_left_container);
        // The null check covers layouts that lack the left container.
        if (leftBtn != null) {
            leftBtn.setVisibility(View.GONE);
        }
    }
}
