/*
 * Fetches one dish for a store from the lucky-dishes API. It shows the dish's name, price and
 * rounded photo, plus a verdict text chosen by comparing the price with half the average cost
 * passed in the intent. Each fetch runs on open and again on every tap of the action button.
 * During a fetch the button is disabled and a progress dialog is shown until the response returns.
 * The dialog is created lazily, reused, and dismissed on destroy. The title-bar back button closes
 * the screen, and resume and pause are reported to the analytics agent.
 */
package com.mirero.app.wanhui.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.net.InfoAPILuckyDishes;
import com.mirero.app.wanhui.utils.EmptyBitmapProcessor;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.mirero.uicomp.widget.squareimage.SquareImage;

public class LuckyDishes extends Activity implements View.OnClickListener {
	public static final String INTENT_EXTRA_STORE_ID = "storeid";

	public static final String INTENT_EXTRA_AVERAGE_COST = "averagecost";

	private ProgressiveDialog mProgressiveDialog;

	private String mStoreId;
	
	private int mAverageCost;

	private Button mActionView;

	private SquareImage mPhotoView;

	private TextView mNameView;

	private TextView mPriceView;

	private TextView mResultView;

	private DisplayImageOptions mDefaultRoundBigDisplayOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_lucky_dishes);
		mStoreId = getIntent().getStringExtra(INTENT_EXTRA_STORE_ID);
		// A missing extra gives 0, which makes the threshold below 0, so any nonnegative price
		// shows the lucky text.
		mAverageCost = getIntent().getIntExtra(INTENT_EXTRA_AVERAGE_COST, 0);
		
		// Corners are rounded by default_rounded_corner_radius. The options cache in memory and on
		// disk, and RGB_565 uses half the per-pixel memory of ARGB_8888.
		BitmapDisplayerImpl roundedBitmapDisplayerImpl = new BitmapDisplayerImpl(
				DisplayShape.ROUND, DisplayAnim.NONE, 0);
		roundedBitmapDisplayerImpl.setRoundPixels(getResources()
				.getDimensionPixelSize(R.dimen.default_rounded_corner_radius));
		mDefaultRoundBigDisplayOptions = new DisplayImageOptions.Builder()
				.displayer(roundedBitmapDisplayerImpl)
				.showImageOnLoading(R.drawable.default_photo_large_round_layer)
				.showImageForEmptyUri(
						R.drawable.default_photo_large_round_layer)
				.cacheInMemory(true).cacheOnDisc(true)
				.postProcessor(new EmptyBitmapProcessor())
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Views must be bound first, because tryAgain disables mActionView straight away.
		initViews();
		
		tryAgain();
	}


	private void initViews() {
		((TextView) findViewById(R.id.title_bar_title))
				.setText(R.string.store_food_lucky_dishes);
		ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setOnClickListener(this);

		mPhotoView = (SquareImage) findViewById(R.id.iv_lucky_photo);
		mNameView = (TextView) findViewById(R.id.tv_lucky_name);
		mPriceView = (TextView) findViewById(R.id.tv_lucky_price);
		mResultView = (TextView) findViewById(R.id.tv_lucky_result);
		mActionView = (Button) findViewById(R.id.btn_action);
		mActionView.setOnClickListener(this);
	}

	
	private void tryAgain() {
		// Stays disabled until the response arrives, so taps cannot start a second request while
		// one is pending.
		mActionView.setEnabled(false);
		showProgressDialog();

		final InfoAPILuckyDishes api = new InfoAPILuckyDishes(mStoreId);

		WandaHttpResponseHandler whr = new WandaHttpResponseHandler(api,
				new BasicResponse.APIFinishCallback() {

					@Override
					public void OnRemoteApiFinish(BasicResponse response) {
						// A response that arrives after the activity started finishing touches no
						// views.
						if (isFinishing()) {
							return;
						}

						mActionView.setEnabled(true);
						dismissProgressDialog();

						// Status 0 counts as success; any other status shows the response's msg in
						// a short toast, and the previous dish stays on screen.
						if (response.status == 0) {
							InfoAPILuckyDishes.InfoAPILuckyDishesListResponse r = (InfoAPILuckyDishes.InfoAPILuckyDishesListResponse) response;
							mNameView.setText(r.mDishes.getName());
							mPriceView.setText(PriceUtil.moneyDescription(r.mDishes.getPrice()));
							ImageLoader
	                            .getInstance()
	                            .displayImage(
	                                    new PictureUtils.NetPicture(r.mDishes.getPhoto()).getUrl(1),
	                                    mPhotoView, mDefaultRoundBigDisplayOptions);
							// mAverageCost / 2 is integer division. With an average cost of 75 the
							// threshold is 37, so a price of 37 shows the lucky text and 36 shows
							// the unlucky one.
							String s = r.mDishes.getPrice() >= (mAverageCost / 2) ? LuckyDishes.this.getString(R.string.lucky_dishes_info) : LuckyDishes.this.getString(R.string.unlucky_dishes_info);
							mResultView.setText(s);
						} else {
							Toast.makeText(getApplicationContext(),
									response.msg, Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
		WandaRestClient.execute(api);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(LuckyDishes.this.getClass().getSimpleName()); 
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(LuckyDishes.this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Closes a dialog that is still showing when the activity goes away, then drops the
		// reference.
		dismissProgressDialog();
		mProgressiveDialog = null;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.title_bar_left_btn == id) {
			this.finish();
		} else if(R.id.btn_action == id) {
			tryAgain();
		}
	}


	private void initProgressDialog() {
		// Created once and reused by every later fetch.
		if (null == mProgressiveDialog) {
			mProgressiveDialog = new ProgressiveDialog(this);
			mProgressiveDialog.setMessage(R.string.loading);
		}
	}

	private void showProgressDialog() {
		// No dialog is created or shown once the activity is finishing.
		if (isFinishing()) {
			return;
		}

		initProgressDialog();
		if (!mProgressiveDialog.isShowing()) {
			mProgressiveDialog.show();
		}
	}

	private void dismissProgressDialog() {
		// Does nothing when no dialog was ever created or it is already hidden.
		if (null != mProgressiveDialog && mProgressiveDialog.isShowing()) {
			mProgressiveDialog.dismiss();
		}
	}
	
	
	public static Intent buildIntent(Context context, String storeId, int averageCost) {
		Intent intent = new Intent(context, LuckyDishes.class);
		intent.putExtra(INTENT_EXTRA_STORE_ID, storeId);
		intent.putExtra(INTENT_EXTRA_AVERAGE_COST, averageCost);
		return intent;
	}
	

}
