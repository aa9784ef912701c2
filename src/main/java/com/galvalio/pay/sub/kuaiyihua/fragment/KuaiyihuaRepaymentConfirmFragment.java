/*
 * Runs the repayment confirmation screen. On inflation it reads the credit request data and
 * contact name from its arguments and fetches the repayment details. It then fills in the
 * repayment number, the amount and a default pay mode. Tapping the bank row opens a pay-mode
 * picker, and tapping submit opens a pay password screen; both answer through onActivityResult
 * under request codes 1022 and 1004. A password result sends the submit request, and a non-null
 * reply opens a success or failure screen and finishes the host activity. The response model, the
 * converted pay-mode list and the selected mode are shared by the click, result and submit paths.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentConfirmModel;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentSubmitRequestBuilder;
import com.galvalio.pay.sub.main.util.PayModeConverter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.view.AsyncImageView;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
public class KuaiyihuaRepaymentConfirmFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Static description of the onClick method. It is built once by initJoinPoints in the static
     * initializer and passed to Factory.makeJP on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    
    private RelativeLayout bankSelectView;
    private TextView bankNameView;
    private AsyncImageView bankIconView;
    private TextView payLabelView;
    private TextView repaymentAmountView;
    private TextView repaymentNumberView;
    private Button submitButton;
    private GalvalioLoadingView loadingView;
    private ImageView nextArrowView;
    
    //传过来的值的model
    private PaymentCreditRequestBuilder.RequestData creditRequestData;
    /**
     * Contact name from the arguments; it is sent as the contact info of the submit request.
     */
    private String contactName;
    /**
     * Last successful response of the credit request. It stays null until one arrives, and is then
     * read for the repay number and total amount by the submit and result paths.
     */
    private RepaymentConfirmModel repaymentConfirmModel;
    /**
     * Pay modes from that response, after PayModeConverter.convert. It stays null until then, and
     * while it is null openBankSelector does nothing.
     */
    private List<RepaymentConfirmModel.PayModel> payModeList;

    //支付方式
    private RepaymentConfirmModel.PayModel selectedPayMode;

    /**
     * Body of the latest submit request; it is built again on each password result.
     */
    private PaymentSubmitRequestBuilder.RequestData submitRequestData;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_credit_repayment_view;
    }

    /**
     * Builds the arguments that readArguments expects: the request data under "repayment" and the
     * contact name under "contactname". The keys must match on both sides.
     */
    public static Bundle createArguments(PaymentCreditRequestBuilder.RequestData paymentRequestData, String contactName) {
        Bundle args = new Bundle();
        args.putSerializable("repayment", paymentRequestData);
        args.putString("contactname", contactName);
        return args;
    }

    @Override
    protected int getTitleResId() {
        return R.string.select_payment_mode;
    }

    /**
     * Left empty because loading starts from onInflated through requestRepaymentInfo.
     */
    @Override
    protected void onStartLoading() {
    }

    /**
     * Order matters. Views must be bound before listeners are set and before the response callback
     * touches them. Arguments must be read before the request, because requestRepaymentInfo sends
     * nothing when creditRequestData is null.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        readArguments();
        setClickListeners();
        requestRepaymentInfo();

    }

    private void bindViews() {
        bankSelectView = (RelativeLayout) mContentView.findViewById(R.id.recharge_bank_select_view);
        bankNameView = (TextView) mContentView.findViewById(R.id.recharge_money_bank_name);
        bankIconView = (AsyncImageView) mContentView.findViewById(R.id.recharge_bank_icon);
        payLabelView = (TextView) mContentView.findViewById(R.id.pay_label);
        repaymentAmountView = (TextView) mContentView.findViewById(R.id.repayment_amount);
        repaymentNumberView = (TextView) mContentView.findViewById(R.id.repayment_number);
        submitButton = (Button) mContentView.findViewById(R.id.repayment_submit);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
        nextArrowView = (ImageView) mContentView.findViewById(R.id.recharge_gray_next);
    }

    /**
     * Missing arguments leave creditRequestData and contactName null, and a null creditRequestData
     * stops the info request.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            creditRequestData = (PaymentCreditRequestBuilder.RequestData) arguments.getSerializable("repayment");
            contactName = arguments.getString("contactname");

        }
    }

    private void setClickListeners() {
        submitButton.setOnClickListener(this);
        bankSelectView.setOnClickListener(this);
    }

    /**
     * With request data, shows a loading view the user cannot cancel and sends the credit request.
     * Without request data, nothing is sent and no loader is shown.
     */
    private void requestRepaymentInfo() {
        if (creditRequestData != null) {
            loadingView.showDefault();
            loadingView.setCancelable(false);
            new PaymentCreditRequestBuilder()
                    .setRequestData(creditRequestData)
                    .setDataCallback(new DataCallback<RepaymentConfirmModel>() {
                        @Override
                        public void onDataCallback(RepaymentConfirmModel data) {
                            handleRepaymentConfirm(data);
                        }

                        public void handleRepaymentConfirm(RepaymentConfirmModel data) {
                            // The response can arrive after the fragment is removed. Returning
                            // here keeps the callback from using views or getString on a fragment
                            // that is no longer added.
                            if (!isAdded()) {
                                return;
                            }
                            loadingView.hide();

                            // A null response only hides the loader. A response with a failed
                            // status or no data shows the no-card state and a toast with the
                            // server message.
                            if (data != null) {
                                if (ResponseUtils.isSuccess(data.getStatus()) && data.getData() != null) {
                                    repaymentConfirmModel = data;
                                    // fillRepaymentInfo picks the first pay mode before
                                    // refreshSelectedBankCard displays it, so these two calls must
                                    // stay in this order.
                                    fillRepaymentInfo();
                                    refreshSelectedBankCard();
                                    submitButton.setEnabled(true);
                                } else {
                                    showUnboundState();
                                    ToastUtils2.show(data.getMessage());
                                }
                            }
                        }
                    })
                    .build()
                    .send();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Fills the repayment number, the amount and the submit text. It then replaces payModeList
     * with its converted form and preselects the first entry. An empty or null list leaves
     * selectedPayMode as it was.
     */
    private void fillRepaymentInfo() {
        if (repaymentConfirmModel != null) {
            repaymentNumberView.setText(getString(R.string.the_number_of_repayment) + ":" + repaymentConfirmModel.getData().getRepayNo());
            // The total amount string is parsed as a float, divided by 100 and shown with two
            // decimals, so "12345" becomes "123.45". A value that is not a number throws
            // NumberFormatException.
            repaymentAmountView.setText(String.format("%.2f",((float)Float.valueOf(repaymentConfirmModel.getData().getTotalAmt()) / 100)));
            submitButton.setText(getString(R.string.confirmation_of_repayment) + "  " + String.format("%.2f", ((float) Float.valueOf(repaymentConfirmModel.getData().getTotalAmt()) / 100)) + getString(R.string.rmb));
            payModeList = repaymentConfirmModel.getData().getPayModeList();
            // The picker and the default selection use the converted list, not the raw one.
            payModeList = PayModeConverter.convert(payModeList);
            if (null != payModeList && (payModeList.size() > 0)) {
                selectedPayMode = payModeList.get(0);
            }
        }
    }

    /**
     * Holds the click logic, keyed on the view id. Submit goes on to the password screen only when
     * a pay mode is selected, and the bank row opens the picker. It takes the same fragment, view
     * and join point that onClick packs into the array for the dispatcher.
     */
    static final void handleClickEvent(KuaiyihuaRepaymentConfirmFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.repayment_submit) {
            if (fragment.hasSelectedBankCard()) {
                fragment.showPayPasswordInput();
            }
        } else if (id == R.id.recharge_bank_select_view) {
            fragment.openBankSelector();
        }
    }
    
    /**
     * Does nothing before the pay-mode list exists or when no mode is selected. Otherwise it opens
     * the picker under request code 1022, passing the selected mode's third pay type code and the
     * original request data.
     */
    private void openBankSelector() {
        if (payModeList == null) {
            return;
        }
        if (null != selectedPayMode){
            PayServiceImpl.getInstance().getNavigator().openBankSelect(this, 1022, selectedPayMode.getPayTypeCode3(), creditRequestData);
        }
    }

    /**
     * Single-button dialog that tells the user to add a debit card; its only button dismisses it.
     */
    private void showAddDebitCardDialog() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setTitle(getString(R.string.kuaiyihua_add_debit_card));
        dialog.setRightText(getString(R.string.i_know));
        dialog.setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    private String getBindCardText() {
        return getResources().getString(R.string.kuaiyihua_band_debit_card);
    }
    /**
     * Resets the screen to its no-card look: bind-card text, no icon, default amount texts, and a
     * submit button with the disabled background that is no longer clickable. The bankNameView
     * null check skips all of this before the views are bound.
     */
    private void showUnboundState() {
        //没有相关卡 提示绑定
        if (bankNameView != null) {
            bankNameView.setText(getBindCardText());
            payLabelView.setVisibility(View.VISIBLE);
            payLabelView.setText(getResources().getString(R.string.pay_type));
            bankIconView.setVisibility(View.GONE);
            bankNameView.setVisibility(View.VISIBLE);
            repaymentAmountView.setText(getString(R.string.pocket_money_remain_default));
            repaymentNumberView.setText(getString(R.string.the_number_of_repayment) + ":");
            submitButton.setText(getString(R.string.confirmation_of_repayment) + " " + getString(R.string.pocket_money_remain_default));
            submitButton.setBackgroundResource(R.drawable.kyf_apply_submit_unable_shape);
            submitButton.setClickable(false);
        }
    }

    /**
     * Request code 1022 comes back from the picker with the chosen mode under
     * "recharge_bank_info". Request code 1004 comes back from the password screen; when that
     * result carries "extra_password", the "extra_md5_password" value is sent as the pin.
     * Cancelled results and other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (1022 == requestCode && resultCode == Activity.RESULT_OK) {
            selectedPayMode = (RepaymentConfirmModel.PayModel) data.getExtras().getSerializable("recharge_bank_info");
            refreshSelectedBankCard();
        }
        if (1004 == requestCode && resultCode == Activity.RESULT_OK && data.hasExtra("extra_password")) {

            submitRepayment(data.getStringExtra("extra_md5_password"));
        }


    }

    /**
     * Falls back to the first list entry when nothing is selected. It then shows the mode's name
     * and its image, or the default bank icon when the image URL is empty. With no mode at all, it
     * shows the no-card state and the add-card dialog.
     */
    private void refreshSelectedBankCard() {
        if (null == selectedPayMode && null != payModeList && payModeList.size() > 0) {
            selectedPayMode = payModeList.get(0);
        }

        if (null != selectedPayMode) {
           
            payLabelView.setVisibility(View.VISIBLE);
            bankNameView.setText(getPayModeText(selectedPayMode));
            if (!TextUtils.isEmpty(selectedPayMode.getImgUrl())) {
                bankIconView.loadImage(selectedPayMode.getImgUrl(), R.drawable.card_bank_icon_default);
            } else {
                bankIconView.setImageResource(R.drawable.card_bank_icon_default);
            }
        } else {
            showUnboundState();
            showAddDebitCardDialog();
        }
    }

    /**
     * Appending an empty string turns a null name into the text "null" instead of passing null to
     * setText.
     */
    private String getPayModeText(RepaymentConfirmModel.PayModel payModel) {
        return payModel.getPayTypeName() + "";
    }

    /**
     * Guards submit: when no pay mode is selected, it shows a toast asking the user to bind a card
     * and returns false.
     */
    private boolean hasSelectedBankCard() {
        if (selectedPayMode == null) {
            ToastUtils2.show(getString(R.string.please_first_bind_the_bank_card));
            return false;
        }
        return true;
    }

    /**
     * 显示输入支付密码框
     */
    public void showPayPasswordInput() {

        // Request code 1004 sends the result back to onActivityResult, which submits the
        // repayment.
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title), getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    /**
     * Builds the submit body from the pin, the repay number, the selected mode's three pay type
     * codes and the contact name. It sends the body behind a loader the user cannot cancel. The
     * pay codes are copied only when the response's own pay-mode list is non-empty.
     */
    private void submitRepayment(String pin) {
        submitRequestData = new PaymentSubmitRequestBuilder.RequestData();
        submitRequestData.setPin(pin);
        if (repaymentConfirmModel != null) {
            submitRequestData.setRepayNo(repaymentConfirmModel.getData().getRepayNo());
            if (repaymentConfirmModel.getData().getPayModeList().size() > 0) {

                submitRequestData.setPayTypeCode1(selectedPayMode.getPayTypeCode1());
                submitRequestData.setPayTypeCode2(selectedPayMode.getPayTypeCode2());
                submitRequestData.setPayTypecode3(selectedPayMode.getPayTypeCode3());
            }
            submitRequestData.setContactInfos(contactName);
        }
        if (submitRequestData != null) {
            loadingView.showDefault();
            loadingView.setCancelable(false);
            PaymentSubmitRequestBuilder requestBuilder = new PaymentSubmitRequestBuilder();
            requestBuilder.setRequestData(submitRequestData).setDataCallback(new DataCallback<StatusModel>() {
                @Override
                public void onDataCallback(StatusModel data) {
                    handleSubmitResult(data);
                }

                public void handleSubmitResult(StatusModel data) {
                    // Same guard as the info callback: a reply that arrives after removal is
                    // dropped.
                    if (!isAdded()) {
                        return;
                    }
                    loadingView.hide();
                    // A non-null reply opens a result screen and then finishes the host activity.
                    // A null reply only hides the loader and leaves the user on this screen.
                    if (data != null) {
                        if (ResponseUtils.isSuccess(data.getStatus())) {
                            showPaymentResult(true, data.getMessage());
                        } else {
                            showPaymentResult(false, data.getMessage());
                        }
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
            RpcRequest<StatusModel> request = requestBuilder.build();
            // The timeout retry policy is set on this built request only, before send.
            request.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
            request.send();
        }
    }

    /**
     * On success with model data, opens the success screen with the amount formatted as in
     * fillRepaymentInfo. A failed status, or success without data, opens the failure screen with
     * the server message.
     */
    private void showPaymentResult(boolean isSuccess, String msg) {
        if (isSuccess && repaymentConfirmModel != null && repaymentConfirmModel.getData() != null) {
            String amount = String.format("%.2f", ((float) Float.valueOf(repaymentConfirmModel.getData().getTotalAmt()) / 100));
            PayServiceImpl.getInstance().getNavigator().openRepaymentSuccess(getContext(), amount);
        } else {
            PayServiceImpl.getInstance().getNavigator().openRepaymentFail(getContext(), msg);
        }
    }

    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any click.
        initJoinPoints();
    }

    /**
     * Describes the public onClick(View) method of this class through its signature strings, and
     * stores the result in onClickJoinPoint.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("KuaiyihuaRepaymentConfirmFragment.java", KuaiyihuaRepaymentConfirmFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentConfirmFragment", "android.view.View", "view", "", "void"), 96);
    }

    /**
     * Clicks are not handled inline. The engine records entry, then this fragment, the view and a
     * join point are wrapped in an advice object and passed to aroundClick, and the engine records
     * exit.
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, view, makeJP};
            eventDispatcher.aroundClick(new KuaiyihuaRepaymentConfirmClickAdvice(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so onClick
            // needs no throws clause. The exit trace call is skipped in that case.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The return type only lets callers write throw.
        throw (T) thrown;
    }
}
