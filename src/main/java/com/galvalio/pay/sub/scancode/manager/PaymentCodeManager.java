/*
 * Drives the start of the pay-code screen. It asks the server for a default code and, depending on
 * the answer, opens the code screen, sends the user to add a bank card, or asks for the pay
 * password to turn the pay code on. startCheck begins the chain. Each request callback returns at
 * once if the view is no longer active, hides the loading view, and then starts the next step or
 * finishes the host activity. Screens launched for a result come back through onActivityResult,
 * which resumes the chain by request code, while mSelectPayment carries the chosen payment to the
 * code request and the code screen.
 */
package com.galvalio.pay.sub.scancode.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.pay.model.MyBankCardCountSearchModel;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.common.precheck.ICheckManager;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.request.BankCardCountRequest;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.model.GalvalioPayOrderModel;
import com.galvalio.pay.sub.main.model.PayCodeResultModel;
import com.galvalio.pay.sub.main.model.RegPayCardModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.main.request.CodePayOrderRequest;
import com.galvalio.pay.sub.main.request.PayCardParamRequest;
import com.galvalio.pay.sub.main.request.RegPayCardRequest;
import com.galvalio.pay.activity.CodeActivity;
import com.galvalio.pay.sub.scancode.callback.ScanCodeListener;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 生成"付款码"相关Manager
 */
public class PaymentCodeManager implements ICheckManager {
    public final static String TRUE = "true";
    public final static String FALSE = "false";
    /**
     * Tag that setRequestTag puts on requests; cancelCheck cancels every queued request carrying
     * it.
     */
    private static final String REQUEST_TAG = PaymentCodeManager.class.getName();

    /**
     * Payment the code is requested for. It is set from the default-code response or from
     * filterPayment, and passed to CodeActivity.
     */
    private GalvalioPayOrderModel.Data mSelectPayment = null;
    private List<GalvalioPayOrderModel.Data> mPaymentList;

    private transient FullHost mView;

    @Override
    public void cancelCheck() {
        HttpClientManager.getInstance().getDefaultConfig().getRequestQueue().cancelAll(REQUEST_TAG);
    }

    @Override
    public void onAttach(FragmentHost view) {
        // Stores the host used by every view and activity call below; it must run before
        // startCheck.
        this.mView = view;
    }

    @Override
    public void startCheck() {
        // Records the click before any request is made.
        StatHelper.trackEvent("CARD_BSC_CLICK");
        com.dalvonor.kuaiqian.framework.analytics.StatService.onEvent("Bsaoc_fukuanma");
        queryDefaultCode();
    }

    /**
     * 查询默认的付款码
     */
    private void queryDefaultCode() {
        // The loading view stays up until the response arrives. setRequestTag both tags and
        // enqueues the request, so it is also what sends it.
        showLoadingView();
        PayCardParamRequest payCardParamRequest = new PayCardParamRequest();
        payCardParamRequest.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleDefaultCode((PayCodeResultModel) result);
            }

