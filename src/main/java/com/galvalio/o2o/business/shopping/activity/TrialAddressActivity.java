package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.shopping.fragment.TrialAddressFragment;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;

/**
 * 填写试用收货地址; hosts TrialAddressFragment with the trial it reads.
 */
public class TrialAddressActivity extends GalvalioBaseActivity {

    /**
     * The trial goes in under its simple class name, the key TrialAddressFragment reads.
     */
    public static void launch(Context context, MyTrialModel model) {
        Intent intent = new Intent(context, TrialAddressActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(MyTrialModel.class.getSimpleName(), model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, TrialAddressFragment.class.getName(), null);
        contentFragment.setArguments(getIntent().getExtras());
        setContentFragment(contentFragment);
    }
}
