/*
 * Shows the outcome of a bus card recharge, either success, failure or exception, on one page
 * driven by its arguments. One of the three static builders fills the Bundle. onCreate copies it
 * into fields, and onStartLoading draws the matching state. On success the presenter is asked for
 * the card balance, which arrives through showBusCard and is posted on the Rx bus. Event records
 * are sent when the page is shown, on back and on the complete button.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.base.mvp.FFBaseMvpFragment;
import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.widget.PsDiscountView;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.contract.BusCardRechargeContract.BusCardRechargePresenter;
import com.galvalio.ps.sub.buscard.contract.BusCardRechargeContract.BusCardRechargeView;
import com.galvalio.ps.sub.buscard.presenter.BusCardLoadPresenter;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * The presenter and view hooks are overridable, so a subclass can swap in its own presenter or
 * view implementation.
 */
public class PhoneOrBluetoothCardRechargeResultFragment extends FFBaseMvpFragment<BusCardRechargeView, BusCardRechargePresenter> implements BusCardRechargeView {
    private ImageView logoView;
    private TextView resultTextView;
    private TextView resultDescView;
    private LinearLayout cardInfoLayout;
    private TextView cardNoView;
    private TextView cardBalanceView;
    private TextView contactUsView;

    /**
     * Card AID used to query the balance; only the success and fail builders set it.
     */
    private String aid;
    private RechargeOrderDetailModel.Data rechargeModel;
    /**
     * One of the three RESULT_TYPE values, or -1 when the arguments lack "result_type". When there
     * are no arguments at all, it keeps its default 0 and counts as success.
     */
    private int resultType;
    private String errorMsg;
    private PsDiscountView discountView;

    private static final int RESULT_TYPE_SUCCESS = 0;
    private static final int RESULT_TYPE_FAIL = 1;
    private static final int RESULT_TYPE_EXCEPTION = 2;

    @NonNull
    @Override
    public BusCardRechargePresenter createPresenter() {
        return createPresenter2();
    }

    @Override
    protected BusCardRechargeView createView() {
        // The MVP base gets the view through getRechargeView, which returns this fragment unless
        // overridden.
        return getRechargeView();
    }

    /**
     * The Bundle keys written by the three builders are the ones onCreate reads, so a key renamed
     * in one place must be renamed in both.
     */
    public static Bundle buildSuccessArgs(String aid, RechargeOrderDetailModel.Data rechargeModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", RESULT_TYPE_SUCCESS);
        bundle.putString("aid", aid);
        bundle.putSerializable("recharge_model", rechargeModel);
        return bundle;
    }

    public static Bundle buildFailArgs(String aid, RechargeOrderDetailModel.Data rechargeModel, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", RESULT_TYPE_FAIL);
        bundle.putString("aid", aid);
        bundle.putSerializable("recharge_model", rechargeModel);
        bundle.putString("error_msg", errorMsg);
        return bundle;
    }

    /**
     * Exception arguments carry no AID, so no balance query is possible for this state.
     */
    public static Bundle buildExceptionArgs(RechargeOrderDetailModel.Data rechargeModel, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", RESULT_TYPE_EXCEPTION);
        bundle.putSerializable("recharge_model", rechargeModel);
        bundle.putString("error_msg", errorMsg);
        return bundle;
    }

    protected BusCardRechargeView getRechargeView() {
        return this;
    }

    @NonNull
    public BusCardRechargePresenter createPresenter2() {
        return new BusCardLoadPresenter();
    }

