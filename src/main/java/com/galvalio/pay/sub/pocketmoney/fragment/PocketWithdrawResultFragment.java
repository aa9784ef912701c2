/*
 * Result screen for a withdrawal. onInflated reads the response model, bank name and bank account
 * number from its arguments, under the same keys PocketWithdrawFragment.openResult writes, and
 * shows a success or failure layout. Success also broadcasts a pocket money change and fills the
 * bank and amount rows, while failure shows the response message. Nothing is fetched, so
 * onStartLoading does nothing.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.sub.pocketmoney.flow.PocketMoneyBroadcast;
import com.galvalio.pay.sub.pocketmoney.model.PocketWithdrawModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

public class PocketWithdrawResultFragment extends FFBaseAsyncFragment{
	private ImageView resultIcon;
	private TextView resultTitle;
	private TextView resultMessage;
	private RelativeLayout bankRow;
	private RelativeLayout amountRow;
	private TextView bankAccountText;
	private TextView amountText;
	private TextView finishButton;
	private TextView amountLimitText;
	private PocketWithdrawModel withdrawModel;
	private String bankName;
	private String bankAccount;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_pocket_withdraw_result;
	}

	@Override
	protected void onInflated(View view, Bundle savedInstanceState) {
		initViews();
		if (getArguments() != null) {
			Bundle bundle = getArguments();
			withdrawModel = (PocketWithdrawModel)bundle.getSerializable("withdraw_result");
			bankName = bundle.getString("withdraw_bank_name");
			bankAccount = bundle.getString("withdraw_bank_account");
		}
		// Success needs all three arguments and a success status; a missing bank name or account
		// shows the failure layout even when the status is success.
		if (withdrawModel != null && bankName!=null && bankAccount!=null && ResponseUtils.isSuccess(withdrawModel.getStatus())) {
			// Only the success path sends the pocket money change broadcast.
			PocketMoneyBroadcast.sendPocketMoneyChangeBroadcast(getActivity());
			resultIcon.setImageResource(R.drawable.recharge_success);
			resultTitle.setText(R.string.withdraw_commit);
			resultMessage.setVisibility(View.GONE);
			amountRow.setVisibility(View.VISIBLE);
			bankRow.setVisibility(View.VISIBLE);
			amountLimitText.setVisibility(View.VISIBLE);
			bankAccountText.setText(buildBankAccountText(withdrawModel));
			amountText.setText(formatAmount());
		} else {
			resultIcon.setImageResource(R.drawable.recharge_failed);
			resultTitle.setText(R.string.withdraw_failed);
			resultMessage.setVisibility(View.VISIBLE);
			// With no model the message text is set to null, which leaves it blank.
			resultMessage.setText(withdrawModel != null ? withdrawModel.getMessage() : null);
			amountRow.setVisibility(View.GONE);
			bankRow.setVisibility(View.GONE);
			amountLimitText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStartLoading() {

	}

	private View findView(int resId) {
		return mContentView.findViewById(resId);
	}

	private void initViews() {
		this.resultIcon = (ImageView)findView(R.id.iv_withdraw_result);
		this.resultTitle = (TextView) findView(R.id.tv_withdraw_result_desc);
		this.resultMessage = (TextView) findView(R.id.tv_withdraw_result_message);
		this.bankRow = (RelativeLayout) findView(R.id.rl_withdraw_result_bank);
		this.bankAccountText = (TextView) findView(R.id.tv_withdraw_bank_acount);
		this.amountRow = (RelativeLayout) findView(R.id.rl_withdraw_result_amount);
		this.amountText = (TextView) findView(R.id.tv_withdraw_result_amount);
		amountLimitText = (TextView) findView(R.id.tv_withdraw_result_amount_limit);
		this.finishButton = (TextView) findView(R.id.recharge_finish);
		// The finish button closes the host activity through the listener.
		finishButton.setOnClickListener(new PocketWithdrawResultFragment$1(this));
	}
	
	private String buildBankAccountText(PocketWithdrawModel model){
		StringBuilder sb = new StringBuilder();
		// Result is the bank name, a space, the tail label, a space, then the last four digits of
		// the account.
		sb.append(bankName).append(" ").append(ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no)).append(" ")
				.append(BankCardFormatter.getLastFourDigits(bankAccount));
		return sb.toString();
	}
	
	private String formatAmount() {
		// applyAmount is in cents, so 1234 becomes 12.34 before formatting, and zero or below
		// shows "0.00". getData must be non-null; only the success path calls this.
		return Double.valueOf(withdrawModel.getData().getApplyAmount()) <= 0L ? "0.00"
				: PriceUtil.moneyDoubleToString(Double.valueOf(withdrawModel.getData().getApplyAmount()) / 100L);
	}


}
