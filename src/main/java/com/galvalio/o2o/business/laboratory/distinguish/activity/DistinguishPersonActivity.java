package com.galvalio.o2o.business.laboratory.distinguish.activity;

import android.content.Context;

import com.galvalio.o2o.business.laboratory.distinguish.fragment.DistinguishPersonFragment;

/**
 * Camera page that recognises a person.
 */
public class DistinguishPersonActivity extends DistinguishGoodsActivity {

    public static void start(Context context) {
        start(context, DistinguishPersonActivity.class);
    }

    @Override
    protected String getFragmentName() {
        return DistinguishPersonFragment.class.getName();
    }
}
