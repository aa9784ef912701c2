/*
 * Hosts the sign-award screen: on creation it runs SignDataHelper.init(), then instantiates a
 * SignAwardFragment with no arguments and adds it as the activity's content, titled from the
 * sign_award string resource.
 */
package com.galvalio.o2o.business.sign.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.sign.fragment.SignAwardFragment;
import com.galvalio.o2o.business.sign.helper.SignDataHelper;
import com.mirero.base.utils.ResourceUtils;

public class SignAwardActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        SignDataHelper.init();
        
        // Assigned to the inherited fragment field; the null arguments bundle means the fragment
        // is created without arguments.
        fragment = (BaseFragment) Fragment.instantiate(SignAwardActivity.this, SignAwardFragment.class.getName(), null);
        addFragment(fragment);
    }
    
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.sign_award);
    }
    
}
