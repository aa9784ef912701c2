/*
 * Hosts the my-messages list as a MyMessageFragment and tells that fragment when the activity is
 * destroyed.
 */
package com.galvalio.o2o.business.profile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.MyMessageFragment;

/**
 * 我的消息
 * 
 * 
 */
public class MyMessageActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.my_message_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyMessageFragment myMessageFragment = (MyMessageFragment) Fragment.instantiate(this,
                MyMessageFragment.class.getName());
        contentFragment = myMessageFragment;

        setContentFragment(myMessageFragment);
    }
    
    

    /**
     * Calls onHostDestroy on the fragment after the base teardown; the cast relies on
     * contentFragment being the MyMessageFragment set in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyMessageFragment) contentFragment).onHostDestroy();
    }



}
