/*
 * Runs a balance payment inside a dialog. Once the dialog is ready, it asks the server whether a
 * pay password is set and opens either the set-password screen or password input. A password
 * returned under request 1004 goes into requestParam and submitPayment sends it, while a
 * successful 1009 result leads on to password input. onPayProcessed shows a phone-code dialog, and
 * each code entered is stored and resubmitted, counted in verifyAttempts. showError closes both
 * dialogs, unless the code dialog is open and fewer than four codes have been tried.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.dialog.FfpayVerifyPhoneDialog;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.PayResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 获取余额支付对话框
 *
 */
public class ExBalancePayDialogFragment extends ExBasePayDialogFragment {
	
	/**
	 * Counts codes entered in the phone-verification dialog; the first password submission is not
	 * counted.
	 */
	private int verifyAttempts = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDialogReady() {
		// Checking the password status is the first step once the dialog is ready.
		checkPasswordSet();
	}
	
	@Override
	protected boolean shouldSkipFullScreen() {
		return false;
	}

	@Override
	protected void onContentReady(View contentView, Bundle savedInstanceState) {
		super.onContentReady(contentView, savedInstanceState);
	}

	@Override
	protected int getPaySort() {
		return 1104;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles the result of the password input screen started for request 1004, and of the
		// set-password screen (1009), which goes on to the password input. Other result codes and
		// a null intent are ignored.
		if (1004 == requestCode) {
			if(Activity.RESULT_OK == resultCode && null != data){
				String password = data.getStringExtra("extra_password");
				requestParam.setPayPwd(password);
				submitPayment();
			}else if(resultCode == Activity.RESULT_CANCELED){
				dismissAllowingStateLoss();
			}
		} else if (1009 == requestCode) {
			// Any result other than OK from the set-password screen closes the dialog.
			if (Activity.RESULT_OK == resultCode) {
				startPasswordInput();
			} else {
				dismissAllowingStateLoss();
			}
		}
	}

	@Override
	public void onPayProcessed() {

		// This tag is the one findVerifyDialog looks up, so the attempt limit and the dismissal
		// both depend on it.
		FfpayVerifyPhoneDialog verifyPhoneDialog = new FfpayVerifyPhoneDialog();
		verifyPhoneDialog.show(getFragmentManager(), "FfpayVerifyPhoneDialog");
		verifyPhoneDialog.setBizCode(requestParam.getBillOrderNo());
		verifyPhoneDialog.setDismissListener(new AbsDialogFragment.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Closing the code dialog also closes this payment dialog.
				ExBalancePayDialogFragment.this.dismissAllowingStateLoss();
			}
		});
		verifyPhoneDialog.setVerifyCodeListener(new FfpayVerifyPhoneDialog.OnVerifyCodeListener() {
			
			@Override
			public void onCodeEntered(String validateCode) {
				requestParam.setValidateCode(validateCode);
				verifyAttempts++;
				submitPayment();
				
			}
		});

	}
	
	private Fragment findVerifyDialog(){
		return getFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog");
	}
	
	/**
	 * Checks only that a fragment with the tag is in the manager, not that it is visible.
	 */
	private boolean isVerifyDialogShowing(){
		return findVerifyDialog() != null;
	}
	
	private void dismissVerifyDialog(){
		Fragment dialog = findVerifyDialog();
		if(dialog != null && dialog instanceof DialogFragment){
			((DialogFragment)dialog).dismissAllowingStateLoss();
		}
	}

	@Override
	public void showError(String code, String msg) {
		super.showError(code, msg);
		if(isVerifyDialogShowing()){
			// Example: an error after the third code leaves verifyAttempts at 3 and the code
			// dialog open; an error after the fourth code reaches 4 and closes both.
			if(verifyAttempts >= 4){//最多尝试5次（包含第一次主动提交支付）
				dismissVerifyDialog();
				dismissAllowingStateLoss();
			}
		}else{
			// Without a code dialog, any error ends the payment; dismissVerifyDialog does nothing
			// when no tagged fragment is found.
			dismissVerifyDialog();
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void onPaySuccess(PayResultModel resontModel) {
		// The code dialog is closed before the base class handles the success.
		dismissVerifyDialog();
		super.onPaySuccess(resontModel);
	}
	
	/**
	 * 检查是否已经设置了支付密码.
	 */
	private void checkPasswordSet() {
		// Loading is made non-cancelable while the request runs; hideLoading is called once a
		// response arrives and the fragment is still attached.
		showLoading();
		setLoadingCancelable(false);
		CheckPasswordSetRequest checkPasswordSetRequest = new CheckPasswordSetRequest();
		checkPasswordSetRequest.setListener(new ResponseListener<CheckIsSetPasswordModel>() {
			
			@Override
			public void onResponse(CheckIsSetPasswordModel response) {
				if(!isAdded())return;
				hideLoading();
				// A null response closes the dialog; status 2006 leads to password input, and any
				// other failure shows the server message and closes.
				if(response == null){
					dismissAllowingStateLoss();
				}else if(ResponseUtils.isSuccess(response.getStatus())){
					// 未设置过支付密码
					openSetPasswordPage();
				}else if(2006 == response.getStatus()){
					//输入密码页面
					startPasswordInput();
				}else{
					//提示后退出
					ToastUtils2.show(response.getMessage());
					dismissAllowingStateLoss();
				}
			}
		});
		checkPasswordSetRequest.buildRequest().execute();
	}
	

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_balance_pay;
	}

	/**
	 * 打开第一次设置密码页面。
	 */
	private void openSetPasswordPage() {
		SetPayPasswordActivity.startForResult(this, 1009);
	}
	
	
}
