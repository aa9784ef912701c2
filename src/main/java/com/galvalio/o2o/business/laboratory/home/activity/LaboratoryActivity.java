package com.galvalio.o2o.business.laboratory.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.laboratory.base.BaseCameraActivity;
import com.galvalio.o2o.business.laboratory.home.fragment.LaboratoryFragment;

/**
 * Home of the laboratory: the entries to goods, person and poster recognition and the voice aide.
 */
public class LaboratoryActivity extends BaseCameraActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LaboratoryActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, LaboratoryFragment.class.getName(), getIntent().getExtras()));
        }
    }
}
