/*
 * Shows the outcome of a withdrawal from the arguments that PocketWithdrawFragment.goToResult puts
 * in. Success needs a result object, a bank name, an account number and a success status. In that
 * case it sends the pocket-money change broadcast and shows the bank line and the amount.
 * Otherwise it shows the failure icon and the server's message. Nothing is loaded over the
 * network.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.flow.PocketMoneyBroadcast;
import com.galvalio.pay.model.BalanceWithDrawModel;
import com.galvalio.pay.util.BankCardUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

public class PocketWithdrawResultFragment extends AsyncLoadFragment {
    /**
     * All three come from the fragment arguments and stay null when the arguments are missing,
     * which leads to the failure view.
     */
    private BalanceWithDrawModel withdrawResult;
    private String bankName;
    private String bankAccount;

    private ImageView resultIcon;
    private TextView resultDesc;
    private TextView resultMessage;
    private RelativeLayout bankRow;
    private RelativeLayout amountRow;
    private TextView bankAccountText;
    private TextView amountText;
    private TextView amountLimitText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pocket_withdraw_result;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int id) {
        return (T) mContentView.findViewById(id);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        if(getArguments() != null){
            withdrawResult = (BalanceWithDrawModel) getArguments().getSerializable("withdraw_result");
            bankName = getArguments().getString("withdraw_bank_name");
            bankAccount = getArguments().getString("withdraw_bank_account");
        }
        if (withdrawResult != null && bankName != null && bankAccount != null && ResponseUtils.isSuccess(withdrawResult.getStatus())) {
            // Sent only on success and on each inflation, so listeners can refresh the balance.
            PocketMoneyBroadcast.sendPocketMoneyChangeBroadcast(getActivity());
            resultIcon.setImageResource(R.drawable.withdraw_success);
            resultDesc.setText(R.string.withdraw_commit);
            resultMessage.setVisibility(View.GONE);
            amountRow.setVisibility(View.VISIBLE);
            bankRow.setVisibility(View.VISIBLE);
            amountLimitText.setVisibility(View.VISIBLE);

            bankAccountText.setText(buildBankInfo(withdrawResult));
            amountText.setText(formatAmount());
        } else {
            resultIcon.setImageResource(R.drawable.recharge_failed);
            resultDesc.setText(R.string.withdraw_failed);
            resultMessage.setVisibility(View.VISIBLE);
            // This branch also runs when withdrawResult is null, and then no message is shown.
            resultMessage.setText(withdrawResult != null ? withdrawResult.getMessage() : null);
            amountRow.setVisibility(View.GONE);
            bankRow.setVisibility(View.GONE);
            amountLimitText.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is loaded here; all data comes from the arguments read in onInflated.
     */
    @Override
    protected void onStartLoading() {

    }

    private void initViews() {
        resultIcon = findView(R.id.iv_withdraw_result);
        resultDesc = findView(R.id.tv_withdraw_result_desc);
        resultMessage = findView(R.id.tv_withdraw_result_message);
        bankRow = findView(R.id.rl_withdraw_result_bank);
        bankAccountText = findView(R.id.tv_withdraw_bank_acount);
        amountRow = findView(R.id.rl_withdraw_result_amount);
        amountText = findView(R.id.tv_withdraw_result_amount);
        amountLimitText = findView(R.id.tv_withdraw_result_amount_limit);
    }

    private String formatAmount() {
        // applyAmount is read as a number and divided by 100 before formatting, so "1234" gives
        // 12.34; zero or negative values show as "0.00" without calling PriceUtil.
        return Double.valueOf(withdrawResult.getData().getApplyAmount()) <= 0 ? "0.00" :
                PriceUtil.moneyDoubleToString(Double.valueOf(withdrawResult.getData().getApplyAmount()) / 100);
    }

    private String buildBankInfo(BalanceWithDrawModel withdrawInfo) {
        StringBuilder sb = new StringBuilder();
        // Builds "<bankName> <prefix> <tail>"; unlike the form's bank line, it has no label and no
        // parentheses, and it uses the stored bankName and bankAccount fields.
        sb.append(bankName).
                append(" ").
                append(ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no)).
                append(" ").append(BankCardUtils.getCardNoTail(bankAccount));
        return sb.toString();
    }
}
