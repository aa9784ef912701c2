/*
 * Lets a customer enter a payment amount and an optional note for a store, then creates an order
 * and opens the cashier with it. Store details come from the fragment arguments in onInflated. A
 * text watcher cleans the amount as it is typed, and updateButtons enables confirm only for a
 * positive amount within the limit. Confirm first requires login and account consolidation,
 * otherwise it hands an intent to the account flow, and onNewIntent resumes the submission once
 * logged in. submitOrder converts the amount to cents, sends the request, and on success builds
 * order info for the cashier screen.
 */
package com.galvalio.pay.sub.scancode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.activity.CtoBOrderActivity;
import com.galvalio.pay.sub.scancode.model.CtoBOrderModel;
import com.galvalio.pay.sub.scancode.request.CtoBOrderRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.math.BigDecimal;

@NBSInstrumented
/**
 * @Description C to B消费生成订单页面
 */
public class CtoBOrderFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Upper bound compared in updateButtons against the parsed yuan amount; anything above it
     * keeps confirm disabled.
     */
    private final long maxAmount = 100000000; // 最大金额限制（元）
    private TextView confirmButton; // 确认按钮
    private EditText amountEdit; // 金额输入框
    private EditText tipEdit; // 备注输入框
    private ImageButton clearButton; // 清除按钮
    /**
     * Read from the arguments in onInflated; merchantId, storeId and outMemCode go into the order
     * request, and storeName becomes the title and the default remark.
     */
    private String merchantId, storeId, storeName, outMemCode;

    @Override
    protected void onStartLoading() {
    }

    /**
     * The bundle must be non-null and carry merchant_id, store_id, store_name and out_mem_code,
     * because onInflated reads them from getArguments.
     */
    public static CtoBOrderFragment newInstance(Bundle bundle) {
        CtoBOrderFragment ctoBOrderFragment = new CtoBOrderFragment();
        ctoBOrderFragment.setArguments(bundle);
        return ctoBOrderFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ctob_order_fragment;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        Bundle argument = getArguments();
        merchantId = argument.getString("merchant_id");
        storeId = argument.getString("store_id");
        storeName = argument.getString("store_name");
        outMemCode = argument.getString("out_mem_code");

        setTitle(storeName);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        // Starts disabled because the amount field is empty; the watcher registered next enables
        // it through updateButtons.
        confirmButton.setEnabled(false);
        amountEdit = (EditText) view.findViewById(R.id.et_ctob_amount);
        amountEdit.addTextChangedListener(amountWatcher);
        tipEdit = (EditText) view.findViewById(R.id.et_ctob_tip);
        clearButton = (ImageButton) view.findViewById(R.id.ibt_edit_clear);
        // The title view is looked up in the host activity's layout, so the activity must contain
        // it.
        TextView textView = (TextView) getActivity().findViewById(R.id.common_title_view_layout_title);
        textView.setMaxEms(12); // 调整标题长度

        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The intent targets the order activity so the login or account-claim flow can
                // return to it; only the logged-in, consolidated path submits directly.
                Intent intent = new Intent(getActivity(), CtoBOrderActivity.class);
                if (!WandaAccountManager.getInstance().isLogin()) { // 检查登录账户
                    AccountConsolidationManager.getInstance().launchAfterLogin(getActivity(), intent);
                } else if (!AccountConsolidationManager.getInstance().isConsolidate()) { // 检查账户绑定
                    AccountConsolidationManager.getInstance().showAccountClaimDialog(getActivity(), intent);
                } else {
                    submitOrder();
                }
                break;
            case R.id.ibt_edit_clear:
                // Clearing fires the watcher, whose updateButtons then disables confirm and hides
                // this button.
                amountEdit.setText("");
                amountEdit.requestFocus();
                break;

            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resumes the submission when a new intent arrives after login; if the user is still not
        // logged in, nothing is sent.
        if (WandaAccountManager.getInstance().isLogin()) {
            submitOrder();
        }
    }

    /**
     * 获得输入框中的金额，无法解析时返回-1
     */
    private double getAmount() {
        // -1 is the failure marker that updateButtons checks; a parse failure leaves it unchanged.
        double amount = -1;
        try {
            amount = Double.valueOf(amountEdit.getText().toString().trim());
        } catch (Exception e) {
        }
        return amount;
    }

    /**
     * 更新按钮的状态
     */
    private void updateButtons() {
        if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
            confirmButton.setEnabled(false);
            clearButton.setVisibility(View.GONE);
        } else {
            String text = amountEdit.getText().toString().trim();
            // Zero forms the watcher can leave are rejected before parsing; the clear button keeps
            // its previous visibility in this branch.
            if (text.equals("0") || text.equals("0.0") || text.equals("0.00") || text.equals("0.")) {
                confirmButton.setEnabled(false);
            } else {
                double amount = getAmount();
                // An unparsable amount changes neither the confirm button nor the clear button.
                if (amount != -1) {
                    if (amount > maxAmount) {
                        clearButton.setVisibility(View.VISIBLE);
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // 小数点后面的位数超过2
            if (s.toString().contains(".")) {
                // Digits after the point equal length minus one minus the point's index; for
                // "12.345" that is 6-1-2=3, so the text is cut at index+3 to "12.34" and the
                // cursor moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    amountEdit.setText(s);
                    amountEdit.setSelection(s.length());
                }
            }
            // 第一个字符是点
            if (s.toString().trim().startsWith(".")) {
                // A leading point gets a zero in front, so ".5" becomes "0.5" with the cursor
                // placed after "0.".
                s = "0" + s;
                amountEdit.setText(s);
                amountEdit.setSelection(2);
            }
            // 首字符是：0。只允许0和点可以输入在第一个和第二个位置
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // After a leading zero only a point may follow; "05" is reset to "0", so whole
                // amounts cannot start with zero.
                if (!s.toString().substring(1, 2).equals(".")) {
                    amountEdit.setText(s.subSequence(0, 1));
                    amountEdit.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including those made by setText in onTextChanged.
            updateButtons();
        }
    };

    /**
     * 获得输入的金额（单位：分）
     */
    private long getAmountInCents() {
        // Stays 0 if the text is not a valid number.
        long amountInCents = 0;
        try {
            BigDecimal amount = new BigDecimal(amountEdit.getText().toString().trim());
            BigDecimal hundred = new BigDecimal(100);

            // 元转化为分
            amountInCents = amount.multiply(hundred).longValue();
        } catch (NumberFormatException e) {
        }
        return amountInCents;
    }

    /**
     * 发送生成C2B订单请求
     */
    private void submitOrder() {
        showLoadingView();

        String amount = getAmountInCents() + "";
        // A blank note falls back to the store name.
        String remark = TextUtils.isEmpty(tipEdit.getText().toString().trim()) ? storeName : tipEdit.getText().toString().trim();
        CtoBOrderRequest request = new CtoBOrderRequest(amount, storeId, merchantId, remark, outMemCode);
        request.setDataCallback(new DataCallback<CtoBOrderModel>() {
            @Override
            public void onDataCallback(CtoBOrderModel model) {
                handleOrderResult(model);
            }

            public void handleOrderResult(CtoBOrderModel ctoBOrderModel) {
                // The response may arrive after the fragment is detached, and the guard skips all
                // view and activity work then; a null model only dismisses the loading view.
                if (isAdded()) {
                    dismissLoadingView();
                    if (ctoBOrderModel != null) {
                        if (ResponseUtils.isSuccess(ctoBOrderModel.getStatus())
                                && ctoBOrderModel.getData() != null) {
                            CtoBOrderModel.Data data = ctoBOrderModel.getData();
                            CreateOrderInfo orderInfo = new CreateOrderInfo(0, 0, 0, 0, "");
                            // The order amount is treated as cents, so 1234 becomes 12.34 for the
                            // cashier.
                            orderInfo.setRealPayAmount(data.getOrderAmount() / 100.00);
                            orderInfo.setOrderId(data.getOutOrder());
                            orderInfo.setPayOrderId(data.getPayOrder());
                            orderInfo.setStoreName(storeId);
                            FfpayCashierActivity.start(getActivity(), orderInfo);
                        } else {
                            // A non-success status or missing data shows the server's message
                            // instead of opening the cashier.
                            ToastUtils2.show(ctoBOrderModel.getMessage());
                        }
                    }
                }
            }
        });
        // Builds and sends the request; the result arrives through the callback set above.
        request.build().execute();
    }
}
