package com.galvalio.o2o.business.laboratory.leadingrole.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.laboratory.base.BaseCameraActivity;
import com.galvalio.o2o.business.laboratory.leadingrole.fragment.LeadingRoleFailFragment;
import com.galvalio.o2o.business.laboratory.leadingrole.fragment.LeadingRoleFragment;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateAllModel;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateIntegrateModel;

/**
 * Result of the leading-role photo: the decorated picture, or the failure page without one.
 */
public class LeadingRoleActivity extends BaseCameraActivity {

    private static final String EXTRA_FILE_NAME = "FILE_NAME";
    private static final String EXTRA_ALL_MODEL = "ALL_MODEL";
    private static final String EXTRA_INTEGRATE_MODEL = "INTEGRATE_MODEL";

    public static void start(Context context, String filePath, DecorateAllModel allModel,
            DecorateIntegrateModel integrateModel) {
        Intent intent = new Intent(context, LeadingRoleActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_FILE_NAME, filePath);
        if (allModel != null) {
            intent.putExtra(EXTRA_ALL_MODEL, allModel);
        }
        if (integrateModel != null) {
            intent.putExtra(EXTRA_INTEGRATE_MODEL, integrateModel);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            boolean done = extras != null && extras.getSerializable(EXTRA_INTEGRATE_MODEL) != null;
            String name = done ? LeadingRoleFragment.class.getName() : LeadingRoleFailFragment.class.getName();
            showFragment(Fragment.instantiate(this, name, extras));
        }
    }
}
