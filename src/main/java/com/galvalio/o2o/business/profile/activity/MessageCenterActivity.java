/*
 * Hosts the message center list as a MessageCenterFragment and adds a settings text button on the
 * right of the title bar. newIntent and buildIntent build the same launch intent, with
 * FLAG_ACTIVITY_NEW_TASK for non-Activity contexts. addRightTitleView creates the button once and
 * hands its clicks to MessageCenterActivity$1.
 */
package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.MessageCenterFragment;
import com.galvalio.o2o.business.setting.activity.PushSettingActivity;

/**
 * 消息中心
 *
 *
 */
public class MessageCenterActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.message_center_list);
    }

    public static Intent buildIntent(Context context) {
        return newIntent(context);
    }

    public static final Intent newIntent(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is kept in the inherited contentFragment field as well as being shown as
        // content.
        MessageCenterFragment messageCenterFragment = (MessageCenterFragment) Fragment.instantiate(this,
                MessageCenterFragment.class.getName());
        contentFragment = messageCenterFragment;
        setContentFragment(messageCenterFragment);
    }

    private TextView settingTextView;

    @Override
    protected void addRightTitleView() {
        super.addRightTitleView();
        // The null check stops repeated calls from inflating and attaching a second button.
        if (null == settingTextView) {
            // Inflated with no parent, so layout parameters declared on the view's root are not
            // applied here; setRightTitleView decides how the button is placed.
            settingTextView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
            settingTextView.setText(R.string.message_setting_text);
            settingTextView.setOnClickListener(new MessageCenterActivity$1(this));
            setRightTitleView(settingTextView);
        }
    }

}