            public void handleDefaultCode(PayCodeResultModel result) {
                if (isDestroyed()) {
                    return;
                }
                dismissLoadingView();
                // No response at all closes the host activity.
                if (result == null) {
                    setActivityFinish();
                    return;
                }
                if (result.getData() != null) {
                    String strAction = result.getData().getAction();
                    // action stays 0 unless the text is all digits. "4" becomes 4 and opens the
                    // add-card dialog instead of going on, while "x4" stays 0.
                    int action = 0;
                    if (!TextUtils.isEmpty(strAction) && isNumeric(strAction)) {
                        action = Integer.valueOf(strAction);
                    }
                    if (action == 4) {
                        showAddBankCardDialog();
                        return;
                    }
                    // Remembered so the code screen and any later code request use the server's
                    // chosen method; it may be null.
                    mSelectPayment = result.getData().getPayMethod();
                }
                // A failed status or missing data shows a toast, but the result is still
                // dispatched below, where it ends in onStatus or onFailure.
                if (!ResponseUtils.isSuccess(result.getStatus()) || result.getData() == null) {
                    ToastUtils2.show(result.getMessage());
                }
                //将结果通知给等待结果的监听器
                PayCodeCache.getInstance().dispatchResult(getPayCodeRequestListener(), result);
            }
        });
        setRequestTag(payCardParamRequest);
    }

    /**
     * 判断是否是全数字
     */
    private boolean isNumeric(String str) {
        // Returns true only if every char passes Character.isDigit. An empty string returns true,
        // a case the caller rules out first.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查是否含有银行卡信息
     */
    private void checkBankCard() {
        // Counts the user's bank cards. A successful nonzero count goes on to the payment list and
        // zero opens the add-card dialog; a failure shows the message and closes the host.
        showLoadingView();
        BankCardCountRequest countRequest = new BankCardCountRequest();
        countRequest.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleBankCardCount((MyBankCardCountSearchModel) result);
            }

            public void handleBankCardCount(MyBankCardCountSearchModel result) {
                if (isDestroyed()) {
                    return;
                }
                dismissLoadingView();
                if (result == null) {
                    setActivityFinish();
                    return;
                }
                if (ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                    if (result.getData().getBankCards() != 0) {
                        //检查是否有支付方式
                        queryPaymentList();
                    } else {
                        showAddBankCardDialog();
                    }
                } else {
                    ToastUtils2.show(result.getMessage());
                    setActivityFinish();
                }
            }
        });
        setRequestTag(countRequest);
        countRequest.execute();
    }

    /**
     * Builds the RPC request, tags it for cancelCheck, sets its retry policy and enqueues it, so
     * calling this method sends the request.
     */
    private void setRequestTag(ApiRequest request) {
        RpcRequest rpcRequest = request.build();
        rpcRequest.setTag(REQUEST_TAG);
        rpcRequest.setRetryPolicy(new com.mirero.volley.TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.enqueue();
    }

    private void showAddBankCardDialog() {
        final CommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.go_add_bank_card_for_start_pay_code_title))
				.setLeftText(ResourceUtils.getString(R.string.cancel))
				.setRightText(ResourceUtils.getString(R.string.go_add_bank_card))
				.setListener(new DialogClickListener() {
					@Override
					public void onDialogButtonClick(View v) {
						// Each button dismisses the dialog only if it is still showing. Left ends
						// the flow by finishing the host. Right starts the real-name check with
						// this dialog's three request codes, whose results return through
						// onActivityResult.
						switch (v.getId()) {
							case R.id.tv_left_common_dialog:
								if (dialog.isShowing()) {
									dialog.dismissAllowingStateLoss();
								}
								setActivityFinish();
								break;
							case R.id.tv_right_common_dialog:
								if (dialog.isShowing()) {
									dialog.dismissAllowingStateLoss();
								}
								getUserRealNameAuthentication(
								        REQ_CODE_SET_PASSWORD_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE,
										REQ_CODE_RESET_PWD_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE,
										REQ_CODE_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE);
								break;
							default:
								break;
						}
					}
				});
		// Needs an active host activity, since it uses that activity's support fragment manager.
		dialog.showD(mView.getActivity().getSupportFragmentManager());
    }

    /**
     * 查询付款方式列表
     */
    private void queryPaymentList() {
        // A null response, a failed status or an empty list shows a toast and closes the host.
        // Only a non-empty list goes on to filterPaymentAndRequest.
        showLoadingView();
        CodePayOrderRequest request = new CodePayOrderRequest();
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handlePaymentList((GalvalioPayOrderModel) result);
            }

            public void handlePaymentList(GalvalioPayOrderModel result) {
                if (isDestroyed()) {
                    return;
                }
                dismissLoadingView();
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    mPaymentList = result.getData();
                    if (mPaymentList != null && !mPaymentList.isEmpty()) {
                        filterPaymentAndRequest(mPaymentList);
                    } else {
                        ToastUtils2.show(R.string.galvalio_b2c_payment_null);
                        setActivityFinish();
                    }
                } else {
                    ToastUtils2.show(result == null ? getString(R.string.galvalio_b2c_payment_null) : result.getMessage());
                    setActivityFinish();
                }
            }
        });
        request.sendRequest();
    }

    private void filterPaymentAndRequest(@NonNull List<GalvalioPayOrderModel.Data> paymentList) {
        // If no payment passes the filter, only a toast is shown and the host stays open.
        mSelectPayment = filterPayment(paymentList);
        if (mSelectPayment != null) {
            queryPayCode();
        } else {
            ToastUtils2.show(R.string.galvalio_b2c_payment_null);
        }
    }

    /**
     * 过滤可用的支付方式，返回第一个非空的支付方式
     */
    public static  GalvalioPayOrderModel.Data filterPayment(@NonNull List<GalvalioPayOrderModel.Data> payList)
    {
        // Keeps the entries whose useFlag is "1" and returns the first non-null one, or null if
        // there is none; flags "0", "1", "1" pick the second entry. payList must not be null,
        // because filerPayType passes null through and it is iterated here.
        List<GalvalioPayOrderModel.Data> list = filerPayType(payList);

        GalvalioPayOrderModel.Data item = null;
        Iterator<GalvalioPayOrderModel.Data> itr = list.iterator();
        while (itr.hasNext()) {
            GalvalioPayOrderModel.Data data = itr.next();
            if (data != null) {
                item = data;
                break;
            }
        }

        return item;
    }

    /**
     * 按useFlag过滤支付方式
     */
    public static  List<GalvalioPayOrderModel.Data> filerPayType(List<GalvalioPayOrderModel.Data> payList) {
        // A null or empty list is returned as is. Otherwise a new list holds only the entries
        // whose useFlag equals "1", in their original order, and the input list is not changed.
        List<GalvalioPayOrderModel.Data> list = payList;
        if (list != null && !list.isEmpty()) {
            list = new ArrayList<>();
            for (GalvalioPayOrderModel.Data payment : payList) {

                //过滤不可用的支付方式
                if ("1".equals(payment.getUseFlag())) {
                    list.add(payment);
                }
            }
        }
        return list;
    }

    private ScanCodeListener getPayCodeRequestListener() {
        // Each call makes a new listener bound to this manager. isPolling works as the liveness
        // check for dispatchResult: it returns true when the view is gone, so nothing is
        // delivered; otherwise it hides the loading view and returns false.
        return new ScanCodeListener() {
            @Override
            public boolean isPolling() {
                if (isDestroyed()) {
                    return true;
                }
                dismissLoadingView();
                return false;
            }

            @Override
            public void onResult(PayCodeResultModel payCardParam) {
                // Every returned code is cached, none removed since no callback is given, so the
                // next fetchPayCode can serve the first one; then the code screen opens.
                PayCodeCache.getInstance().cacheCodes(payCardParam, null);
                gotoCodeActivity();
            }

            @Override
            public void onFailure(String msg) {
				// Reached when the pay card is unregistered. The entered password comes back under
				// REQ_CODE_INPUT_PASSWORD and goes to turnOnPayCode.
				InputPayPasswordActivity.startForResult(mView,
				        ResourceUtils.getString(R.string.verify_user_pwd),
						msg, REQ_CODE_INPUT_PASSWORD);
            }

            @Override
            public void onStatus(String message) {
                // Any other status, errors included, still opens the code screen.
                gotoCodeActivity();
            }
        };
    }

    /**
     * If mSelectPayment is null, PayCodeCache sends nothing and no listener method runs.
     */
    private void queryPayCode() {
        showLoadingView();
        PayCodeCache.getInstance().queryPayCodeResult(getPayCodeRequestListener(), mSelectPayment);
    }

    private void gotoCodeActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            // The host is finished right after the launch, so the code screen takes its place.
            CodeActivity.launch(getActivity(), false, CodeActivity.toPayMethodExtra(mSelectPayment));
        }
        setActivityFinish();
    }

    /**
     * Request codes for screens launched for a result; onActivityResult matches them to resume the
     * flow.
     */
    private final static int REQ_CODE_INPUT_PASSWORD = 1004;
    private final static int REQ_CODE_SET_PASSWORD_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE = 1013;
    private final static int REQ_CODE_RESET_PWD_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE = 1015;
    private final static int REQ_CODE_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE = 1012;

    /**
     * A success with no data means there is no real-name record, so the pay password is checked
     * next; with data the user goes straight to adding a bank card. A failed status shows the
     * message and closes the host.
     */
    private void getUserRealNameAuthentication(final int reqCodeFromSetPwd, final int reqCodeFromResetPwd, final int reqCodeFromAddBankCard) {
        showLoadingView();
        RealNameInfoRequest realNameInfoRequest = new RealNameInfoRequest();
        realNameInfoRequest.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleRealNameInfo((RealNameInfoResult) result);
            }

            public void handleRealNameInfo(RealNameInfoResult result) {
                if (isDestroyed()) {
                    return;
                }
                dismissLoadingView();
                if (result == null) {
                    setActivityFinish();
                    return;
                }
                if (ResponseUtils.isSuccess(result.getStatus())) {
                    if (result.getData() == null) {
                        //没有实名制信息需要检查支付密码
                        checkIsSetPayPassword(reqCodeFromSetPwd,reqCodeFromResetPwd);
                    } else {
                        jumpToAddBankCardActivity(reqCodeFromAddBankCard);
                    }
                } else {
					ToastUtils2.show(result.getMessage());
					setActivityFinish();
                }
            }
        });
        setRequestTag(realNameInfoRequest);
    }

    public void checkIsSetPayPassword(final int reqCodeFromSetPwd, final int reqCodeFromResetPwd)
    {
        // A success status opens the set-password screen and status 2006 opens the reset-password
        // screen. Both later lead to adding a bank card; any other status shows the message and
        // closes the host.
        showLoadingView();
        CheckIsSetPasswordRequest checkPwdRequest = new CheckIsSetPasswordRequest();
        checkPwdRequest.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleSetPasswordCheck((CheckIsSetPasswordModel) result);
            }

            public void handleSetPasswordCheck(CheckIsSetPasswordModel result) {
                if (isDestroyed()) {
                    return;
                }
                dismissLoadingView();
                if (result == null) {
                    setActivityFinish();
                    return;
                }
                if (ResponseUtils.isSuccess(result.getStatus())) {
                    jumpToSetPayPasswordActivity(reqCodeFromSetPwd);
                } else {
                    if(2006 == result.getStatus())
                    {
                        jumpToResetPwdActivity(reqCodeFromResetPwd);
                    }else {
                        ToastUtils2.show(result.getMessage());
                        setActivityFinish();
                    }
                }
            }
        });
        setRequestTag(checkPwdRequest);
    }

    private void jumpToSetPayPasswordActivity(final int reqCodeFromSetPwd) {
        SetPayPasswordActivity.launch(mView, reqCodeFromSetPwd);
    }

    private void jumpToResetPwdActivity(final int reqCodeFromResetPwd) {
        ResetPasswordActivity.launch(mView, reqCodeFromResetPwd, ResetPasswordFragmentType.DEFAULT_SELECT);
    }

    private void jumpToAddBankCardActivity(final int reqCodeFromAddBankCard) {
        AddBankCardActivity.startForResult(mView, FragmentItem.INPUT_BANK_CARD_NUM, reqCodeFromAddBankCard);
    }

    private void turnOnPayCode(String password) {
        // Registers the pay card with the entered password, and a success requests a code again.
        // Status 510 shows the error message from the response data, which must then be present.
        // Any other failure shows the top-level message, and both failures close the host.
        showLoadingView();
        RegPayCardRequest request = new RegPayCardRequest();
        request.setPassword(password);
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handlePayCardRegistration((RegPayCardModel) result);
            }

            public void handlePayCardRegistration(RegPayCardModel result) {
                if (isDestroyed()) {
                    return;
                }
                dismissLoadingView();
                if (result == null) {
                    setActivityFinish();
                    return;
                }

                if (ResponseUtils.isSuccess(result.getStatus()) ) {
                    queryPayCode();
				} else if (result.getStatus() == 510) {
					ToastUtils2.show(result.getData().getErrMsg());
					setActivityFinish();
                }else
                {
                    ToastUtils2.show(result.getMessage());
                    setActivityFinish();
                }
            }
        });
        setRequestTag(request);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result from any screen ends the flow and returns false. Known request codes
        // resume it: the password turns the pay code on, a set or reset password leads to adding a
        // bank card, and an added card reloads the payment list. A known code with any other
        // non-OK result does nothing but returns true. An unknown code closes the host and returns
        // false.
        if (resultCode == Activity.RESULT_CANCELED) {
            setActivityFinish();
            return false;
        } else if (requestCode == REQ_CODE_INPUT_PASSWORD) {
            // Without RESULT_OK and a data intent the password flow stops here, with the host left
            // open.
            if (Activity.RESULT_OK == resultCode && data != null)
            {
                turnOnPayCode(data.getStringExtra("extra_password"));
            }

        } else if (requestCode == REQ_CODE_SET_PASSWORD_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                jumpToAddBankCardActivity(REQ_CODE_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE);
            }

        } else if (requestCode == REQ_CODE_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                queryPaymentList();
            }
        } else if (requestCode == REQ_CODE_RESET_PWD_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                jumpToAddBankCardActivity(REQ_CODE_ADD_BANK_CARD_DIALOG_FOR_START_PAY_CODE);
            }
        } else {
            setActivityFinish();
            return false;
        }
        return true;
    }

    private void showLoadingView() {
        if (mView != null) {
            mView.showLoadingView();
        }
    }

    private void dismissLoadingView() {
        if (mView != null) {
            mView.dismissLoadingView();
        }
    }

    /**
     * Reads mView directly, so onAttach must have run before any request callback arrives.
     */
    private boolean isDestroyed() {
        return !mView.isViewActive();
    }

    private String getString(@StringRes int id) {
        Context ctx = getActivity();
        // Returns an empty string when the host has no activity.
        return ctx == null ? "" : getActivity().getResources().getString(id);
    }

    private Activity getActivity() {
        return mView.getActivity();
    }

    /**
     * Does nothing when the host has no activity.
     */
    private void setActivityFinish() {
        Activity act = getActivity();
        if (act != null) {
            act.finish();
        }
    }
}
