/*
 * Login screen that hosts LoginFragment with its launch extras and offers a register link in the
 * title bar. Every static starter ends in startLoginWithAction or startNormalLogin. These put the
 * phone number, an optional pending intent for after login, and either an optional action or the
 * login_to_normal marker on the intent. The register link launches registration with that pending
 * intent and adds a listener whose success closes this screen. Activity results are handed on to
 * the LoginFragment.
 */
package com.galvalio.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.listener.RegisterListener;
import com.galvalio.account.fragment.LoginFragment;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;

public class LoginActivity extends BaseAsyncActivity {


	/**
	 * Only success acts: it closes the login screen after registration succeeds, and a failure
	 * leaves the screen open.
	 */
	private RegisterListener registerListener = new RegisterListener() {

		@Override
		public void onFail(String code) {

		}

		@Override
		public void onSuccess() {
			LoginActivity.this.finish();
		}
	};

	/** The phone number last typed on a login page, shared by the pages of this screen. */
	private String phoneNumber;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Seeded from the phone_number extra, which may be null.
		phoneNumber = getIntent().getStringExtra("phone_number");
		mainFragment = (BaseFragment) Fragment.instantiate(this, LoginFragment.class.getName(), getIntent().getExtras());
		showFragment(mainFragment);
	}

	@Override
	protected void addRightTitleView() {
		super.addRightTitleView();
		TextView tv = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
		tv.setText(R.string.login_free_register);
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				Intent intent = null;
				// Any pending intent given to the login starters is passed on to registration;
				// without one, null is passed.
				if (null != getIntent()) {
					Bundle bundle = getIntent().getExtras();
					if (null != bundle) {
						intent = (Intent) bundle.getParcelable("pending_intent");
					}
				}
				GalvalioAccountManager.getInstance().launchRegister(v.getContext(), intent);
				// Added on every click; its success callback finishes this screen.
				GalvalioAccountManager.getInstance().addRegisterListener(registerListener);
				Bundle bundle =getIntent().getExtras();
				if(bundle != null){
					String action = bundle.getString("login_to_normal");
					// Screens opened by startNormalLogin carry this marker and close as soon as
					// registration is launched, rather than staying behind it.
					if(!TextUtils.isEmpty(action) && action.equals("com.galvalio.o2o.login")){
						finish();
					}
				}

			}
		});
		setRightTitleView(tv);
	}

	@Override
	protected String getTitleText() {
		return ResourceUtils.getString(R.string.login_login_account);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * 默认登陆页
	 */
	public static void start(Context context) {
		// The null resolves to start(Context, Intent), so the default login opens with the account
		// manager's stored phone and no pending intent or action.
		start(context, null);
	}

	public static void launch(Context context) {
		start(context);
	}

	public static void start(Context context, String phoneNumber, Intent pendingIntent) {
		startWithIntent(context, phoneNumber, pendingIntent);
	}

	public static void startWithPhone(Context context, String phoneNumber) {
		startWithIntent(context, phoneNumber, null);
	}

	public static void startLogin(Context context, String phoneNumber, Intent pendingIntent) {
		startWithIntent(context, phoneNumber, pendingIntent);
	}

	/**
	 * 默认登陆页，带登陆后跳转的intent
	 */
	public static void start(Context context, Intent pendingIntent) {
		startWithIntent(context, GalvalioAccountManager.getInstance().getUserPhone(), pendingIntent);
	}

	/**
	 * 指定手机号和跳转intent的登陆页
	 */
	public static void startWithIntent(Context context, String phoneNumber, Intent pendingIntent) {
		startLoginWithAction(context, phoneNumber, pendingIntent, null);
	}

	/**
	 * 快速登陆页
	 */
	public static void startQuickLogin(Context context, String phoneNumber, Intent pendingIntent) {
		startLoginWithAction(context, phoneNumber, pendingIntent, "com.galvalio.o2o.login.quick");
	}

	public static void startNormalLogin( Context context,String phoneNumber) {
		Intent intent = new Intent(context, LoginActivity.class);

		// Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("login_to_normal", "com.galvalio.o2o.login");
		intent.putExtra("phone_number", phoneNumber);
		context.startActivity(intent);
	}


	public static void startLoginWithAction(Context context, String phoneNumber, Intent pendingIntent, String action) {
		Intent intent = new Intent(context, LoginActivity.class);
		// With an empty action the intent carries none; startQuickLogin is the starter that sets
		// one.
		if (!TextUtils.isEmpty(action)) {
			intent.setAction(action);
		}
		intent.putExtra("phone_number", phoneNumber);

		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The pending intent is added only when given, so without one the register click reads
		// null for it.
		if (null != pendingIntent) {
			intent.putExtra("pending_intent", pendingIntent);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach the fragment only when it is a LoginFragment, and only after the base
		// class has seen them.
		if (mainFragment instanceof LoginFragment) {
			((LoginFragment) mainFragment).dispatchActivityResult(requestCode, resultCode, data);
		}
	}


}
