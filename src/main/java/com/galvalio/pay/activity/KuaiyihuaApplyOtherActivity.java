/*
 * Supplementary-information step of the application, titled apply_amount. It carries one
 * relationship entry from start into the fragment's arguments.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaApplyOtherFragment;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;

/**
 * 补充信息
 */
public class KuaiyihuaApplyOtherActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.apply_amount);
    }

    /**
     * The code-detail entry is stored under relationship_info, the same key the company step uses
     * for its relationship value.
     */
    public static void start(Context context, final KuaiyihuaInfoConfigResultModel.CodeDetailDto relationShip) {
        Intent intent = new Intent(context, KuaiyihuaApplyOtherActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("relationship_info", relationShip);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the intent's extras through whole means relationship_info arrives in the
        // fragment unchanged.
        showFragment((KuaiyihuaApplyOtherFragment)Fragment.instantiate(this, KuaiyihuaApplyOtherFragment.class.getName(), getIntent().getExtras()));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
