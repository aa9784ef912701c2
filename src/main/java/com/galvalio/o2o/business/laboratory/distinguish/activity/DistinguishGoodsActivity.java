package com.galvalio.o2o.business.laboratory.distinguish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.laboratory.base.BaseCameraActivity;
import com.galvalio.o2o.business.laboratory.distinguish.fragment.DistinguishGoodsFragment;

/**
 * Full-screen camera page that recognises goods. The recognition pages of persons, posters and
 * food calories reuse it and name their own fragment in getFragmentName.
 */
public class DistinguishGoodsActivity extends BaseCameraActivity {

    public static void start(Context context) {
        start(context, DistinguishGoodsActivity.class);
    }

    protected static void start(Context context, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected String getFragmentName() {
        return DistinguishGoodsFragment.class.getName();
    }

    /**
     * Records the fragment a page switched to, so back and key presses reach it.
     */
    public void setCurrentFragment(BaseFragment fragment) {
        contentFragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, getFragmentName(), getIntent().getExtras()));
        }
    }
}
