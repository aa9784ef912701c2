/*
 * Fills the pocket-money home screen from account data and decides which actions the user may
 * take. bind walks the account entries, sums the non-coupon amounts for display, stores the main
 * account's balance as text and disables actions when an entry is frozen. The agreement checkbox
 * calls back into this presenter, and setButtonsEnabled uses the views and balance text stored by
 * bind. The recharge and withdraw handlers use the data from the last bind to choose between card
 * binding and the action screen, so they do nothing before bind has run.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.controller;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawActivity;
import com.galvalio.pay.sub.pocketmoney.activity.RechargeActivity;
import com.galvalio.pay.sub.pocketmoney.fragment.PocketMoneyFragment;
import com.galvalio.pay.sub.pocketmoney.model.PocketInfoModel;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketMoneyView;
import com.mirero.mvc.BaseBinder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 零钱首页
 */
public class PocketMoneyPresenter extends
		BaseBinder<PocketMoneyView, PocketInfoModel.Data> implements
		CompoundButton.OnCheckedChangeListener {
	private PocketMoneyFragment fragment;
	private PocketInfoModel.Data accountData;
	/**
	 * Two-decimal text of the main account's amount divided by 100. It is reset only when the
	 * entry list is empty, so a non-empty list without a type "1" entry keeps the value from an
	 * earlier bind.
	 */
	private String balanceText;
	private View.OnClickListener clickListener;

	/**
	 * Stored by bind so the checkbox callback can change the buttons later.
	 */
	private TextView rechargeView, withdrawView;

	public PocketMoneyPresenter(PocketMoneyFragment fragment,
			View.OnClickListener clickListener) {
		super();
		balanceText = "0.00";
		this.clickListener = clickListener;
		this.fragment = fragment;
	}

	@Override
	public void bind(PocketMoneyView pocketMoneyView,
			PocketInfoModel.Data accountData) {
		// Running total of the numeric amounts from entries whose type is set and is not "2",
		// before dividing by 100.
		float money = 0;
		boolean hasFrozen = false;

		rechargeView = pocketMoneyView.getPocketRecharge();
		withdrawView = pocketMoneyView.getPocketWithdraw();
		this.accountData = accountData;

		List<PocketInfoModel.Data.AccountInfo> accountInfos = accountData
				.getPresentAccountInfo();
		if (accountInfos != null
				&& accountInfos.size() > 0) {
			String status = null;
			String amountText = null;
			String expireDate = null;
			for (PocketInfoModel.Data.AccountInfo info : accountInfos) {
				if (info == null) {
					continue;
				}
				// Status "-1" entries are skipped entirely: they add nothing to the total and
				// cannot set the balance or the frozen flag.
				status = info.getStatus().trim();
				if (status.equals("-1")) {
					continue;
				}
				if (status.equals("1")) {
					hasFrozen = true;
				}

				amountText = info.getAmount();
				// Non-numeric amounts become "0.00" so the parses below cannot throw, and they are
				// left out of the total.
				if (!isNumeric(amountText)) {
					amountText = "0.00";
				} else {
					if (info.getAccountType() != null
							&& !"2".equalsIgnoreCase(info.getAccountType()
									.trim())) {
						// 优惠卷金额不计入总金额中
						money += Float.parseFloat(amountText);
					}
				}

				if (info.getAccountType() != null
						&& info.getAccountType().trim().equals("1")) { // 总账户
					// For example, amount "12345" gives "123.45". Withdraw is enabled only for a
					// positive amount.
					balanceText = String
							.format("%.2f",
									Float.valueOf(amountText).floatValue() / 100);
					Float amount = Float.parseFloat(amountText);
					if (amount > 0) {
						pocketMoneyView.getPocketWithdraw().setEnabled(true);
					} else {
						pocketMoneyView.getPocketWithdraw().setEnabled(false);
					}
				} else if (info.getAccountType() != null
						&& info.getAccountType().trim().equals("2")) { // 优惠券账户
					expireDate = info.getExpireDate();
					if (!expireDate.isEmpty()
							&& Float.parseFloat(amountText) > 0) {
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"yyyyMMddHHmmss", Locale.getDefault());
						try {
							Date date = dateFormat.parse(expireDate);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(date);
							StringBuilder sb = new StringBuilder();
							sb.append(calendar.get(Calendar.YEAR))
									.append(".")
									.append(calendar.get(Calendar.MONTH) + 1)
									.append(".")
									.append(calendar
											.get(Calendar.DAY_OF_MONTH));
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}
			}

		} else {
			// With no entries the balance text is reset and withdraw is switched off.
			balanceText = "0.00";
			pocketMoneyView.getPocketWithdraw().setEnabled(false);
		}

		// Shows the summed total, not balanceText. A main amount of 1000 plus another non-coupon
		// amount of 500 reads "15.00".
		pocketMoneyView.getPocketMoneyRemain().setText(
				String.format("%.2f", money / 100));
		pocketMoneyView.getPocketPromotionDesc().setText(
				accountData.getActivitiDesc());

		// setChecked fires the listener only when the state changes, so setButtonsEnabled(true) is
		// called directly. That call enables recharge and overrides the disabling just above, and
		// it enables withdraw if the balance text is not "0.00".
		if (!accountData.getHasKqAccount()) {
			pocketMoneyView.getPocketAgreedLayout().setVisibility(View.VISIBLE);
			pocketMoneyView.getPocketRecharge().setEnabled(false);
			pocketMoneyView.getPocketRecharge().setTextColor(pocketMoneyView.getResources().getColor(R.color.theme_gray_dark));
			pocketMoneyView.getPocketAgreeSelected().setOnCheckedChangeListener(
					this);
			pocketMoneyView.getPocketAgreeSelected().setChecked(true);
			setButtonsEnabled(true);
		} else {
			pocketMoneyView.getPocketAgreedLayout().setVisibility(View.GONE);
			pocketMoneyView.getPocketRecharge().setEnabled(true);
			pocketMoneyView.getPocketRecharge().setTextColor(pocketMoneyView.getResources().getColor(R.color.c1));
		}
		// Runs after the agreement handling, so a frozen entry overrides the enabling done there.
		if(hasFrozen){
			pocketMoneyView.getFreezingTipsLayout().setVisibility(View.VISIBLE);
			pocketMoneyView.getPocketWithdraw().setEnabled(false);
			pocketMoneyView.getPocketRecharge().setEnabled(false);
			pocketMoneyView.getPocketRecharge().setTextColor(pocketMoneyView.getResources().getColor(R.color.theme_gray_dark));
		}

		if (clickListener != null) {
			pocketMoneyView.getPocketRecharge()
					.setOnClickListener(clickListener);
			pocketMoneyView.getPocketWithdraw().setOnClickListener(
					clickListener);
			pocketMoneyView.getPocketHelp().setOnClickListener(clickListener);
			pocketMoneyView.getPocketAgreeContent().setOnClickListener(
					clickListener);
		}
	}

	/**
	 * Accepts whatever BigDecimal parses, such as "12.50" or "-3". Null, "" or "12a" give false
	 * because the constructor throws.
	 */
	public static boolean isNumeric(String str) {
		try {
			BigDecimal bigStr = new BigDecimal(str);
		} catch (Exception e) {
			return false;// 异常 说明包含非数字。
		}
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setButtonsEnabled(isChecked);
	}

	/**
	 * The null checks cover calls made before bind has stored the views. Withdraw is enabled only
	 * when balanceText is not "0.00", but it is always disabled when enabled is false.
	 */
	private void setButtonsEnabled(boolean enabled) {
		if (enabled) {
			if (rechargeView != null) {
				rechargeView.setEnabled(true);
				rechargeView.setTextColor(rechargeView.getResources().getColor(
						R.color.c1));
			}

			if (withdrawView != null && !balanceText.equals("0.00")) {
				withdrawView.setEnabled(true);
				withdrawView.setTextColor(withdrawView.getResources().getColor(
						R.color.c7));
			}
		} else {
			if (rechargeView != null) {
				rechargeView.setEnabled(false);
				rechargeView.setTextColor(rechargeView.getResources().getColor(
						R.color.theme_gray_dark));
			}

			if (withdrawView != null) {
				withdrawView.setEnabled(false);
				withdrawView.setTextColor(withdrawView.getResources().getColor(
						R.color.theme_gray_dark));
			}
		}
	}

	/**
	 * Uses request code 1006 so its result can be told apart from the withdraw flow's 1024.
	 */
	public void startBindCardForRecharge() {
		AddBankCardActivity.launchForResult(fragment, FragmentItem.INPUT_BANK_CARD_NUM,
				1006);
	}
	
    /**
     * isSetting marks the stored data as having a debit card, so this call and later withdraw
     * calls skip card binding.
     */
    public void handleRecharge(Context context, boolean isBindCard, String cardNumber, final boolean isSetting) {
        if (accountData != null) {
            if (isSetting) {
                accountData.setBindDebitCard(1);
            }
            if (accountData.getBindDebitCard() == 0  && !isSetting) {
                startBindCardForRecharge();
            } else {
                RechargeActivity.launch(context);
            }
        }
    }
    
    public void handleWithdraw(Context context) {
        if (accountData != null) {
            if (accountData.getBindDebitCard() == 0) {
                startBindCardForWithdraw();
            } else {
                PocketWithdrawActivity.launch(context);
            }
        }
    }
    
    public void startBindCardForWithdraw() {
        AddBankCardActivity.launchForResult(fragment, FragmentItem.INPUT_BANK_CARD_NUM, 1024);
    }
}
