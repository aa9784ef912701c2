/*
 * Shows the verification screen in VerifyKuaiQianFragment with the back key ignored, a blank left
 * title view, and a right title action whose label depends on the extras. Two launch paths set
 * those extras: startWithSkip adds "skipConsolidate" to a caller bundle, giving a skip label that
 * the value 1 covers with an empty ImageView, while startWithPendingIntent sets "showCancelBtn" to
 * true and may attach a "pending_intent". Tapping the action reports one event and finishes; when
 * "showCancelBtn" is false it first starts "pending_intent" if one is present.
 */
package com.galvalio.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.account.R;
import com.galvalio.account.fragment.VerifyKuaiQianFragment;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.stat.StatReporter;
import com.galvalio.o2o.stat.event.StatEvent;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;

/** 快钱验证页面 */
public class VerifyKuaiQianActivity extends BaseAsyncActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatReporter.report(new StatEvent("PUB_LOGINVERIFY_SW"), StatTracker.defaultTracker);
		
		// The left title slot is given a blank ImageView instead of a clickable view.
		setLeftTitleView(new ImageView(this));
		fragment = (BaseFragment) Fragment.instantiate(this, VerifyKuaiQianFragment.class.getName(), getIntent().getExtras());
		showFragment(fragment);
	}

	/** 添加标题另一边的按钮 */
	@Override
	protected void addRightTitleView() {
		super.addRightTitleView();
		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
		final Bundle bundle = getIntent().getExtras();
		// With no extras the text view is never set as the right title view, although the click
		// listener below is still attached to it.
		if (bundle != null) {
			// 这里设置默认的布局状态，如果都没有修改，就以默认状态的布局来显示
			setRightTitleView(textView);
			// 需要显示取消按钮时显示“取消”，否则显示“跳过”
			if(bundle.getBoolean("showCancelBtn"))
			{
				// Cancel wins over skip: when "showCancelBtn" is true, "skipConsolidate" is not
				// looked at.
				textView.setText(R.string.cancel_verify);
			}
			else
			{
				textView.setText(R.string.skip_verify);
				// Example: startWithSkip(ctx, b, 1) leaves "showCancelBtn" absent (false), labels
				// the text "skip", then sets an empty ImageView as the right title view after the
				// text view; with flag 0 the text view stays.
				if(bundle.getInt("skipConsolidate") == 1)
				{
					ImageView imageView = new ImageView(this);
					setRightTitleView(imageView);
				}
			}
		}
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				NBSEventTrace.onClickEvent(v);
				// The extras are read again at click time instead of reusing the bundle captured
				// above.
				Bundle bundle = getIntent().getExtras();
				// Only the skip path forwards to the stored intent; on the cancel path the screen
				// just finishes.
				if(bundle != null && !bundle.getBoolean("showCancelBtn"))
				{
					Intent pendingIntent = bundle.getParcelable("pending_intent");
					if(pendingIntent != null)
					{
						/** 跳转跳过的意图 */
						startActivity(pendingIntent);
					}
				}
				// The same "VERIFYSKIP" event is reported for cancel and for skip.
				StatReporter.report(new StatEvent("PUB_LOGINVERIFY_VERIFYSKIP"), StatTracker.defaultTracker);
				finish();
			}
		});
	}
	
	// forbide from handle back key
	@Override
	public void onBackPressed()
	{
		return;
	};

	@Override
	protected String getTitleText() {
		return ResourceUtils.getString(R.string.login_verify_kuaiqian);
	};

	public static void start(Context context, Bundle bundle, int flag) {
		startWithSkip(context, bundle, flag);
	}

	public static void launch(Context context, Bundle bundle, int flag) {
		startWithSkip(context, bundle, flag);
	}

	public static void start(Context context, Intent intent) {
		startWithPendingIntent(context, intent);
	}

	public static void startWithSkip(Context context, Bundle bundle, int flag) {
		Intent intent = new Intent(context, VerifyKuaiQianActivity.class);
		if(!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The caller's bundle is changed in place before being copied into the intent, so the
		// caller sees "skipConsolidate" in it afterwards; bundle must not be null.
		bundle.putInt("skipConsolidate", flag);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void startWithPendingIntent(Context context, Intent intent) {
		Intent rootIntent = new Intent(context, VerifyKuaiQianActivity.class);
		if(!(context instanceof Activity)) {
			rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		Bundle bundle = new Bundle();
		// This path always sets "showCancelBtn" true, so the title reads "cancel" and the title
		// action never starts the pending intent.
		bundle.putBoolean("showCancelBtn", true);
		rootIntent.putExtras(bundle);
		// A null intent leaves "pending_intent" absent.
		if(intent != null)
		{
			rootIntent.putExtra("pending_intent", intent);
		}
		context.startActivity(rootIntent);
	}
	
}
