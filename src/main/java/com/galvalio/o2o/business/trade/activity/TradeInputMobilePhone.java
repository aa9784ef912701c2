/*
 * Activity that hosts TradeInputMobilePhoneFragment, shows a caller-supplied title and adds a
 * "complete" button on the right of the title bar. startForResult builds the intent with the title
 * under "extra_title". onCreate builds the fragment from the intent extras, and getTitleText reads
 * the title back. The title button's listener, TradeInputMobilePhone$1, reaches the fragment
 * through getInputFragment to submit the number.
 */
package com.galvalio.o2o.business.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.TradeInputMobilePhoneFragment;

public class TradeInputMobilePhone extends GalvalioBaseAsyncActivity {

	/**
	 * Created lazily in onCreateMenu and kept, so the button is built at most once per activity.
	 */
	private TextView rightTitleView;
	
	public TradeInputMobilePhone() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment receives all intent extras as its arguments, including "extra_title".
		mFragment = (BaseFragment) Fragment.instantiate(this, TradeInputMobilePhoneFragment.class.getName(),
				getIntent().getExtras());

		replaceFragment(mFragment);// 将Fragment显示到Activity
	}

	// lets the title button listener reach the fragment
	BaseFragment getInputFragment() {
		return mFragment;
	}

	@Override
	protected String getTitleText() {
		// Returns null when the activity was started without the title extra.
		return getIntent().getStringExtra("extra_title");
	}
	
	/**
	 * Keeps the "extra_title" key in one place, matching the key read by getTitleText.
	 */
	private static Intent createIntent(Context context, String title){
		Intent intent = new Intent(context, TradeInputMobilePhone.class);
		intent.putExtra("extra_title", title);
		return intent;
	}
	
	@Override
	protected void onCreateMenu() {
		super.onCreateMenu();
		// The null check stops repeated onCreateMenu calls from inflating a second button or
		// attaching another listener.
		if (rightTitleView == null) {
			rightTitleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
			rightTitleView.setText(R.string.complete);
			rightTitleView.setOnClickListener(new TradeInputMobilePhone$1(this));
			setRightTitleView(rightTitleView);
		}
	}
	
	/**
	 * 启动页面，传递标题栏文字
	 * @param fragment
	 * @param requestCode
	 * @param title
	 */
	public static void startForResult(Fragment fragment, int requestCode, String title) {
		FragmentActivity activity = fragment.getActivity();
		// A fragment not attached to an activity returns null here; in that case nothing is
		// started and the caller gets no signal.
		if (activity != null) {
			Intent intent = createIntent(activity, title);
			fragment.startActivityForResult(intent, requestCode);
		}
	}

}
