/*
 * Implements the card-binding precheck behind ICheckManager. startCheck either goes straight to
 * the real-name check or first asks for the card count; a nonzero count hands control to the
 * jumper's doLastJump, while zero cards lead on to real-name, pay-password, set/reset-password and
 * add-card screens chained through onActivityResult. A null response or a failed status shows a
 * toast and finishes the host activity with RESULT_CANCELED. onAttach supplies the view and
 * creates the jumper, so it must run before startCheck, because two constructors leave mView null.
 * Requests share the class-name tag and are cancelled together by cancelCheck or onDismiss.
 */
package com.galvalio.pay.sub.bankcard.manager;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.pay.model.MyBankCardCountSearchModel;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.common.precheck.ICheckManager;
import com.galvalio.pay.R;
import com.galvalio.pay.framework.precheck.DefaultBindBankCardJumper;
import com.galvalio.pay.framework.precheck.IBindBankCardJumper;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.request.BankCardCountRequest;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.interf.DismissListener;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;

public class BindCardManager implements ICheckManager, DismissListener{
    
    /**
     * When true, the count check compares only debit cards against zero; otherwise it uses the
     * total card count.
     */
    private boolean onlyCheckDebitCardCount;
    
    /**
     * Falls back to DefaultBindBankCardJumper in onAttach and is attached to the current view
     * there.
     */
    private IBindBankCardJumper jumper;
    
    /**
     * Marked transient, so Java serialization skips it; it is null after the two shorter
     * constructors until onAttach assigns it.
     */
    private transient FullHost mView;

    /**
     * onActivityResult compares results against whatever values these fields hold at that moment.
     */
    private int SET_PASSWORD_REQUEST_CODE = 1025;
    private int RESET_PASSWORD_REQUEST_CODE = 1026;
    private int INPUT_PASSWORD_REQUEST_CODE = 1027;
    private int REQUEST_CODE_ADD_BANK_CARD = 1028;
    private boolean supportCreditCard = true;
    /**
     * When true, startCheck skips the card-count request and starts at the real-name check.
     */
    private boolean ignoreCheckCount = true;

    public BindCardManager(FullHost view, boolean supportCreditCard, boolean ignoreCheckCount) {
        mView = view;
        this.supportCreditCard = supportCreditCard;
        this.ignoreCheckCount = ignoreCheckCount;
    }
    
    public BindCardManager(boolean supportCreditCard, boolean ignoreCheckCount) {
        this(null, supportCreditCard, ignoreCheckCount);
    }

    public BindCardManager(boolean ignoreCheckCount) {
        this(null, true, ignoreCheckCount);
    }
    
    /**
     * Set the jumper before onAttach: initJumperIfNeed only creates a default when none is set,
     * and it attaches whichever jumper is present at that moment.
     */
    public BindCardManager setJumper(IBindBankCardJumper jumper) {
        this.jumper = jumper;
        return this;
    }
    
    public BindCardManager setOnlyCheckDebitCardCount(boolean onlyCheckDebitCardCount) {
        this.onlyCheckDebitCardCount = onlyCheckDebitCardCount;
        return this;
    }
    
    /**
     * Change the codes before startCheck. A screen launched under an old code comes back to the
     * final else in onActivityResult, which finishes the activity.
     */
    public void resetRequestCodes(int setRequestCode, int resetRequestCode, int inputRequestCode, int addCardRequestCode) {
        SET_PASSWORD_REQUEST_CODE = setRequestCode;
        RESET_PASSWORD_REQUEST_CODE = resetRequestCode;
        INPUT_PASSWORD_REQUEST_CODE = inputRequestCode;
        REQUEST_CODE_ADD_BANK_CARD = addCardRequestCode;
    }
    
    private void showLoadingView() {
        mView.showLoadingView();
    }
    private void dismissLoadingView() {
        mView.dismissLoadingView();
    }
    private boolean isAdded() {
        return mView.isViewActive();
    }
    private void finishActivity() {
        finishActivity(Activity.RESULT_CANCELED);
    }
    /**
     * Finishing is skipped when the host has no activity.
     */
    private void finishActivity(int resultCode) {
        Activity activity = mView.getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }
    
    private void initJumperIfNeed() {
        if (jumper == null) {
            jumper = new DefaultBindBankCardJumper();
        }
        // attach runs on every onAttach, so a reused jumper follows the newest view.
        jumper.attach(mView);
    }

    @Override
    public void onAttach(FragmentHost view) {
        mView = view;
        initJumperIfNeed();
    }

    @Override
    public void startCheck() {
        if (ignoreCheckCount) {
            getUserRealNameAuthentication();
        } else {
            checkBankCardCount();
        }
    }
    
