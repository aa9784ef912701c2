/*
 * Shows the message center as a single-fragment screen. onCreate builds a MyMessageListFragment
 * and installs it as content, and setupRightTitle puts a settings text button in the title bar.
 * start and launch open the screen directly, while createIntent and buildIntent return the same
 * intent for callers that start it themselves.
 */
package com.galvalio.o2o.business.profile.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.MyMessageListFragment;
import com.galvalio.o2o.business.setting.activity.PushSettingActivity;

/**
 * 消息列表
 * 
 */
public class MyMessageListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return this.getString(R.string.message_center_list);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyMessageListActivity.class);
        // Android will not start an activity from a non-Activity context, such as an Application
        // or Service, unless FLAG_ACTIVITY_NEW_TASK is set, because that context has no task of
        // its own.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Alias of start with identical behavior.
     */
    public static void launch(Context context) {
        start(context);
    }
    
    /**
     * Builds the intent that start would fire, applying the same new-task rule, but does not start
     * it.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyMessageListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent buildIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created by class name with a null bundle, so it gets no arguments and
        // any extras on this activity's intent stay there.
        fragment = (MyMessageListFragment) Fragment.instantiate(this, MyMessageListFragment.class.getName(), null);
        setContentFragment(fragment);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void setupRightTitle() {
        super.setupRightTitle();
        // The view is inflated with a null parent because setRightTitleView attaches it, which is
        // why the InflateParams lint warning is suppressed.
        TextView mySubscriber = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
        mySubscriber.setText(R.string.message_setting_text);
        mySubscriber.setOnClickListener(new MessageSettingClickListener(this));
        setRightTitleView(mySubscriber);
    }

}
