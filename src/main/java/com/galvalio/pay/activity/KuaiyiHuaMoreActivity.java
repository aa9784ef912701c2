/*
 * Shows the list of merchants that accept this payment method, titled with apply_more, in a
 * KuaiyiHuaMoreFragment that gets no arguments; start opens it directly.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyiHuaMoreFragment;

/**
 * 可使用快易花商家
 */
public class KuaiyiHuaMoreActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.apply_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    /**
     * The fragment is built with null arguments and stored in the inherited contentFragment field
     * before it is shown.
     */
    private void initFragment() {
        contentFragment= (BaseFragment)Fragment.instantiate(this, KuaiyiHuaMoreFragment.class.getName(), null);
        showFragment(contentFragment);
    }
    

    /**
     * Unlike the main screen, this starts the activity straight away with no login step, adding
     * FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, KuaiyiHuaMoreActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
