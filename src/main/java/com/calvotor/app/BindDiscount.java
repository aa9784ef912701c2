/*
 * Activity for binding a card or coupon to the user's wallet; the bind type comes from the
 * launching intent. It hosts either a form fragment for cards or coupons, or a scanning fragment
 * opened from the title-bar button. A scanned card number goes through a password dialog before
 * being sent to the wallet. A scanned coupon is sent directly and re-sent with a password if the
 * wallet's failure status asks for one. Success sets RESULT_OK and finishes; leaving from a form
 * sets RESULT_FAIL, while leaving the scanner returns to the form.
 */
package com.calvotor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.trade.wallet.Wallet;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.PhoneUtils;
import com.mirero.sdk.zxing.CaptureActivity;
import com.mirero.sdk.zxing.CaptureActivityOfResult;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.mirero.uicomp.widget.iconview.IconTextView;
import com.calvotor.app.fragments.BindDiscountCard;
import com.calvotor.app.fragments.BindDiscountCoupon;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.util.StringUtils;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;
import com.calvotor.app.widget.InputPassWordDialog;
import com.calvotor.app.widget.SingleInPutDialog;
import com.calvotor.app.widget.TipDialog;

public class BindDiscount extends FragmentGroupActivity implements
CaptureActivityOfResult, View.OnClickListener {

	/**
	 * Intent extra key written by buildIntent and read in onCreate.
	 */
	private static final String INTENT_EXTRA_BIND_TYPE = "bindType";
	private ImageButton mBackView;
	private Button mTakeQuickMarkView;
	private ProgressiveDialog mProgressiveDialog;
	/**
	 * One of the five BIND_TYPE values below; any other value makes initTitle and getFragmentId
	 * throw IllegalArgumentException.
	 */
	public int mBindType;
	public static final int BIND_TYPE_DEBIT_CARD = 0;
	public static final int BIND_TYPE_DISCOUNT_CARD = 1;
	public static final int BIND_TYPE_FREQUENCY_CARD = 2;
	public static final int BIND_TYPE_COUPON_VOUCHER = 3;
	public static final int BIND_TYPE_GIFT_COUPON = 4;

	/** 绑定卡流程 */
	public static final int BIND_CARD_STEP_INDEX = 1;
	/** 绑定券流程 */
	public static final int BIND_COUPON_STEP_INDEX = 2;
	/** 绑定卡流程扫描二维码 */
	public static final int BIND_SECOND_STEP_INDEX = 3;

	/**
	 * Passed as the second argument to StringUtils.replaceCardNumber when a card or coupon number
	 * is shown in a password dialog.
	 */
	public static final int NOT_REPLACE_NUMBER = 6;
	private IconTextView mTitleView;
	/**
	 * These hide Activity.RESULT_OK (-1) inside this class, so callers must compare the returned
	 * code with BindDiscount.RESULT_OK (1) or RESULT_FAIL (2).
	 */
	public static final int RESULT_OK = 1;
	public static final int RESULT_FAIL = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_assist_browser);

		// A missing extra falls back to the debit-card flow.
		mBindType = getIntent().getIntExtra(INTENT_EXTRA_BIND_TYPE,
				BIND_TYPE_DEBIT_CARD);
		// Must run after mBindType is set, because initTitle reads it to choose the title.
		initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private void initView() {
		mBackView = (ImageButton) findViewById(R.id.title_bar_left_btn);
		mBackView.setVisibility(View.VISIBLE);
		mBackView.setImageResource(R.drawable.title_back_selector);
		mBackView.setOnClickListener(this);

		mTitleView = (IconTextView) findViewById(R.id.title_bar_title);

		mTakeQuickMarkView = (Button) findViewById(R.id.title_bar_right_btn);
		mTakeQuickMarkView.setVisibility(View.VISIBLE);
		mTakeQuickMarkView.setTextColor(getResources().getColorStateList(
				com.mirero.uicomp.R.color.white));
		mTakeQuickMarkView.setText(R.string.cinema_my_wallet_bind_by_quickmark);
		mTakeQuickMarkView.setOnClickListener(this);

		// Starts with the title of the form step for this bind type, since the scanner is not open
		// yet.
		initTitle(getFragmentId());

	}

	/**
	 * The scan step hides the scan button and uses the scan title; every other id gets a title
	 * chosen by mBindType, so the id only matters as scan versus not scan.
	 */
	private void initTitle(int id) {

		if (id != BIND_SECOND_STEP_INDEX) {
			mTakeQuickMarkView.setVisibility(View.VISIBLE);
			if (mBindType == BIND_TYPE_DEBIT_CARD) {
				setView(R.string.cinema_my_wallet_bind_debit_card);
			} else if (mBindType == BIND_TYPE_DISCOUNT_CARD) {
				setView(R.string.cinema_my_wallet_bind_discount_card);
			} else if (mBindType == BIND_TYPE_FREQUENCY_CARD) {
				setView(R.string.cinema_my_wallet_frequency_card);
			} else if (mBindType == BIND_TYPE_COUPON_VOUCHER) {
				setView(R.string.cinema_my_wallet_bind_voucher_coupon);
			} else if (mBindType == BIND_TYPE_GIFT_COUPON) {
				setView(R.string.cinema_my_wallet_bind_gift_coupon);
			} else {
				throw new IllegalArgumentException();
			}
		} else {
			mTakeQuickMarkView.setVisibility(View.GONE);
			setView(R.string.cinema_my_wallet_bind_by_quickmark);
		}
	}

	private void setView(int id) {
		mTitleView.setText(id);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int id) {
		Class<? extends Fragment> cls;
		switch (id) {
		case BIND_SECOND_STEP_INDEX:
			cls = CaptureActivity.class;
			break;
		case BIND_CARD_STEP_INDEX:
			cls = BindDiscountCard.class;
			break;
		case BIND_COUPON_STEP_INDEX:
			cls = BindDiscountCoupon.class;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return cls;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int id) {
		// Card and coupon steps replace this empty bundle with their own arguments built from
		// mBindType. The scan step gets two display options for the scanner. Any other id yields
		// an empty bundle.
		Bundle bundle = new Bundle();
		if (id == BIND_CARD_STEP_INDEX) {
			bundle = BindDiscountCard.buildArguments(mBindType);
		} else if (id == BIND_COUPON_STEP_INDEX) {
			bundle = BindDiscountCoupon.buildArguments(mBindType);
		} else if (id == BIND_SECOND_STEP_INDEX) {
			bundle.putBoolean("is_invisible_tip_icon", true);
			bundle.putInt("scan_code_tip_text_size", 16);
		}

		return bundle;
	}

	@Override
	protected int getPrimaryFragmentStubId(int id) {
		return R.id.fragment_stub;
	}

	/**
	 * 根据 不同的步骤 跳转到不同的页面中
	 * 
	 * @return
	 */
	private int getFragmentId() {
		// Debit, discount and frequency cards share the card form; voucher and gift coupons share
		// the coupon form. The initial 1 is always overwritten or an exception is thrown.
		int id = 1;
		switch (mBindType) {
		case BIND_TYPE_DEBIT_CARD:
			id = BIND_CARD_STEP_INDEX;
			break;
		case BIND_TYPE_DISCOUNT_CARD:
			id = BIND_CARD_STEP_INDEX;
			break;
		case BIND_TYPE_FREQUENCY_CARD:
			id = BIND_CARD_STEP_INDEX;
			break;
		case BIND_TYPE_COUPON_VOUCHER:
			id = BIND_COUPON_STEP_INDEX;
			break;
		case BIND_TYPE_GIFT_COUPON:
			id = BIND_COUPON_STEP_INDEX;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return id;
	}

	@Override
	protected void initPrimaryFragment() {
		// The first fragment is the form step for the bind type, never the scanner.
		switchPrimaryFragment(getFragmentId());
		
	}

	/**
	 * 切换到扫码页面
	 * 
	 * @param intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Switches to the scanner without re-reading the new intent's extras, so mBindType is
		// unchanged. Unlike the scan button in onClick, it neither updates the title nor registers
		// this activity as the scan result receiver.
		switchPrimaryFragment(BIND_SECOND_STEP_INDEX);

	}

	/**
	 * 处理扫码结果
	 */
	@Override
	public void getScanCodeResult(String resultText, long timeStamp, String barcodeFormat) {
		// An empty scan returns to the form step and tells the user nothing was read.
		if (TextUtils.isEmpty(resultText)) {
			switchPrimaryFragment(getFragmentId());
			Toast.makeText(getApplicationContext(), R.string.cinema_my_wallet_scan_code_result_null, Toast.LENGTH_SHORT).show();
		} else {
			// Card types go through the password dialog with the codes 2, 1 and 3 handed on to the
			// wallet. Coupon types bind at once, using the scanned text as both id and code. Any
			// other bind type is ignored here.
			switch (mBindType) {
			case BIND_TYPE_DEBIT_CARD:
				showPasswordDislog(resultText, 2);
				break;
			case BIND_TYPE_DISCOUNT_CARD:
				showPasswordDislog(resultText, 1);
				break;
			case BIND_TYPE_FREQUENCY_CARD:
				showPasswordDislog(resultText, 3);
				break;
			case BIND_TYPE_COUPON_VOUCHER:
				bindDiscountCoupon(resultText, resultText, 1);
				break;
			case BIND_TYPE_GIFT_COUPON:
				bindDiscountCoupon(resultText, resultText, 2);
				break;
			}
		}
	}

	/**
	 * 显示密码输入框 输入符密码
	 */
	public void showPasswordDislog(final String cardNumber, final int type) {
		// The number shown is the scanned one after replaceCardNumber. On OK, the dialog's own
		// accountNum is ignored and the original cardNumber is sent with the typed password.
		new InputPassWordDialog.Builder(this)
				.setTitle(R.string.dialog_title_tip)
				.setAccountText(
						R.string.cinema_dialog_account,
						StringUtils.replaceCardNumber(cardNumber,
								NOT_REPLACE_NUMBER))
				.setPassWordText(R.string.cinema_dialog_pwd,
						R.string.cinema_dialog_pwd_hint)
				.setNegativeBtn(R.string.dialog_cancel,
						new BaseDialog.BaseDialogClickListener.OnCancelListener() {
							@Override
							public void onClick() {
							}
						})
				.setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {
					@Override
					public void onClick(String accountNum, String passWord) {
						if (TextUtils.isEmpty(cardNumber)
								|| TextUtils.isEmpty(passWord)) {
							Toast.makeText(BindDiscount.this,
									R.string.cinema_toast_not_password,
									Toast.LENGTH_SHORT).show();
						} else {
							bindDiscountCard(cardNumber, passWord, type);
						}

					}
				}).build().show();

	}

	/**
	 * 输入代金券，兑换券的密码
	 */
	public void showCouponPasswordDislog(final String couponId,
			final String code, final int type) {
		// Reached when a coupon bind fails with the password-required status. OK re-runs the
		// four-argument bindDiscountCoupon with the entered password, so the bind is retried with
		// the same id, code and type.
		new SingleInPutDialog.Builder(this)
				.setTitle(R.string.dialog_title_tip)
				.setContentDescriptionText(
						getString(
								R.string.cinema_discount_input_coupon_pwd,
								StringUtils.replaceCardNumber(couponId,
										NOT_REPLACE_NUMBER)))
				.setContentIsPassWord(true)
				.setContentHintText(R.string.cinema_dialog_pwd_hint)
				.setNegativeBtn(R.string.dialog_cancel,
						new BaseDialog.BaseDialogClickListener.OnCancelListener() {
							@Override
							public void onClick() {

							}
						})
				.setPositiveBtn(R.string.dialog_ok,
						new BaseDialog.BaseDialogClickListener.OnOkListener() {

							@Override
							public void onClick(String content) {
								if (TextUtils.isEmpty(couponId)
										|| TextUtils.isEmpty(content)) {
									Toast.makeText(BindDiscount.this,
											R.string.cinema_toast_not_password,
											Toast.LENGTH_SHORT).show();
								} else {
									bindDiscountCoupon(couponId, code, content,
											type);
								}

							}
						}).build().show();
	}

	public void showTipDialog(String content) {
		new TipDialog.Builder(this)
				.setContent(content)
				.setTitle(R.string.dialog_title_tip)
				.setPositiveBtn(R.string.dialog_ok, null).build().show();
	}

	/**
	 * 提交绑定卡的操作
	 * 
	 * @param cardNumber
	 * @param passWord
	 * @param type
	 */
	public void bindDiscountCard(final String cardNumber,
			final String passWord, final int type) {
		// Both wallet callbacks dismiss this dialog. A false return from addCardDiscount throws
		// IllegalArgumentException instead of waiting for a callback.
		showProgressDialog();
		boolean boo = CinemaGlobal
				.getInst()
				.mWallet
				.addCardDiscount(cardNumber, passWord, type,
						new Wallet.AddDiscountListener() {
							@Override
							public void onAddDiscountSuccess(String jobKey) {
								dismissProgressDialog();
								Toast.makeText(getApplicationContext(),
										R.string.cinema_my_wallet_bind_success,
										Toast.LENGTH_SHORT).show();
								// Success hands RESULT_OK (1) back to the caller and closes the
								// activity.
								BindDiscount.this
										.setResult(BindDiscount.RESULT_OK);
								BindDiscount.this.finish();

							}

							@Override
							public void onAddDiscountFail(int status, String msg) {
								dismissProgressDialog();
								// On failure the form step and its title are restored, whichever
								// step was showing, and the wallet's message is shown as a toast.
								int id = getFragmentId();
								switchPrimaryFragment(id);
								initTitle(id);
								Toast.makeText(getApplicationContext(), msg,
										Toast.LENGTH_SHORT).show();
							}
						});
		if (!boo) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Asks for confirmation with the coupon code in the message; OK binds without a password
	 * through the three-argument overload.
	 */
	public void bindCouponDialog(final String couponId, final String code,
			final int type) {
		new ChooseDialog.Builder(this)
				.setContent(
						getString(R.string.cinema_my_wallet_bindcard_detail_title)
								+ code
								+ "\n"
								+ getString(R.string.cinema_my_wallet_bindcard_detail_content))
				.setTitle(R.string.dialog_title_tip)
				.setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

					@Override
					public void onClick(String accountNum, String passWord) {
						bindDiscountCoupon(couponId, code, type);
					}
				})
				.setNegativeBtn(R.string.dialog_cancel, new BaseDialog.BaseDialogClickListener.OnCancelListener() {
					@Override
					public void onClick() {
					}
				}).build().show();
	}

	/**
	 * 绑定 代金券 和 兑换券的操作
	 * 
	 * @param couponId
	 * @param code
	 * @param type
	 */
	public void bindDiscountCoupon(final String couponId, final String code,
			final int type) {
		// An empty password marks the first attempt; the four-argument overload is called again
		// with a real password only after the wallet asks for one.
		bindDiscountCoupon(couponId, code, "", type);
	}

	/**
	 * 绑定 代金券 和 兑换券的操作
	 * 
	 * @param couponId
	 * @param code
	 * @param pwd
	 * @param type
	 */
	public void bindDiscountCoupon(final String couponId, final String code,
			final String pwd, final int type) {
		showProgressDialog();
		// The coupon is bound against the currently selected cinema. An empty cinema id throws
		// before the wallet is called.
		String cinemaCode = CinemaGlobal.getInst().mRemoteModel
				.getCurrentCinema().getCinemaId();
		if (TextUtils.isEmpty(cinemaCode)) {
			throw new IllegalArgumentException();
		}
		boolean boo = CinemaGlobal.getInst().mWallet
				.addCouponDiscount(cinemaCode, couponId, code, pwd, type, new Wallet.AddDiscountListener() {

					@Override
					public void onAddDiscountSuccess(String methodKey) {
						dismissProgressDialog();
						Toast.makeText(getApplicationContext(),
								R.string.cinema_my_wallet_bind_success,
								Toast.LENGTH_SHORT).show();
						BindDiscount.this.setResult(BindDiscount.RESULT_OK);
						BindDiscount.this.finish();
					}

					@Override
					public void onAddDiscountFail(int status, String msg) {
						dismissProgressDialog();
						int id = getFragmentId();
						switchPrimaryFragment(id);
						initTitle(id);
						// Any other failure status shows the wallet's message in a tip dialog
						// instead of a toast.
						if (status == 12314) {  // 需要输入密码
							showCouponPasswordDislog(couponId, code, type);
						} else {
							showTipDialog(msg);
						}
					}

				});
		if (!boo) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both overloads share one lazily created dialog. This one also sets the message, so later
	 * calls to the no-argument overload keep the last message set here rather than the loading
	 * text.
	 */
	public void showProgressDialog(int resId) {
		// Showing a dialog on a finishing activity can fail, so the call is skipped.
		if (isFinishing()) {
			return;
		}
		if (null == mProgressiveDialog) {
			mProgressiveDialog = new ProgressiveDialog(this);
			mProgressiveDialog.setMessage(com.mirero.pay.R.string.loading);
		}
		mProgressiveDialog.setMessage(resId);
		if (!mProgressiveDialog.isShowing()) {
			mProgressiveDialog.show();
		}
	}

	private void showProgressDialog() {
		if (isFinishing()) {
			return;
		}
		if (null == mProgressiveDialog) {
			mProgressiveDialog = new ProgressiveDialog(this);
			mProgressiveDialog.setMessage(com.mirero.pay.R.string.loading);
		}
		if (!mProgressiveDialog.isShowing()) {
			mProgressiveDialog.show();
		}
	}

	/**
	 * Safe to call when no dialog was ever created or it is already hidden.
	 */
	public void dismissProgressDialog() {
		if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
			mProgressiveDialog.dismiss();
		}

	}

	/**
	 * Intended entry point: bindType should be one of the BIND_TYPE constants, or the activity
	 * throws while setting its title.
	 */
	public static Intent buildIntent(Context context, int bindType) {
		Intent intent = new Intent(context, BindDiscount.class);
		intent.putExtra(INTENT_EXTRA_BIND_TYPE, bindType);
		return intent;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared dialog so it is not left attached to a destroyed window.
		dismissProgressDialog();
		mProgressiveDialog = null;
	}

	@Override
	public void onClick(View v) {
		// The back button behaves like onBackPressed. From the scanner it returns to the form;
		// otherwise it finishes with RESULT_FAIL.
		int id = v.getId();
		if (R.id.title_bar_left_btn == id) {
			if (mCurrentPrimaryFragment instanceof CaptureActivity) {
				int s_id = getFragmentId();
				switchPrimaryFragment(s_id);
				initTitle(s_id);
			} else {
				BindDiscount.this.setResult(BindDiscount.RESULT_FAIL);
				BindDiscount.this.finish();
			}
		} else if (R.id.title_bar_right_btn == id) {
			// Scan QR code.
			PhoneUtils.hideSoftInputMode(BindDiscount.this, mTakeQuickMarkView);
			// Switching first lets mCurrentPrimaryFragment refer to the scanner, which is then
			// given this activity so its results reach getScanCodeResult.
			switchPrimaryFragment(BIND_SECOND_STEP_INDEX);
			if(null != mCurrentPrimaryFragment) {
			if(mCurrentPrimaryFragment instanceof CaptureActivity) {
				CaptureActivity fragment = (CaptureActivity) mCurrentPrimaryFragment;
				fragment.setCaptureActivityOfResult(BindDiscount.this);
			}
			}
			
			// Hides the scan button while the scanner is open.
			initTitle(BIND_SECOND_STEP_INDEX);
		}
	}

	@Override
	public void onBackPressed() {
		// The system back key follows the same rule as the title-bar back button.
		if (mCurrentPrimaryFragment instanceof CaptureActivity) {
			int s_id = getFragmentId();
			switchPrimaryFragment(s_id);
			initTitle(s_id);
		} else {
			BindDiscount.this.setResult(BindDiscount.RESULT_FAIL);
			BindDiscount.this.finish();
		}
	}
}
