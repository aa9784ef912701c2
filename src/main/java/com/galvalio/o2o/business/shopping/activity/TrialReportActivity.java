package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.shopping.fragment.TrialReportFragment;

/**
 * 写试用报告; hosts TrialReportFragment with the ids it reads.
 */
public class TrialReportActivity extends GalvalioBaseActivity {

    /**
     * reportId is null for a new report and the id of the saved report otherwise.
     */
    public static void launch(Context context, String productId, String trialId, String reportId) {
        Intent intent = new Intent(context, TrialReportActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("product_id", productId);
        intent.putExtra("trial_id", trialId);
        intent.putExtra("trial_report_id", reportId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, TrialReportFragment.class.getName(), null);
        contentFragment.setArguments(getIntent().getExtras());
        setContentFragment(contentFragment);
    }
}