    @Override
    protected int getTitleResId() {
        return R.string.bus_card_recharge;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_buscard_recharge_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            resultType = args.getInt("result_type", -1);
            aid = args.getString("aid");
            // The model is read back through Serializable and cast; the page methods below
            // dereference it without null checks.
            rechargeModel = (RechargeOrderDetailModel.Data) args.getSerializable("recharge_model");
            errorMsg = args.getString("error_msg");
        }
    }

    @Override
    protected void onStartLoading() {
        // Drawing happens on start loading, after onInflated has bound the views, since showResult
        // uses them.
        showResult();
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        // The shown event is recorded only as success or not success; fail and exception both use
        // the same "NO" event name.
        initViews(contentView);
        //芯片卡充值---结果页展示
        PsEventRecordModel model = new PsEventRecordModel(
                isSuccessType() ? "PTC_CZ_RESULT_FFC_OK_SW" : "PTC_CZ_RESULT_FFC_NO_SW"
        );
        model.setCardNo(rechargeModel.getCardNo()).setOrderNo(rechargeModel.getOrderNo())
                .setBusinessType(rechargeModel.getCardType()).setNodeId("APP_PTC_BT_RECHARGE_RESULT_SW");
        EventRecordReporter.reportEventWithoutExtras(model);
    }

    private void initViews(View container) {
        logoView = (ImageView) container.findViewById(R.id.ivRechargeResultLogo);
        resultTextView = (TextView) container.findViewById(R.id.tvRechargeResult);
        resultDescView = (TextView) container.findViewById(R.id.tvRechargeResultDesc);
        cardInfoLayout = (LinearLayout) container.findViewById(R.id.llCardInfo);
        cardNoView = (TextView) container.findViewById(R.id.tvCardNo);
        cardBalanceView = (TextView) container.findViewById(R.id.tvCardBalance);
        contactUsView = (TextView) container.findViewById(R.id.tvContactUs);
        // The discount view is found in mContentView, not in the container passed in.
        discountView = (PsDiscountView) mContentView.findViewById(R.id.ps_discount_view);
    }

    private void showResult() {
        // Card info starts hidden, and only success and fail turn it back on through showCardInfo.
        cardInfoLayout.setVisibility(View.GONE);
        if (isSuccessType()) {
            showSuccessResult();
        } else if (isFailType()) {
            showFailResult();
        } else if (isExceptionType()) {
            showExceptionResult();
        } else {
            // An unknown type, such as -1 from missing "result_type", closes the page instead of
            // drawing it.
            tryFinishActivity();
        }
    }

    private void showSuccessResult() {
        logoView.setImageResource(R.drawable.bus_card_recharge_result_success);
        // The amount string goes through Float.parseFloat, so a null or non-numeric transAmount
        // throws here.
        resultTextView.setText(getString(R.string.bus_card_success_recharge,
                ResourceUtils.formatAmount(2, Float.parseFloat(rechargeModel.getTransAmount())))
        );
        showCardInfo();
        showSuccessDesc();
        // Balance comes asynchronously. Until showBusCard is called, the balance view keeps
        // whatever text it had.
        presenter.queryBalance(aid);

        // showSuccessDesc has already filled the description, but it is hidden here, so success
        // shows title, card info and the discount view.
        resultDescView.setVisibility(View.GONE);
        discountView.bindOrderDetail(rechargeModel);
    }

    private void showFailResult() {
        logoView.setImageResource(R.drawable.bus_card_recharge_result_fail);
        resultTextView.setText(R.string.recharge_fail);
        if (TextUtils.isEmpty(errorMsg)) {
            // Without a server message, the text joins two strings with a full-width comma: the
            // failure title and the pay-back note.
            String failDesc = getString(R.string.recharge_fail) +
                    "，" + getString(R.string.bus_card_recharge_fail_pay_back);
            resultDescView.setText(failDesc);
        }else {
            resultDescView.setText(errorMsg);
        }

        showCardInfo();
        // After a failure, the balance shown is the card's original balance from the order, not a
        // fresh read.
        cardBalanceView.setText(ResourceUtils.formatAmount(2, rechargeModel.getCardOriginalBalance()));
    }

    private void showExceptionResult() {
        logoView.setImageResource(R.drawable.bus_card_recharge_result_exception);
        resultTextView.setText(R.string.recharge_exception);
        if(TextUtils.isEmpty(errorMsg)){
            resultDescView.setText(R.string.recharge_exception_desc);
        }else{
            resultDescView.setText(errorMsg);
        }
        contactUsView.setVisibility(View.VISIBLE);
        // Only the exception state shows the contact link, and a new listener is attached each
        // time this runs.
        contactUsView.setOnClickListener(new PhoneOrBluetoothCardRechargeResultFragment$1(this));
    }

    private void showCardInfo() {
        // Hides the contact link so that card info and the link are never visible together.
        contactUsView.setVisibility(View.GONE);
        cardInfoLayout.setVisibility(View.VISIBLE);
        cardNoView.setText(rechargeModel.getCardNo());
    }

    private void showSuccessDesc() {
        String amount = ResourceUtils.formatAmount(2, Float.parseFloat(rechargeModel.getTransAmount()));
        // Both the amount and the card type come from the order, and the amount is formatted with
        // two digits as in the title.
        String cardType = rechargeModel.getApplyName();
        //卡类别为3时，名称前加上卡名
        if ("3".equals(rechargeModel.getCardCategory())) {
            cardType = getString(R.string.ffcard_bus_card_name) + cardType;
        }
        resultDescView.setText(
                getString(R.string.bus_card_recharge_finish_des, cardType, amount));
    }

    private boolean isSuccessType() {
        return resultType == RESULT_TYPE_SUCCESS;
    }

    private boolean isFailType() {
        return resultType == RESULT_TYPE_FAIL;
    }

    private boolean isExceptionType() {
        return resultType == RESULT_TYPE_EXCEPTION;
    }

    @Override
    public void onCreateMenu() {
        TextView target = TitleBarUtil.getRightTextView(getContext(), R.string.complete,
                new PhoneOrBluetoothCardRechargeResultFragment$2(this));
        // Padding of 30 px on the right only; the value is raw pixels, not dp.
        target.setPadding(0, 0, 30, 0);
        setRightTitleView(target);
    }

    /**
     * Package-private and final so the complete-button listener can call it; only category "3"
     * orders are reported, and other categories finish silently.
     */
    final void reportFinishEvent() {
        //芯片卡充值---完成按钮点击
        if ("3".equals(rechargeModel.getCardCategory())) {
            PsEventRecordModel model = new PsEventRecordModel(
                    "PTC_CZ_RESULT_FFC_FINISH"
            );
            model.setBusinessType(rechargeModel.getCardType()).setOrderNo(rechargeModel.getOrderNo())
                    .setCardNo(rechargeModel.getCardNo()).setNodeId("APP_PTC_BT_RECHARGE_FINISH");
            EventRecordReporter.reportEventWithoutExtras(model);
        }
    }

    @Override
    public boolean onBackPressed() {
        //芯片卡充值---返回点击
        PsEventRecordModel model = new PsEventRecordModel(
                "PTC_CZ_RESULT_FFC_BACK"
        );
        // Back is reported for every card category, unlike the complete button, and the node id is
        // left unset.
        model.setBusinessType(rechargeModel.getCardType())
                .setOrderNo(rechargeModel.getOrderNo())
                .setCardNo(rechargeModel.getCardNo());
        EventRecordReporter.reportEventWithoutExtras(model);
        return super.onBackPressed();
    }

    @Override
    public void showBusCard(@NonNull BusCard res) {
        // Fills the balance left empty by showSuccessResult and broadcasts a successful
        // BusCardResult with the card read.
        cardBalanceView.setText(ResourceUtils.formatAmount(2, res.getBalance()));
        ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, res));
    }

    @Override
    public void showLoading() {
        // Shows a read-failure toast and posts a failed BusCardResult. Category "3" gets the
        // Bluetooth text, "4" the phone text, and any other category or a null model does nothing.
        if (rechargeModel != null) {
            if ("3".equals(rechargeModel.getCardCategory())) {
                ToastUtils2.showToast(R.string.bluetooth_card_read_fail);
                ServiceProvider.getRxBus().getBus().post(new BusCardResult(false, null));
            } else if ("4".equals(rechargeModel.getCardCategory())) {
                ToastUtils2.showToast(R.string.phone_card_read_fail);
                ServiceProvider.getRxBus().getBus().post(new BusCardResult(false, null));
            }
        }
    }
}
