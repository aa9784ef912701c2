/*
 * Shows the guideline page inside the inherited H5 container, passing a URL from start to
 * ZhongyinTongGuidelineFragment through the intent extras.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongGuidelineFragment;

/**
 * @Title: ZhongyinTongGuidelineActivity.java
 * @Package com.galvalio.pay.activity 
 */
public class ZhongyinTongGuidelineActivity extends H5Activity {
    /**
     * 
     * @param context
     * @param h5Url
     */
    public static void start(Context context, String h5Url) {
        Intent intent = new Intent(context, ZhongyinTongGuidelineActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // "url" reaches the fragment as part of getIntent().getExtras() in onCreate.
        intent.putExtra("url", h5Url);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All intent extras, not just the URL, become the fragment's arguments.
        mainFragment = (BaseFragment)Fragment.instantiate(ZhongyinTongGuidelineActivity.this, 
                ZhongyinTongGuidelineFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }
    
    @Override
    public boolean showsTitleMenu() {
        // Hides the title menu for this page.
        return false;
    }
}