    private void checkBankCardCount() {
        showLoadingView();
        BankCardCountRequest request = new BankCardCountRequest();
        request.setIsNeedToastError(false);
        request.setDataCallback(new com.mirero.rpc.http.callback.DataCallback<MyBankCardCountSearchModel>() {

            @Override
            public void onDataCallback(MyBankCardCountSearchModel model) {
                // An inactive view gets no dismiss call and no finish, so the response is simply
                // dropped.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (model == null) {
                    ToastUtils2.showToast(R.string.overtime_network);
                    finishActivity();
                    return;
                } else {
                    if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null){
                        // For example, with 2 bank cards and 0 debit cards,
                        // onlyCheckDebitCardCount set to true continues to the real-name check,
                        // while false calls doLastJump.
                        if (onlyCheckDebitCardCount ? model.getData().getDebitCards() == 0 : model.getData().getBankCards() == 0) {
                            getUserRealNameAuthentication();
                        } else {
                            // A user who already has cards skips binding, and the jumper decides
                            // where to go next.
                            jumper.doLastJump();
                        }
                    } else {
                        ToastUtils2.showToast(model.getMessage());
                        finishActivity();
                    }
                }
            }
        });
        setRequestTag(request);  
    }
    
    private void getUserRealNameAuthentication() {
        showLoadingView();
        com.galvalio.pay.sub.identity.request.RealNameInfoRequest request = new com.galvalio.pay.sub.identity.request.RealNameInfoRequest();
        request.setIsNeedToastError(false);
        request.setDataCallback(new DataCallback<RealNameInfoResult>() {

            @Override
            public void onDataCallback(RealNameInfoResult model) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (model == null) {
                    ToastUtils2.showToast(R.string.overtime_network);
                    finishActivity();
                    return;
                } else {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        // A successful response with null data leads to the pay-password check;
                        // otherwise the add-card screen opens directly.
                        if (model.getData() == null) {
                            checkIsSetPayPassword(SET_PASSWORD_REQUEST_CODE, RESET_PASSWORD_REQUEST_CODE);
                        } else {
                            jumpToAddBankCardActivity(REQUEST_CODE_ADD_BANK_CARD);
                        }
                    } else {
                        ToastUtils2.showToast(model.getMessage());
                        finishActivity();
                    }
                }
            }
        });
        setRequestTag(request);        
    }
    
    public void checkIsSetPayPassword(final int setRequestCode, final int resetRequestCode) {
        showLoadingView();
        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        request.setIsNeedToastError(false);
        request.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel model) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (model == null) {
                    ToastUtils2.showToast(R.string.overtime_network);
                    finishActivity();
                    return;
                } else {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        jumpToSetPayPasswordActivity(setRequestCode);
                    } else if (2006 == model.getStatus()){
                        // Status 2006 opens reset-password; any other non-success status shows a
                        // toast and finishes the activity.
                        jumpToResetPwdActivity(resetRequestCode);
                    } else {
                        ToastUtils2.showToast(model.getMessage());
                        finishActivity();
                    }
                }
            }
        });
        setRequestTag(request);        
    }
    

    public void jumpToInputPasswordActivity(int inputRequestCode) {
        // This needs an attached view with a non-null activity, because getActivity() is
        // dereferenced directly to read both strings.
        InputPayPasswordActivity.launch(mView, mView.getActivity().getString(R.string.pay_input_pay_password_for_pay_title),
                mView.getActivity().getString(R.string.pay_input_pay_password_for_pay_tip),inputRequestCode);
    }

    private void jumpToSetPayPasswordActivity(int setRequestCode) {
        SetPayPasswordActivity.launch(mView, setRequestCode);
    }
    
    private void jumpToResetPwdActivity(int requestCode) {
        ResetPasswordActivity.launch(mView, requestCode, ResetPasswordFragmentType.DEFAULT_SELECT);
    }
    
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean activityResultProcessed = false;
        // RESULT_CANCELED from any screen finishes the activity and returns false, whatever the
        // request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            finishActivity();
        } else {
            // Known codes return true even when the result code is neither OK nor CANCELED,
            // although no step follows for the password codes in that case.
            activityResultProcessed = true;
            if (requestCode == REQUEST_CODE_ADD_BANK_CARD) {
                // Any non-cancelled result from the add-card screen ends the flow through the
                // jumper.
                jumper.doLastJump();
            }else if (requestCode == SET_PASSWORD_REQUEST_CODE){  //设置支付密码
                if (resultCode == Activity.RESULT_OK) { 
                    //跳转到银行卡界面           
                    jumpToAddBankCardActivity(REQUEST_CODE_ADD_BANK_CARD);
                }
            }else if (requestCode == RESET_PASSWORD_REQUEST_CODE){    //重置支付密码
                if (resultCode == Activity.RESULT_OK) {
                    jumpToAddBankCardActivity(REQUEST_CODE_ADD_BANK_CARD);
                }
            }else if (requestCode == INPUT_PASSWORD_REQUEST_CODE){    //输入支付密码
                if (resultCode == Activity.RESULT_OK) {
                    jumpToAddBankCardActivity(REQUEST_CODE_ADD_BANK_CARD);
                }
            } else {
                // An unknown code with a non-cancelled result also finishes the activity and is
                // reported as not processed.
                finishActivity();
                activityResultProcessed = false;
            }
        }
        return activityResultProcessed;
    }

    private void jumpToAddBankCardActivity(int requestCode) {
        // The flag passed is the negation of supportCreditCard, so it is true when credit cards
        // are not allowed.
        AddBankCardActivity.launch(mView, FragmentItem.INPUT_BANK_CARD_NUM, !supportCreditCard, requestCode);
    }
    
    @Override
    public void onDismiss() {
        cancelCheck();
    }
    
    /**
     * This is the only send path, so every request carries the tag that cancelCheck uses.
     */
    private void setRequestTag(ApiRequest request) {
        RpcRequest rpcRequest = request.build();
        rpcRequest.setTag(getRequestTag());
        rpcRequest.send();        
    }
    
    protected String getRequestTag() {
        // Subclasses get their own class name as the tag, which limits cancellation to their own
        // requests.
        return getClass().getName();
    }
    
    @Override
    public void cancelCheck() {
        CashierRequestHelper.cancelRequest(getRequestTag());
    }

}
