/*
 * Second step of the application form, under the apply_amount title. start packs a city model and
 * two code-detail entries into extras, and onCreate hands the whole extras bundle to
 * KuaiyihuaApplyCompanyFragment as its arguments, so those three keys are what the fragment
 * receives.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaApplyCompanyFragment;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;

/**
 * 填写单位信息
 */
public class KuaiyihuaApplyCompanyActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.apply_amount);
    }

    /**
     * Each model is stored under a fixed key, city_info, level_info or relationship_info, even
     * when it is null. Renaming a key here changes what the fragment's arguments contain.
     */
    public static void start(Context context, CityResultModel model, KuaiyihuaInfoConfigResultModel.CodeDetailDto level,
                KuaiyihuaInfoConfigResultModel.CodeDetailDto relationship) {
        Intent intent = new Intent(context, KuaiyihuaApplyCompanyActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("city_info", model);
        intent.putExtra("level_info", level);
        intent.putExtra("relationship_info", relationship);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent().getExtras() is passed unchanged, so the fragment gets exactly the extras
        // that start put in.
        showFragment((KuaiyihuaApplyCompanyFragment)Fragment.instantiate(this, KuaiyihuaApplyCompanyFragment.class.getName(), getIntent().getExtras()));
    }

    /**
     * Reports swipe-back as disabled to the base activity, so a swipe cannot leave this form step.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
