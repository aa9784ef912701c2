package com.galvalio.o2o.business.laboratory.distinguish.activity;

import android.content.Context;

import com.galvalio.o2o.business.laboratory.distinguish.fragment.DistinguishPosterFragment;

/**
 * Camera page that recognises a poster.
 */
public class DistinguishPosterActivity extends DistinguishGoodsActivity {

    public static void start(Context context) {
        start(context, DistinguishPosterActivity.class);
    }

    @Override
    protected String getFragmentName() {
        return DistinguishPosterFragment.class.getName();
    }
}
