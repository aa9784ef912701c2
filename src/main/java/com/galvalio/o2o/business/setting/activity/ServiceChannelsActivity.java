/*
 * Shows the service channels screen by placing ServiceChannelsFragment into the activity. The
 * fragment receives the intent extras as its arguments, and the title is a fixed string resource
 * rather than anything read from the intent.
 */
package com.galvalio.o2o.business.setting.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.setting.fragment.ServiceChannelsFragment;
import com.mirero.base.utils.ResourceUtils;

public class ServiceChannelsActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is stored in the inherited mFragment field with the caller's extras as
        // arguments, then shown through replaceFragment.
        mFragment = (BaseFragment) Fragment.instantiate(this,
                ServiceChannelsFragment.class.getName(), getIntent()
                        .getExtras());
        mFragment.setArguments(getIntent().getExtras());
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.label_txt_service_channel);
    }
}
