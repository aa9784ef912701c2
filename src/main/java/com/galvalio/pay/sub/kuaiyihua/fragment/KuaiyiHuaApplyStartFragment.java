/*
 * Runs the entry screen of an application flow. A click on the apply view reads the current step
 * from the base data in the arguments. Depending on that step, it checks face verification, opens
 * the pay home and finishes the activity, or starts a chain of server queries. The chain runs the
 * bind-account check, then (when no account exists) a confirm dialog, the real-name query, the
 * pay-password check, and the password and add-card screens. Those screens are launched for a
 * result, so onActivityResult can resume the chain. Every network callback first checks isAdded,
 * so a reply that arrives after the fragment is detached does nothing, not even dismissing the
 * loading view.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.kuaiyihua.helper.KuaiyiHuaApi;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBindAccountModel;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaFaceDetectModel;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class KuaiyiHuaApplyStartFragment
        extends FFBaseAsyncFragment implements View.OnClickListener {

    private TextView whatIsKyhView;
    private TextView applyStartView;
    /**
     * Filled from the "kuaiyihua_base_data" argument. It stays null when no arguments were given,
     * and startApply passes it to KuaiyiHuaApi.getCurrentStep as it is.
     */
    private KuaiyiHuaBaseDataModel.Data baseData;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        whatIsKyhView = (TextView) contentView.findViewById(R.id.what_is_kyh);
        applyStartView = (TextView) contentView.findViewById(R.id.apply_start);
        whatIsKyhView.setOnClickListener(this);
        applyStartView.setOnClickListener(this);

        if (getArguments() != null) {
            // The cast expects a KuaiyiHuaBaseDataModel.Data under this key; a value of another
            // type throws ClassCastException here.
            baseData = (KuaiyiHuaBaseDataModel.Data) getArguments().getSerializable("kuaiyihua_base_data");
        }
    }

    @Override
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // the click body runs in handleClick through the woven around-closure
        EventDispatcher.getInstance().aroundClick(new ApplyStartClickClosure(new Object[]{this, v,
                Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * This is the static target of the around-closure, so the fragment arrives as a parameter instead of
     * this. Clicks on any view other than the two registered ids are ignored.
     */
    static final void handleClick(KuaiyiHuaApplyStartFragment fragment , View v, JoinPoint relatedJoinPoint) {
        final int id = v.getId();
        if (id == R.id.what_is_kyh) {
            KuaiyiHuaApi.openWebPage(fragment.getActivity(), fragment.getString(R.string.what_is_kyh));
        } else if (id == R.id.apply_start) {
            StatHelper.trackEvent("CARD_KYH_APPLY");
            fragment.startApply();
        }
    }

    /**
     * Routes on the step string. "02" goes straight to the face check, and "03" opens the pay home
     * and finishes the host activity. Any other value starts at the bind-account query. A String
     * switch needs a non-null value, and on null Java throws NullPointerException.
     */
    private void startApply() {
        String currentStep = KuaiyiHuaApi.getCurrentStep(baseData);
        switch (currentStep) {
            case "02":
                checkFaceDetect();
                break;
            case "03":
                //pay homepage
                PayServiceImpl.getInstance().getNavigator().openPayHome(getContext());
                getActivity().finish();
                break;
            default:
                queryBindAccount();
                break;
        }
    }

    /**
     * A success reply whose data says hasKqAccount moves on to the face check; otherwise the
     * no-debit-card dialog offers to add a card. A null reply only closes the loading view, while
     * a failed status or missing data shows the server message as a toast. This method runs again
     * when the add-card screen returns RESULT_OK, so the check repeats after a card is added.
     */
    private void queryBindAccount() {
        showLoadingView();
        KuaiyiHuaApi.requestBindAccount(new DataCallback<KuaiyiHuaBindAccountModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaBindAccountModel data) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if(data == null) {
                    return;
                }
                if(data.getData() == null ||!ResponseUtils.isSuccess(data.getStatus())){
                    ToastUtils2.showToast(data.getMessage());
                    return;
                }

                if (data.getData().isHasKqAccount()) {
                    checkFaceDetect();
                } else {
                    showNoDebitCardDialog();
                }
            }
        });
    }

    /**
     * Only a verify status equal to the string "1" ends the flow by opening the pay home and
     * finishing the activity. Any other value, including null, hands the returned data to
     * KuaiyiHuaApi.startFaceVerify. A null reply, a failed status or missing data stops before
     * either branch.
     */
    private void checkFaceDetect() {
        showLoadingView();
        KuaiyiHuaApi.requestFaceDetect(new DataCallback<KuaiyiHuaFaceDetectModel>() {
            @Override
            public void onDataCallback(KuaiyiHuaFaceDetectModel data) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (data == null) {
                    return;
                }
                if (!ResponseUtils.isSuccess(data.getStatus()) || data.getData() == null) {
                    ToastUtils2.showToast(data.getMessage());
                    return;
                }

                if ("1".equals(data.getData().getVerifyStatus())) {
                    PayServiceImpl.getInstance().getNavigator().openPayHome(getContext());
                    getActivity().finish();
                } else {
                    KuaiyiHuaApi.startFaceVerify(getActivity(), data.getData());
                }
            }
        });
    }

    /**
     * Only the right button continues to the real-name query, but every button press dismisses the
     * dialog if it is still showing. dismissAllowingStateLoss lets the dismiss go through even
     * after the host state has been saved.
     */
    private void showNoDebitCardDialog() {
        final CommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.has_not_debit_card))
                .setLeftText(ResourceUtils.getString(R.string.cancel))
                .setRightText(ResourceUtils.getString(R.string.go_add_cark)).setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View view) {
                if (view.getId() == R.id.tv_right_common_dialog) {
                    queryRealName();
                }
                if (dialog.isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
        dialog.showD(getFragmentManager());
    }

    /**
     * Branches on whether the successful reply carries data. No data leads to the pay-password
     * check, and any data goes straight to the add-card screen. A failed status toasts the message
     * and stops.
     */
    private void queryRealName() {
        showLoadingView();
        KuaiyiHuaApi.requestRealNameInfo(new DataCallback<RealNameInfoResult>() {
            @Override
            public void onDataCallback(RealNameInfoResult data) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (data == null) {
                    return;
                }
                if (!ResponseUtils.isSuccess(data.getStatus())) {
                    ToastUtils2.showToast(data.getMessage());
                    return;
                }

                if (data.getData() == null) {
                    checkPayPassword();
                } else {
                    openAddBankCard();
                }
            }
        });
    }

    /**
     * A success status opens the set-password screen, and status 2006 opens the reset-password
     * screen. Any other status toasts the server message. Both screens report back through
     * onActivityResult, where RESULT_OK continues to the add-card screen.
     */
    private void checkPayPassword() {
        showLoadingView();
        KuaiyiHuaApi.requestCheckPassword(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel model) {
                if (!isAdded()) {
                    return;
                }

                dismissLoadingView();
                if (model == null) {
                    return;
                }

                if (ResponseUtils.isSuccess(model.getStatus())) {
                    openSetPayPassword();
                }else if(2006 == model.getStatus()){
                    openResetPassword();
                } else {
                    ToastUtils2.showToast(model.getMessage());
                }
            }
        });
    }

    private void openSetPayPassword() {
        SetPayPasswordActivity.startForResult(this, REQUEST_CODE_SET_PAY_PASSWORD);
    }

    private void openResetPassword() {
        ResetPasswordActivity.startForResult(this, REQUEST_CODE_RESET_PAY_PASSWORD, ResetPasswordFragmentType.DEFAULT_SELECT);
    }

    private void openAddBankCard() {
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, REQUEST_CODE_ADD_BANK_CARD);
    }

    /**
     * super runs before the isAdded check, so the base class still sees every result. A returned
     * card triggers a fresh bind-account query, and a set or reset password opens the add-card
     * screen. A result other than RESULT_OK, or an unknown request code, ends the flow there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isAdded()) {
            return;
        }
        if (REQUEST_CODE_ADD_BANK_CARD == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                queryBindAccount();
            }
        } else if (REQUEST_CODE_SET_PAY_PASSWORD == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                openAddBankCard();
            }
        } else if (REQUEST_CODE_RESET_PAY_PASSWORD == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                openAddBankCard();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kuaiyihua_applystart;
    }

    /**
     * These three codes tell apart the screens started for a result. They must stay distinct for
     * onActivityResult to pick the right branch.
     */
    private static final int REQUEST_CODE_ADD_BANK_CARD = 1006;
    private static final int REQUEST_CODE_SET_PAY_PASSWORD = 1009;
    private static final int REQUEST_CODE_RESET_PAY_PASSWORD = 1014;

    /**
     * Describes the execution of onClick. It is built once in the static block and combined on
     * each click, through Factory.makeJP, with this fragment and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("KuaiyiHuaApplyStartFragment.java", KuaiyiHuaApplyStartFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaApplyStartFragment", "android.view.View", "v", "", "void"), 64);
    }
}
