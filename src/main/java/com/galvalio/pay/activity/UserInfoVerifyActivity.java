/*
 * Hosts UserInfoVerifyFragment, passing it the launch extras as arguments, under a title read from
 * a string resource through ResourceUtils.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.UserInfoVerifyFragment;
import com.mirero.base.utils.ResourceUtils;

public class UserInfoVerifyActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = Fragment.instantiate(this, UserInfoVerifyFragment.class.getName(), getIntent().getExtras());
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.verify_user_info_by_sms_title);
    }
}
