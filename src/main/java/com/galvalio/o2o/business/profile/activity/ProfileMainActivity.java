/*
 * Hosts the user's own profile page. onCreate builds a ProfileFragment from the launch extras and
 * shows it. setupRightTitle puts a message entry view in the title bar, with an icon that shows
 * whether a new message is flagged. A click on that view goes through ProfileMainActivity$1 to
 * openMessageCenter, which clears the new-message flag and push state, then opens the message
 * center behind a login check.
 */
package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.MessageFlags;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.activity.title.MessageEntryView;
import com.galvalio.o2o.business.profile.fragment.ProfileFragment;
import com.galvalio.o2o.push.PushManager;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;

/**
 * 我的页面
 */
public class ProfileMainActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch intent's extras become the fragment's arguments, so caller data reaches
        // ProfileFragment unchanged.
        fragment = (BaseFragment) Fragment.instantiate(this, ProfileFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
    }
    
    @Override
    protected void setupRightTitle() {
        super.setupRightTitle();
        
        MessageEntryView messageView = MessageEntryView.newInstance(this);
        messageView.initView();

        // One horizontal-margin dimension is used for both the right and bottom padding, while
        // left and top stay zero.
        int padding = AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin);
        messageView.setPadding(0, 0, padding, padding);
        // The icon is chosen once, while the title is set up; nothing in this class updates it
        // after the flag changes.
        if(MessageFlags.hasNewMessage()) {
            messageView.setMessageEntryImage(R.drawable.profile_icon_news_has);
        } else {
            messageView.setMessageEntryImage(R.drawable.profile_icon_news);
        }
        messageView.setOnClickListener(new ProfileMainActivity$1(this));
        setRightTitleView(messageView);
    }
    
    void openMessageCenter() {
        // These three clears always run before the launch call, whether or not the user is already
        // logged in.
        MessageFlags.clearNewMessage();
        PushManager.getInstance().clearPushMessages();
        PushManager.getInstance().clearNotifications();
        GalvalioAccountManager.getInstance().launchAfterLogin(this, MessageCenterActivity.buildIntent(this));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.main_title_mine);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileMainActivity.class);
        // A non-Activity context, such as the application context, has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Alias of start with identical behaviour.
     */
    public static void launch(Context context) {
        start(context);
    }

}
