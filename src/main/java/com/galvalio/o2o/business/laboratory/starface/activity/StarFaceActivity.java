package com.galvalio.o2o.business.laboratory.starface.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.business.laboratory.base.BaseCameraActivity;
import com.galvalio.o2o.business.laboratory.starface.fragment.StarFaceFailFragment;
import com.galvalio.o2o.business.laboratory.starface.fragment.StarFaceSuccessFragment;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SimilarstarModel;

/**
 * Result of the star-face search: the matching star, or the failure page when none was found.
 */
public class StarFaceActivity extends BaseCameraActivity {

    private static final String EXTRA_STAR_MODEL = "StarModel";

    public static void start(Context context, SimilarstarModel model) {
        Intent intent = new Intent(context, StarFaceActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (model != null) {
            intent.putExtra(EXTRA_STAR_MODEL, model);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            boolean found = extras != null && extras.getSerializable(EXTRA_STAR_MODEL) != null;
            String name = found ? StarFaceSuccessFragment.class.getName() : StarFaceFailFragment.class.getName();
            showFragment(Fragment.instantiate(this, name, extras));
        }
    }
}
