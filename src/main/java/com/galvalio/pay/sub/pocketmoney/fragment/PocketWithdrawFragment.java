/*
 * Withdraw form for pocket money: it loads a bank card list, shows one selected card, checks the
 * typed amount and sends the withdrawal. onStartLoading hides the form and requests the cards, and
 * the response picks a card through onBankCardsLoaded and showSelectedCard, which reveal the form.
 * The confirm listener either opens the verify screen or asks for the pay password. The password
 * comes back in onActivityResult, which calls submitWithdraw, and its response opens the result
 * screen and finishes the host activity. selectedCard and bankCards are package-visible so the two
 * click listener classes can read them directly.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.galvalio.pay.sub.bankcard.request.MyBankListForRechargeRequest;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawResultActivity;
import com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawVerifyActivity;
import com.galvalio.pay.sub.pocketmoney.activity.RechargeChangeCardActivity;
import com.galvalio.pay.sub.pocketmoney.model.PocketWithdrawModel;
import com.galvalio.pay.sub.pocketmoney.request.PocketWithdrawRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class PocketWithdrawFragment extends FFBaseAsyncFragment{
	private LinearLayout withdrawRoot;
	private LinearLayout bankLayout;
	private GalvalioImageView bankLogo;
	private TextView bankNameText;
	private EditText amountEdit;
	private Button confirmButton;
	/**
	 * Card the withdrawal goes to; set by showSelectedCard or from the card picker's result, and
	 * read by the confirm listener.
	 */
	MyBankListForRechargeModel.Data selectedCard;
	/**
	 * Last loaded list; the bank-row listener checks it before opening the picker.
	 */
	List<MyBankListForRechargeModel.Data> bankCards;
	/**
	 * Pay password from the password screen's result, sent with the withdraw request.
	 */
	private String password;
	/**
	 * Trimmed amount text as typed, in currency units; it is converted to cents only at submit.
	 */
	private String amount;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_pocket_withdraw;
	}

	@Override
	protected void onInflated(View view, Bundle savedInstanceState) {
		initViews();

	}

	private View findView(int resId) {
		return mContentView.findViewById(resId);
	}

	private void initViews() {
		withdrawRoot = (LinearLayout)findView(R.id.ll_withdraw_root);
		bankLayout = (LinearLayout) findView(R.id.rl_withdraw_bank);
		bankLogo = (GalvalioImageView) findView(R.id.iv_withdraw_bank_logo);
		bankNameText = (TextView) findView(R.id.tv_withdraw_bank_name);
		amountEdit = (EditText) findView(R.id.et_withdraw_amount);
		confirmButton = (Button) findView(R.id.btn_withdraw_confirm);
		// The button stays disabled until the watcher sees a usable amount.
		confirmButton.setEnabled(false);
		confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
		amountEdit.setCursorVisible(true);
		amountEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Any text first enables the button; the checks below disable it again for invalid
				// forms.
				if (s.toString().length() > 0) {
					confirmButton.setTextColor(getResources().getColor(R.color.film_background_color));
					confirmButton.setEnabled(true);
					amountEdit.setCursorVisible(true);
					confirmButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
					//限制两位小数
					amount = s.toString().trim();
					// Rejects a leading zero followed by a digit: "05" is cut back to "0", which
					// re-enters this watcher and leaves the button disabled.
					if(s.toString().startsWith("0") && s.toString().trim().length()>1&&!s.toString().substring(1, 2).equals(".")) {
						amountEdit.setText(s.subSequence(0, 1));
						amountEdit.setSelection(1);
						confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white)); 
						confirmButton.setEnabled(false);
						confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
						return;
					}
					// A leading dot is never accepted; ".5" is cut back to "." and the button
					// stays disabled.
					if(s.toString().startsWith(".")) {
						if (s.toString().trim().length()>1) {
							amountEdit.setText(".");
							amountEdit.setSelection(1);
						}
						confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white)); 
						confirmButton.setEnabled(false);
						confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
						return;
					}
					// Zero in any of these typed forms cannot be submitted.
					if (amount.equals("0") || amount.equals("0.") || amount.equals("0.0") || amount.equals("0.00")) {
						confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white)); 
						confirmButton.setEnabled(false);
						confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
					} else {
						String s2 = s.toString().trim();
						int index = s2.indexOf(".");
						
						// At most two decimals: for "12.345" the dot is at 2 and three digits
						// follow, so the char at 5 is deleted, giving "12.34". The delete edits
						// the Editable in place and re-runs this watcher, so "0.000" becomes
						// "0.00" and then disables the button.
						if(index > 0 && s2.length() - index - 1> 2)
						{
							amount = s.delete(index + 3, index + 4).toString().trim();
						}
					}
				} else {
					amountEdit.setCursorVisible(false);
					confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white)); 
					confirmButton.setEnabled(false);
					confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
				}
			}
		});
		// Both listeners keep this fragment and call its package-level methods and fields.
		bankLayout.setOnClickListener(new PocketWithdrawFragment$2(this));
		confirmButton.setOnClickListener(new PocketWithdrawFragment$3(this));
	}

	@Override
	protected void onStartLoading() {
		reload();
	}
	
	/**
	 * Hides the form until a card is shown; also used as the empty state's retry action.
	 */
	private void reload(){
		withdrawRoot.setVisibility(View.GONE);
		loadBankCards();
	}

	private void loadBankCards() {
		showLoadingView();
		// Requests cards of type 2, the same type onBankCardsLoaded looks for when choosing the
		// default.
		new MyBankListForRechargeRequest().setCardType(2).enqueue(new DataCallback() {
			@Override
			public void onDataCallback(Object responseObject) {
				handleBankList((MyBankListForRechargeModel)responseObject);
			}

			public void handleBankList(MyBankListForRechargeModel model){
				// The response can arrive after the fragment is detached, and then no view is
				// touched.
				if(!isAdded()){
					return;
				}

				dismissLoadingView();
				if(model==null){
					showEmptyState();
				}else if(ResponseUtils.isSuccess(model.getStatus())){
					// Cards pass through assignRechargeBankTypes before the default is chosen.
					onBankCardsLoaded(BankCardFormatter.assignRechargeBankTypes(model.getData()));
				}else{
					ToastUtils2.show(model.getMessage());
					showEmptyState();
				}
			}
		});
    }

	private void showEmptyState() {
		EmptyTipsHelper.showEmpty(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message),new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                reload();
            }
        });
	}

	private void onBankCardsLoaded(final List<MyBankListForRechargeModel.Data> data){
		if (data == null || data.size() == 0) {
			showEmptyState();
			return;
		}
		this.bankCards = data;

		// Every default-flagged card of type 2 is shown in turn, so when several match, the last
		// one stays selected.
		for(MyBankListForRechargeModel.Data account:bankCards){
			if(account.defaultFlag == 1 && account.cardType==2){
				showSelectedCard(account);
			}
		}
        // With no match the first card is marked default and shown; selectedCard keeps any earlier
        // value across reloads, which also counts as chosen.
        if(selectedCard ==null){
        	MyBankListForRechargeModel.Data account = bankCards.get(0);
            account.defaultFlag = 1;
        	showSelectedCard(account);
        }
    }
	
	private void showSelectedCard(MyBankListForRechargeModel.Data card) {
		// A null card falls back to the first loaded card, which is marked default.
		if(card==null && bankCards.size()>0){
        	if(bankCards==null || bankCards.size()==0){
        		return;
        	}
            MyBankListForRechargeModel.Data account = bankCards.get(0);
            account.defaultFlag = 1;
            card = account;
        }
		// Still no card leaves nothing to withdraw to, so the empty state shows.
		if(card==null){
			showEmptyState();
			return;
		}
        this.selectedCard = card;
        withdrawRoot.setVisibility(View.VISIBLE);
        bankNameText.setText(buildBankText(selectedCard));
        // Cards without an image URL show the default bank icon.
        if (!TextUtils.isEmpty(selectedCard.getImgUrl())) {
			bankLogo.loadImage(selectedCard.getImgUrl(), R.drawable.card_bank_icon_default);
		} else {
			bankLogo.setImageResource(R.drawable.card_bank_icon_default);
		}
	}
	
	private String buildBankText(final MyBankListForRechargeModel.Data account) {
		StringBuilder sb = new StringBuilder();
		// Result is the bank name, a label, then "(" with the tail label and the last four card
		// digits ")".
		sb.append(account.bankName).append(" ").append(ResourceUtils.getString(R.string.pocket_money_recharge_bank_text)).append(" ")
		.append("(").append(ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no)).append(BankCardFormatter.getLastFourDigits(account.bankCardNo)).append(")");
		return sb.toString();
	}

	/**
	 * Compares against two localized bank names, so the card's bank name must equal the text for
	 * the current locale; a match goes to the verify screen instead of the password prompt.
	 */
	boolean isSupportedBank(String bankName) {
		return bankName.equals(ResourceUtils.getString(R.string.bank_of_china))
				|| bankName.equals(ResourceUtils.getString(R.string.hua_xia_bank));
	}

	final void requestPayPassword(){
		// Request code 1004 is matched in onActivityResult to read the password and submit.
		InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
	}
	
	void openChangeCard(Context context) {
		if (null != selectedCard) {
			// Request code 1021 brings the chosen card back in onActivityResult.
			RechargeChangeCardActivity.startForResult(this, 1021, selectedCard.getCardId());
		}
	}

	void openVerify(final Context context, final MyBankListForRechargeModel.Data rechargeAccount) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("withdraw_account", rechargeAccount);
		// The amount is passed as the typed string, not in cents.
		bundle.putString("withdraw_amount", amount);
		PocketWithdrawVerifyActivity.start(context, bundle);
	}
	
	private void openResult(final Context context, PocketWithdrawModel model) {
		// Keys match those PocketWithdrawResultFragment reads from its arguments; bank name and
		// number come from selectedCard, which must be non-null.
		Bundle bundle = new Bundle();
		bundle.putSerializable("withdraw_result", model);
		bundle.putString("withdraw_bank_name", selectedCard.getBankName());
		bundle.putString("withdraw_bank_account",selectedCard.getBankCardNo());
		PocketWithdrawResultActivity.start(context, bundle);
	}
	
	
	private double parseAmount() {
		// Stays -1 when amount is null or not a number, because Double.valueOf then throws and the
		// catch keeps this default.
		double dRet = -1L;
		try {
			dRet = Double.valueOf(amount);
		} catch (Exception e) {
		}
		return dRet;
	}

	private void submitWithdraw() {
		if (selectedCard!=null) {
			showLoadingView();
			// Sends cents: 0.29*100 is 28.999999999999996 as a double, so Math.round gives 29
			// where a plain cast would give 28. An unparseable amount sends -100.
			new PocketWithdrawRequest().setPayPwd(password).setAmount((int)Math.round(parseAmount()*100)).setCardId(String.valueOf(selectedCard.getCardId())).enqueue(new DataCallback() {

				@Override
				public void onDataCallback(Object responseObject) {
					handleResult((PocketWithdrawModel) responseObject);
				}

				public void handleResult(PocketWithdrawModel model) {
					// A response after detach is dropped.
					if (!isAdded()) {
						return;
					}
					dismissLoadingView();
					// A null response only dismisses loading and keeps the form; any non-null
					// response, success or not, goes to the result screen, which decides how to
					// show it.
					if (model != null) {
						openResult(getActivity(), model);
						getActivity().finish();
					}
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On RESULT_OK the returned Intent is read directly, so it must be non-null.
		if (requestCode == 1004 ) {
			if (resultCode == Activity.RESULT_OK) {
				//场景1 输入支付密码
				password = data.getStringExtra("extra_password");
				submitWithdraw();
			} 
		} else if (requestCode == 1021 ) {
			if (resultCode == Activity.RESULT_OK) {
				// The picker's card replaces selectedCard and is shown; a null extra falls back to
				// the first loaded card.
				selectedCard = (MyBankListForRechargeModel.Data) data.getSerializableExtra("recharge_bank_info");
				showSelectedCard(selectedCard);
			} 
		} 
	}

}
