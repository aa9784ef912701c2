/*
 * Hosts the registration screen: onCreate reports a statistics event and shows a RegisterFragment
 * whose arguments are the launching intent's extras, so the "phone_number" value written by the
 * static starters reaches it. The title bar's right-hand text opens LoginActivity and registers
 * loginListener with the account manager, so a later successful login closes this screen. start
 * and startWithPhone build the intent, and both launch overloads only delegate to them.
 */
package com.galvalio.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.account.fragment.RegisterFragment;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.stat.StatReporter;
import com.galvalio.o2o.stat.event.StatEvent;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResourceUtils;

/**
 * 注册
 */
public class RegisterActivity extends BaseAsyncActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatReporter.report(new StatEvent("PUB_REGHOME_SW"), StatTracker.defaultTracker);
		// The intent extras become the fragment's arguments unchanged, so whatever "phone_number"
		// the caller chose is what RegisterFragment reads.
		fragment = (BaseFragment) Fragment.instantiate(this, RegisterFragment.class.getName(), getIntent().getExtras());
		showFragment(fragment);
	}
	
	/** 添加标题另一边的按钮 */
	@Override
	protected void addRightTitleView() {
		super.addRightTitleView();
		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
		textView.setText(R.string.login_login_account);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
            {
			    NBSEventTrace.onClickEvent(v);
			    LoginActivity.start(RegisterActivity.this);
		        // The listener is registered on each tap, after LoginActivity has been asked to
		        // start; tapping twice registers it twice.
		        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
			}
		});
		setRightTitleView(textView);
	}

	@Override
	protected String getTitleText() {
		return ResourceUtils.getString(R.string.login_free_register);
	};

	@Override
	public void onResume() {
	    super.onResume();
	}
	
	
	// login listeners
    private LoginListener loginListener = new LoginListener() {

        @Override
        public void onSuccess(WandaAccountModel t) 
        {
            // Closes registration once a login started from this screen succeeds; onFailure and
            // onCancel do nothing, so the screen stays open in those cases.
            RegisterActivity.this.finish(); 
        }

        @Override
        public void onFailure(String why)
        {
            
        }

        @Override
        public void onCancel()
        {
            
        }

    };
	
	
	public static void start(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		// An empty string is stored rather than leaving the extra out, so the fragment receives ""
		// instead of no value.
		intent.putExtra("phone_number", "");
        // A non-Activity context such as the application has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
		context.startActivity(intent);
	}

    public static void launch(Context context) {
        start(context);
    }

    public static void launch(Context context, String phone) {
        startWithPhone(context, phone);
    }

    /**
     * Same as start, but the given phone is stored as passed, null included.
     */
    public static void startWithPhone(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone_number", phone);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
	
}
