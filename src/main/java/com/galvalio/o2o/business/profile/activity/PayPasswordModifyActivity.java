/*
 * Hosts a PayPasswordModifyFragment for changing the pay password, with a title from
 * ResourceUtils. There is no static starter, so callers build the intent themselves.
 */
package com.galvalio.o2o.business.profile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.PayPasswordModifyFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 支付密码修改页面
 * 
 */
public class PayPasswordModifyActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is built without arguments, so any extras the caller put on the intent stay
        // on the activity's intent only.
        fragment = (BaseFragment) Fragment.instantiate(this, PayPasswordModifyFragment.class.getName(), null);
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.pay_change_pay_password);
    }


}
