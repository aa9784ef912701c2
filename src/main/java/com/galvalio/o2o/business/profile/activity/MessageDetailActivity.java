/*
 * Shows a single message's details by passing the launch intent's extras to a
 * MessageDetailFragment as its arguments.
 */
package com.galvalio.o2o.business.profile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.MessageDetailFragment;

/**
 * 消息详情
 * 
 */
public class MessageDetailActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.my_profile_message_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras stay null when there is no intent or it carries none, and the fragment is
        // then created without arguments.
        Bundle data = null;
        if (null != getIntent()) {
            data = getIntent().getExtras();
        }
        MessageDetailFragment messageDetailFragment = (MessageDetailFragment) Fragment.instantiate(this,
                MessageDetailFragment.class.getName(), data);
        contentFragment = messageDetailFragment;

        setContentFragment(messageDetailFragment);

    }
}
