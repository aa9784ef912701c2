/*
 * Shows the signed-in member's card: a greeting with the grade name, the point balance, a
 * grade-colored background and a CODE_128 barcode. The barcode is fetched from the network on each
 * resume, when the refresh view is tapped, and whenever the countdown started after a successful
 * fetch runs out. Grade and point fields come from the global user-extend model and are redrawn by
 * update() at create time and whenever the local broadcast USEREXTENDCHANGED arrives. initViews
 * must run before update() or any refresh, because both write to the view fields it assigns.
 */
package com.mirero.app.wanhui.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.UserExtend;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.InfoAPIEMembercard;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.UserGradeUtil;
import com.mirero.app.wanhui.widget.CountDownButton;
import com.mirero.app.wanhui.widget.RoundProgressTextView;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.sdk.zxing.widget.BarcodeView;
import com.mirero.uicomp.widget.squareimage.RectangleImage;

public class MemberCardActivity extends Activity implements View.OnClickListener, CountDownButton.OnCountDownListener {
	private TextView mWelcomeView;
	private TextView mPointView;
	private BarcodeView mBarcodeView;
	private RoundProgressTextView mRefreshView;
	private RectangleImage mBarcodeContainer;
	/**
	 * Color resource for the two countdown tip texts. It starts at the grade-0 color and update()
	 * replaces it with the member's grade color.
	 */
	private int mTextColorResId;
	private TextView mTitleTipView;
	private TextView mExceptionTipView;
	private CountDownButton mCountDownView;
	private TextView mCountDownTip1View;
	private TextView mCountDownTip2View;
	private LinearLayout mCountDownTipContainer;
	private UserExtendBroadCastReceiver mUserExtendReceiver;
	/**
	 * Static, so the asset font is loaded once per process and reused by later instances of this
	 * activity.
	 */
	private static Typeface sTypeface;
	private LocalBroadcastManager mBroadcastManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.membercard_activity);
		mUserExtendReceiver = new UserExtendBroadCastReceiver();
		mBroadcastManager = LocalBroadcastManager.getInstance(MainApp.getInst().getApplicationContext());
		// This registration is undone in onDestroy. The action string must match the one checked
		// again in onReceive.
		mBroadcastManager.registerReceiver(mUserExtendReceiver, 
				new IntentFilter("com.mirero.app.wanhui.USEREXTENDCHANGED"));
		if (null == sTypeface) {
			sTypeface = Typeface.createFromAsset(getAssets(), "font/digifaw.ttf");
		}
		mTextColorResId = UserGradeUtil.getInstance(this).getGradeTextColorResId(0);
		// Both models are null-checked before syncing, and update() below checks
		// mUserExtendModel as well.
		if (null != Global.getInst().mUserExtendModel) {
			// Asks both models to refresh from the network, but update() below draws from what the
			// model holds right now. A refreshed user extend reaches the screen only through a
			// USEREXTENDCHANGED broadcast.
			Global.getInst().mUserExtendModel.forceSyncFromNetwork();
		}
		if (null != Global.getInst().mMemberCardModel) {
		    Global.getInst().mMemberCardModel.forceSyncFromNetwork();
		}
		initViews();
		update();
	}
	@Override
	protected void onResume() {
		// onCreate does not fetch the barcode, so this call covers the first display as well as
		// every return to the screen. It passes the same type value 2 used by the refresh view and
		// the countdown.
		refreshMemberBarCode(2);
		super.onResume();
	}
	
    private void initViews() {
        TextView title = (TextView)findViewById(R.id.title_bar_title);
        title.setText(R.string.member_card_title);
        ImageButton imageButton = (ImageButton) findViewById(R.id.title_bar_left_btn);
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setOnClickListener(this);
        findViewById(R.id.ll_member_card_point).setOnClickListener(this);
        findViewById(R.id.ll_member_card_ticket).setOnClickListener(this);
        findViewById(R.id.ll_member_card_right).setOnClickListener(this);
        findViewById(R.id.ll_member_card_upgrade).setOnClickListener(this);
        mWelcomeView = (TextView) findViewById(R.id.tv_welcome);
        mPointView = (TextView) findViewById(R.id.tv_member_card_point_value);
        mBarcodeContainer = (RectangleImage) findViewById(R.id.iv_member_card_barcode_bg);
        mTitleTipView = (TextView) findViewById(R.id.tv_member_card_title_tip);
        mCountDownTip1View = (TextView) findViewById(R.id.tv_member_card_count_down_tip1);
        mCountDownTip2View = (TextView) findViewById(R.id.tv_member_card_count_down_tip2);
        mExceptionTipView = (TextView) findViewById(R.id.tv_member_card_exception_tip);
        mBarcodeView = (BarcodeView) findViewById(R.id.iv_member_card_barcode_view);
        mBarcodeView.setBarcodeFormat(BarcodeView.Format.CODE_128);
        mRefreshView = (RoundProgressTextView) findViewById(R.id.tv_member_card_scan_code_refresh);
        mRefreshView.setCricleColor(Color.TRANSPARENT);
        mRefreshView.setCricleProgressColor(Color.WHITE);
        mRefreshView.setProgressDrawable(R.drawable.member_card_progress_highlight);
        mCountDownTipContainer = (LinearLayout) findViewById(R.id.ll_member_card_count_down_tip);
        mCountDownView = (CountDownButton) findViewById(R.id.btn_member_card_count_down_tip);
        // With the activity as listener, countdown ticks go through getCountDownUpdateText and the
        // end of the countdown starts a new barcode fetch.
        mCountDownView.setOnCountDownListener(this);
        mCountDownView.setTypeface(sTypeface);
        mRefreshView.setOnClickListener(this);
    }
	
	private RequestHandle refreshMemberBarCode(int eMemberType) {
		RequestHandle handle = null;
		
		// Hides the old barcode and countdown and shows the loading tip before anything else, so a
		// stale code is not shown while a request is pending or after it fails.
		mCountDownTipContainer.setVisibility(View.INVISIBLE);
		mBarcodeView.setVisibility(View.GONE);
		// 正在加载数据中
		mExceptionTipView.setText(R.string.scan_code_loading_tip);
		mExceptionTipView.setVisibility(View.VISIBLE);
		// Resets the progress ring to empty for the new cycle.
		mRefreshView.setProgress(0L);
		
		// With no network, no request is made, the loading tip is swapped for the failure tip, and
		// the method returns null.
		if(!NetworkUtils.isNetworkAvaliable(this)) {
			mExceptionTipView.setText(R.string.scan_code_failed_tip);
 			mCountDownTipContainer.setVisibility(View.INVISIBLE);
		} else	{
			InfoAPIEMembercard api = new InfoAPIEMembercard(eMemberType);
			new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
				
				@Override
				public void OnRemoteApiFinish(BasicResponse response) {
					// The response may arrive after the user has left the screen; returning here
					// leaves the finishing activity's views untouched.
					if(isFinishing()) {
						return;
					}
					
					// Status 0 counts as success, and only then is the response cast to the
					// membercard response type to read mCode.
					if (0 == response.status) {
						mCountDownTipContainer.setVisibility(View.VISIBLE);
						InfoAPIEMembercard.InfoAPIEMembercardResponse resp = (InfoAPIEMembercard.InfoAPIEMembercardResponse) response;
						mBarcodeView.setCode(resp.mCode);
						mExceptionTipView.setVisibility(View.GONE);
						mBarcodeView.setVisibility(View.VISIBLE);
						// Starts the next cycle: when the countdown finishes, OnCountDownFinished
						// calls refreshMemberBarCode again.
						mCountDownView.startCountDown();
					} else {
						mBarcodeView.setVisibility(View.GONE);
						mExceptionTipView.setText(R.string.scan_code_failed_tip);
						mExceptionTipView.setVisibility(View.VISIBLE);
						mCountDownTipContainer.setVisibility(View.INVISIBLE);
						
						// On failure the server's own message text from the response is shown.
						Toast.makeText(MemberCardActivity.this, 
								response.msg, Toast.LENGTH_SHORT).show();
					}
				}
			});

			handle = WandaRestClient.execute(api);
		}
		
		// null when offline, otherwise the handle returned by WandaRestClient.execute.
		return handle;
	}
	
	private void update() {
		// The model itself may be null. Then nothing is redrawn and the views keep their earlier
		// text and colors.
		UserExtend ue = null != Global.getInst().mUserExtendModel
				? Global.getInst().mUserExtendModel.getUserExtend() : null;
		if (null != ue) {
			mWelcomeView.setText(getString(R.string.member_card_welcome_msg,
					ue.getGradeName()));
			mPointView.setText(PriceUtil.pointDescription(ue.getPoint()));
			mBarcodeContainer.setBackgroundResource(UserGradeUtil
					.getInstance(MemberCardActivity.this).getScanCodeBgResId(
							ue.getGrade()));
			// The grade's text color is kept in the field and applied to both countdown tips.
			mTextColorResId = UserGradeUtil.getInstance(MemberCardActivity.this)
					.getGradeTextColorResId(ue.getGrade());
			mCountDownTip1View.setTextColor(getResources().getColor(
					mTextColorResId));
			mCountDownTip2View.setTextColor(getResources().getColor(
					mTextColorResId));
			// Platinum is matched by turning the platinum grade name string into its grade value.
			// For that grade the countdown and title tip are drawn in black.
			if (ue.getGrade() == UserGradeUtil
					.getInstance(MemberCardActivity.this).getGradeValue(
							getString(R.string.user_grade_platinum_member_name))) {
				mCountDownView.setTextColor(getResources().getColor(
						R.color.black));
				mTitleTipView.setTextColor(getResources().getColor(
						R.color.black));
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (R.id.title_bar_left_btn == id) {
			finish();
		} else if (R.id.ll_member_card_right == id) {
			// Each card entry logs an analytics event before it navigates, and the refresh view
			// logs one before it fetches again.
			MobclickAgent.onEvent(this, "CARD_PRIVILEGE");
			RedirectUtils.jump(MemberCardActivity.this, 23, null);
		} else if(R.id.ll_member_card_upgrade == id) {
			MobclickAgent.onEvent(this, "CARD_PLAN");
	        RedirectUtils.jump(MemberCardActivity.this, 24, null);
		} else if(R.id.ll_member_card_point == id) {
			MobclickAgent.onEvent(this, "CARD_POINTS");
			startActivity(PointsDetails.buildIntent(this));
		} else if(R.id.ll_member_card_ticket == id) {
			MobclickAgent.onEvent(this, "CARD_COUPON");
			startActivity(TicketPackage.buildIntent(this));
		} else if (R.id.tv_member_card_scan_code_refresh == id) {
			MobclickAgent.onEvent(this, "CODE_REFRESH");
			refreshMemberBarCode(2);
		}
	}
	/**
	 * A non-static inner class, so it can call update() on this activity. The action is checked
	 * again here even though the filter only admits USEREXTENDCHANGED.
	 */
	class UserExtendBroadCastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Skips the redraw once the activity is finishing, because the receiver stays
			// registered until onDestroy.
			if (isFinishing()) {
				return;
			}
			if ("com.mirero.app.wanhui.USEREXTENDCHANGED".equals(intent.getAction())) {
				update();
			}
		}
	}
    @Override
    protected void onDestroy() {
        super.onDestroy();        
        // Unregisters the receiver registered in onCreate, so the local broadcast manager stops
        // holding this activity.
        if(mUserExtendReceiver != null) {
            mBroadcastManager.unregisterReceiver(mUserExtendReceiver);
        }
    }
	public static Intent buildIntent(Context context) {
		return new Intent(context, MemberCardActivity.class);
	}

	/**
	 * Each finished countdown fetches a new barcode, and a successful fetch starts the next
	 * countdown. The loop goes on until a fetch fails or the activity is finishing.
	 */
	@Override
	public void OnCountDownFinished() {
	    refreshMemberBarCode(2);
	}

	@Override
	public CharSequence getCountDownUpdateText(long totalSecond, long pass) {
		// The ring follows the countdown only while a barcode is shown; after a failed fetch it
		// stays at the 0 set in refreshMemberBarCode.
		if(mBarcodeView.getVisibility() == View.VISIBLE) {
			mRefreshView.setMaxinumProgress(totalSecond);
			mRefreshView.setProgress(pass);
		}
		// Returns the remaining seconds as the button text. For example, totalSecond 60 and pass
		// 15 give "45".
		return Long.toString(totalSecond - pass);
	}
	@Override
	public CharSequence getCountDownFinishedText() {
		return null;
	}
}
