/*
 * Hosts the credit stage trial fragment for a result. start puts the selected StageInfo and the
 * list of choices on the intent, and onCreate passes all intent extras to the fragment as its
 * arguments.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyiHuaCreditStageTryFragment;
import com.galvalio.pay.model.KuaiyiHuaCreditStageTryModel;

import java.util.ArrayList;

/**
 * PARAM WHEN START: {@link KuaiyiHuaCreditStageTryModel.StageInfo} 当前选择的分期方案及可选的分期方案列表
 */
public class KuaiyiHuaCreditStageTryActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getActivityTitle() {
        return getString(R.string.kyh_stage_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStageFragment();
    }

    private void showStageFragment() {
        // The extras carry stage_info and stage_list unchanged as the fragment's arguments.
        KuaiyiHuaCreditStageTryFragment fragment = (KuaiyiHuaCreditStageTryFragment) Fragment.instantiate(
                this,
                KuaiyiHuaCreditStageTryFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(fragment);
    }

    public static void start(Fragment fragment, int requestCode, ArrayList<KuaiyiHuaCreditStageTryModel.StageInfo>
            stageList, KuaiyiHuaCreditStageTryModel.StageInfo currentStageInfo) {
        // The fragment has to be attached, since its activity is the intent's context. The result
        // comes back to that fragment's onActivityResult under requestCode.
        Intent intent = new Intent(fragment.getActivity(),KuaiyiHuaCreditStageTryActivity.class);
        intent.putExtra("stage_info", currentStageInfo);
        intent.putExtra("stage_list", stageList);
        fragment.startActivityForResult(intent, requestCode);
    }
}
