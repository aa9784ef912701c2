/*
 * Shows a finished top-up: onStartLoading reads the card and the amount from the arguments bundle,
 * and the values are written into the two text views that onInflated looked up.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.pay.R;
import com.galvalio.pay.model.MyBankListResultForRechargeModel.MyBankCard;
import com.galvalio.pay.util.BankCardUtils;
import com.mirero.base.utils.ResourceUtils;

/**
 * 账户充值结果
 */
public class RechargeSucceedFragment extends AsyncLoadFragment {
	private MyBankCard bankCard;
	/**
	 * Amount in cents as a double, as stored by the recharge screen; it stays 0 when the key is
	 * absent.
	 */
	private double amount;
	private TextView resultInfoView;
	private TextView moneyView;
	
	@Override
	protected void onStartLoading() {
		Bundle bundle = this.getArguments();
		// Without arguments nothing is displayed.
		if (bundle != null) {
			if (bundle.containsKey("recharge_bank_info")) {
				bankCard = (MyBankCard) bundle
						.getSerializable("recharge_bank_info");
			}
			if(bundle.containsKey("recharge_amount")) {
				amount = bundle.getDouble("recharge_amount");
			}
			showResult();
		}
	}

	/**
	 * 显示界面
	 */
	private void showResult() {
		resultInfoView.setText(formatBankInfo());
		moneyView.setText(formatAmount());
	}

	/**
	 * 格式化钱
	 */
	private String formatAmount() {
		// Zero, negative or absent amounts show 0.00. Otherwise cents become yuan, so 1250.0 is
		// formatted from 12.5.
		if(amount <=0) {
			return "0.00";
		}else {
			return PriceUtil.moneyDoubleToString(amount / 100);
		}
	}

	/**
	 * 获取银行卡信息
	 */
	private String formatBankInfo() {
		// Without a card the text is empty. Otherwise it is the bank name, a resource label and
		// the card-number tail in parentheses.
		if (bankCard == null) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append(bankCard.getBankName()).append(" ")
					.append(ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no))
					.append("(").append(BankCardUtils.getCardNoTail(bankCard.bankCardNo)).append(")");
			return builder.toString();
		}
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		resultInfoView = (TextView) contentView
				.findViewById(R.id.recharge_bank_info);
		moneyView = (TextView) contentView.findViewById(R.id.recharge_money);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.pocket_money_recharge_succeed;
	}

}
