/*
 * Walks a logged-in user through the steps that come before binding a bank card. It checks
 * real-name info first, then whether a pay password is set, and launches the set-password,
 * reset-password or add-card screen with fixed request codes. Results come back through
 * onActivityResult: a successful password step opens the add-card screen, and a successful
 * add-card result goes to ResultCallback. Every request is sent by setRequestTag under the
 * class-name tag, so cancelCheck, which is also reached through onDismiss, cancels whichever
 * request is in flight. Each response callback does nothing when the host view is no longer
 * active.
 */
package com.galvalio.pay.sub.bankcard.manager;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.basecore.base.activity.host.LoadingHost;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.interf.DismissListener;
import com.galvalio.pay.sub.main.interf.LoadingView;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;

/**
 *  process the bank card, identity and password check.
 * 
 */
public class BindCardHelper implements DismissListener {
    
    /**
     * Serves as the launch target for every screen as well as the source of loading UI and
     * activity state.
     */
    private FullHost view;
    /**
     * These codes are compared in onActivityResult to tell which launched screen is returning.
     */
    private int setPasswordRequestCode = 1025;
    private int resetPasswordRequestCode = 1026;
    private int inputPasswordRequestCode = 1027;
    private int addBankCardRequestCode = 1028;
    /**
     * Chooses between the credit-card and the debit-only add-card launch; it stays true unless the
     * two-argument constructor sets it.
     */
    private boolean supportCreditCard = true;
    
    /**
     * May be null; only an OK result from the add-card screen is forwarded to it.
     */
    private ResultCallback resultCallback;
    
    public interface ResultCallback {
        void onIntentResult(Intent result);
    }
    
    public BindCardHelper(FullHost view) {
        this.view = view;
    }
    
    public BindCardHelper(FullHost view, boolean supportCreditCard) {
        this.view = view;
        this.supportCreditCard = supportCreditCard;
    }
    
    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
    
    private void showLoadingView() {
        // For a LoadingView, this registers the helper as its dismiss listener, so dismissing the
        // loading UI runs cancelCheck. A plain LoadingHost just shows loading, and any other host
        // gets nothing.
        if (view instanceof LoadingView) {
            ((LoadingView)view).setDismissListener(this);
        } else if (view instanceof LoadingHost) {
            view.showLoadingView();
        }
    }
    private void dismissLoadingView2() {
        if (view instanceof LoadingView) {
            ((LoadingView)view).dismissLoadingView();
        } else if (view instanceof LoadingHost) {
            view.dismissLoadingView();
        }
    }
    
    private boolean isViewActive() {
        return view.isViewActive();
    }

    public void startCheck() {
        // When the user is not logged in, only the login screen is launched, and nothing here
        // resumes the check afterwards.
        if (WandaAccountManager.getInstance().isLogin()) {
            checkUserRealName();
        } else {
            ServiceLocator.getService().getNavigator().startLogin(view.getActivity());
        }
    }
    
    private void checkUserRealName() {
        showLoadingView();
        com.galvalio.pay.sub.identity.request.RealNameInfoRequest request = new com.galvalio.pay.sub.identity.request.RealNameInfoRequest();
        request.setIsNeedToastError(false);
        request.setDataCallback(new DataCallback<RealNameInfoResult>() {

            @Override
            public void onDataCallback(RealNameInfoResult model) {
                if (!isViewActive()) {
                    // Returning before dismissing the loading view leaves that inactive view
                    // untouched.
                    return;
                }
                dismissLoadingView2();
                if (model == null) {
                    ToastUtils2.showToast(R.string.overtime_network);
                } else {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        // A successful response with null data routes to the pay-password check,
                        // while any non-null data goes straight to the add-card screen.
                        if (model.getData() == null) {
                            checkIsSetPayPassword(setPasswordRequestCode, resetPasswordRequestCode);
                        } else {
                            jumpToAddBankCard(addBankCardRequestCode);
                        }
                    } else {
                        ToastUtils2.showToast(model.getMessage());
                    }
                }
            }
        });
        // Despite its name, this call also builds and sends the request.
        setRequestTag(request);        
    }
    
    /**
     * The codes it receives only lead to a follow-up step in onActivityResult when they equal this
     * helper's own fields.
     */
    public void checkIsSetPayPassword(final int setRequestCode, final int resetRequestCode) {
        showLoadingView();
        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        request.setIsNeedToastError(false);
        request.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel model) {
                if (!isViewActive()) {
                    return;
                }
                dismissLoadingView2();
                if (model == null) {
                    ToastUtils2.showToast(R.string.overtime_network);
                    return;
                } else {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        jumpToSetPayPassword(setRequestCode);
                    } else if (2006 == model.getStatus()){
                        jumpToResetPassword(resetRequestCode);
                    } else {
                        ToastUtils2.showToast(model.getMessage());
                    }
                }
            }
        });
        setRequestTag(request);        
    }
    
    private void jumpToSetPayPassword(int requestCode) {
        SetPayPasswordActivity.launch(view, requestCode);
    }
    
    private void jumpToResetPassword(int requestCode) {
        ResetPasswordActivity.launch(view, requestCode, ResetPasswordFragmentType.DEFAULT_SELECT);
    }
    
    /**
     * Only RESULT_OK advances the flow, and unmatched codes are ignored. For example, an OK result
     * for 1026 opens the add-card screen with code 1028.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == setPasswordRequestCode){
            if (resultCode == Activity.RESULT_OK) { 
                jumpToAddBankCard(addBankCardRequestCode);
            }
        } else if (requestCode == addBankCardRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (resultCallback != null) {
                    resultCallback.onIntentResult(data);
                }
            }
        }else if (requestCode == resetPasswordRequestCode){
            if (resultCode == Activity.RESULT_OK) {
                jumpToAddBankCard(addBankCardRequestCode);
            }
        }else if (requestCode == inputPasswordRequestCode){
            if (resultCode == Activity.RESULT_OK) {
                jumpToAddBankCard(addBankCardRequestCode);
            }
        }
    }

    private void jumpToAddBankCard(int requestCode) {
        // Passing false to the two-argument constructor restricts the add-card screen to debit
        // cards.
        if(supportCreditCard){
            AddBankCardActivity.launchWithCreditCard(view, FragmentItem.INPUT_BANK_CARD_NUM,requestCode);
        }else{
            AddBankCardActivity.launchDebitOnly(view, FragmentItem.INPUT_BANK_CARD_NUM,requestCode);
        }
    }
    
    @Override
    public void onDismiss() {
        cancelCheck();
    }
    
    /**
     * This is the only send path, so every request carries the same tag and can be cancelled
     * together.
     */
    private void setRequestTag(ApiRequest request) {
        RpcRequest rpcRequest = request.build();
        rpcRequest.setTag(getRequestTag());
        rpcRequest.send();        
    }
    
    protected String getRequestTag() {
        // Subclasses get their own class name as the tag, so cancelling from one class does not
        // touch requests tagged by another.
        return getClass().getName();
    }
    
    public void cancelCheck() {
        // Cancels by tag, which covers the real-name request and the password-check request alike.
        CashierRequestHelper.cancelRequest(getRequestTag());
    }

}
