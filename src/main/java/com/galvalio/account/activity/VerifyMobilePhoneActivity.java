/*
 * Shows the phone verification screen in VerifyMobilePhoneFragment, whose arguments are the extras
 * assembled by start: the account manager's current phone number, an optional third-party openId,
 * the third-party sign id and an optional pending intent.
 */
package com.galvalio.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.fragment.VerifyMobilePhoneFragment;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.mirero.base.utils.ResourceUtils;

/** 手机号码验证activity */
public class VerifyMobilePhoneActivity extends BaseAsyncActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment = (BaseFragment) Fragment.instantiate(this, VerifyMobilePhoneFragment.class.getName(), getIntent().getExtras());
		showFragment(fragment);
	}

	@Override
	protected String getTitleText() {
		return ResourceUtils.getString(R.string.label_txt_mobile_verify);
	};

	// 支持传入一个要处理的意图
	public static void start(Context context, String thirdOpenId, int thirdSignId, Intent pendingIntent) {
		Intent intent = new Intent(context, VerifyMobilePhoneActivity.class);
		// The phone number comes from the account manager at launch time, not from the caller.
		intent.putExtra("phone_number", GalvalioAccountManager.getInstance().getUserPhone());
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// A null or empty openId leaves "thirdOpenId" out entirely, while "thirdSignId" below is
		// always written, even when it is 0.
		if (!TextUtils.isEmpty(thirdOpenId)) 
		{
			// 第三方账号的 openId
			intent.putExtra("thirdOpenId", thirdOpenId);
		}
		intent.putExtra("thirdSignId", thirdSignId);
		if(pendingIntent != null)
		{
			intent.putExtra("pending_intent", pendingIntent);
		}
		context.startActivity(intent);
	}
}
