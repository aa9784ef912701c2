/*
 * Wallet screen that shows the red-envelope count, pocket-money balance, bank card count, a
 * payment notice and the identity verification rows, each opening another screen on click. All
 * figures come from one OcardInfoRequest, and refresh reissues it in three cases: on loadData,
 * when BankCardChangeManager reports a changed card list, and on a local "pocket_money_change"
 * broadcast. A successful response fills the views and copies the bind and identity statuses into
 * IdentityManager. identifyListener receives visibility and status callbacks and posts the
 * matching view changes to a handler. The listeners added in loadData and the receiver added in
 * onCreateView are removed in onDestroy.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatEventLogger;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.sub.bankcard.listener.BankCardListListener;
import com.galvalio.pay.activity.MyBankCardTradeRecordActivity;
import com.galvalio.pay.sub.bankcard.activity.PaySettingActivity;
import com.galvalio.pay.sub.bankcard.manager.BankCardChangeManager;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.identity.listener.IdentifyStatusListener;
import com.galvalio.pay.sub.identity.activity.AddOccupationInfoActivity;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.manager.IdentityManager;
import com.galvalio.pay.sub.identity.request.OcardInfoRequest;
import com.galvalio.pay.sub.identity.model.MyOcardModel;
import com.galvalio.pay.activity.KuaiLiLaiActivity;
import com.galvalio.pay.activity.CardManagerActivity;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.pay.activity.MyRedEnvelopActivity;
import com.galvalio.pay.sub.scancode.activity.PaymentCodeCheckActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.thememanager.ThemeManager;

import java.util.List;

/**
 * 我的钱包
 */
public class MyBankCardFragment extends FFPayBaseAsyncFragment implements
		View.OnClickListener {

	private View header;
	private CommonItemView redEnvelopView;// 我的红包
	private CommonItemView pocketMoneyView;// 零钱
	private CommonItemView kuaiLiLaiView;
	private CommonItemView tradeRecordView;// 交易记录
	private CommonItemView paySettingView;// 支付设置
	private CommonItemView helpView;// 支付帮助
	private CommonItemView occupationView;// 职业认证
	private CommonItemView idCardView;// 身份认证
	private ImageView redEnvelopIcon;// 有可用红包标签
	private TextView bankCardNumText;// 银行卡数量
	private TextView paymentNoticeText;
	
	/**
	 * Last successful response, or null before the first one. The identity rows ignore clicks
	 * while it is null.
	 */
	private MyOcardModel ocardModel;
	/**
	 * Overwritten from isRegister on each successful response; it starts as true.
	 */
	private boolean registered = true;
	/**
	 * -1 means unknown. Each response resets it to -1, and only a successful one replaces it with
	 * the server's card count.
	 */
	private int bankCardCount = -1;
	/**
	 * Receiver for "pocket_money_change". It is replaced in each onCreateView and unregistered in
	 * onDestroy.
	 */
	private BroadcastReceiver changeReceiver;

	/**
	 * Any change to the card list triggers a full reload; the list passed in is not used.
	 */
	BankCardListListener bankCardListener = new BankCardListListener() {

		@Override
		public void onBankCardListChanged(List<MyBankListModel.Data> data) {
			refresh();
		}
	};


	/**
	 * Registers both listeners, which stay until onDestroy, and starts the first load.
	 */
	@Override
	protected void loadData() {
		IdentityManager.getInstance().addListener(identifyListener);
		refresh();
		BankCardChangeManager.getInstance().addListener(bankCardListener);
	}

	private void loadOcardInfo() {
		showLoadingView();
		setLoadingViewCancelable(false);
		OcardInfoRequest request = new OcardInfoRequest();
		request.setCallback(new ResponseCallback<MyOcardModel>() {

			@Override
			public void onResponse(MyOcardModel response) {
				// Fragment已经销毁，直接返回
				if (!isAdded())
					return;
				dismissLoadingView();
				// The reset comes before the status check, so a null or failed response leaves the
				// count marked unknown. On success, updateBankCardCount overwrites it.
				bankCardCount = -1;
				// A null response only dismisses the loading view. A failed status, or success
				// without data, shows the server message instead.
				if (response != null) {
					if (ResponseUtils.isSuccess(response.getStatus())
							&& response.getData()!= null) {
						updateOcardInfo(response);
					} else {
						ToastUtils2.show(response.getMessage());
					}
				}
			}
		});
		request.build().execute();
	}

	private void refresh() {
		loadOcardInfo();
	}

	/**
	 * Example: a gifts count of 0 blanks the red-envelope text, while 3 shows
	 * redenvelop_valid_count filled with 3. The balance is shown prefixed with price_marker.
	 */
	private void updateOcardInfo(MyOcardModel myOcardModel) {
		this.ocardModel = myOcardModel;
		registered = myOcardModel.getData().isRegister();
		// The available-envelope badge is hidden on every update, whatever the gift count.
		redEnvelopIcon.setVisibility(View.GONE);
		redEnvelopView.getMinorText().setText(myOcardModel.getData().getOcardGiftsCount() == 0 ? "" 
		        : ResourceUtils.getString(R.string.redenvelop_valid_count, myOcardModel.getData().getOcardGiftsCount()));
		pocketMoneyView.getMinorText().setText(ResourceUtils.getString(R.string.price_marker) + myOcardModel.getData().getBalance());
		updateBankCardCount(myOcardModel.getData().getBankCardsCount());
		// Only a showAct value of 1 shows the payment notice; any other value hides it.
		if(myOcardModel.getData().getShowAct() == 1){
			paymentNoticeText.setVisibility(View.VISIBLE);
		} else {
			paymentNoticeText.setVisibility(View.GONE);
		}
		// These three statuses are stored in IdentityManager before its refresh, so the refresh
		// works from this response's values.
		IdentityManager.getInstance().setBindBill99Acct(
				myOcardModel.getData().isBindBill99Acct());
		IdentityManager.getInstance().setIdCardStatus(
				myOcardModel.getData().getIdCardStatus());
		IdentityManager.getInstance().setOccupationStatus(
				myOcardModel.getData().getOccupationStatus());
		IdentityManager.getInstance().refresh();
	}

	/**
	 * A count of 0 clears the text and shows the add-card icon as the background. Any other count,
	 * for example 3, shows "3" on bank_card_num_shape.
	 */
	private void updateBankCardCount(int count) {
		bankCardCount = count;
		if (count == 0) {
			bankCardNumText.setText(null);
			bankCardNumText.setBackgroundResource(R.drawable.icon_add_cards);
		} else {
			bankCardNumText.setText(String.valueOf(count));
			bankCardNumText.setBackgroundResource(R.drawable.bank_card_num_shape);
		}
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		initViews();
	}

	/**
	 * Runs from onInflated, so these views exist before any response touches them. It starts with
	 * the badge and notice hidden and the red-envelope text empty.
	 */
	private void initViews() {
		header = findView(R.id.my_bank_card_header);
		header.setBackgroundColor(ThemeManager.getInstance().getColor(
				R.color.skin_common_title_color));
		redEnvelopView = (CommonItemView) findView(R.id.my_red_envelop_view);
		redEnvelopView.setOnClickListener(this);
		pocketMoneyView = (CommonItemView) findView(R.id.pocket_money);
		pocketMoneyView.setOnClickListener(this);
		kuaiLiLaiView = (CommonItemView) findView(R.id.my_kuai_li_lai);
		kuaiLiLaiView.setOnClickListener(this);
		tradeRecordView = (CommonItemView) findView(R.id.trade_record_view);
		tradeRecordView.setOnClickListener(this);
		paySettingView = (CommonItemView) findView(R.id.pay_setting_view);
		paySettingView.setOnClickListener(this);
		helpView = (CommonItemView) findView(R.id.some_help_view);
		helpView.setOnClickListener(this);
		occupationView = (CommonItemView) findView(R.id.identify_occupation);
		occupationView.setOnClickListener(this);
		idCardView = (CommonItemView) findView(R.id.identify_idcard);
		idCardView.setOnClickListener(this);
		findView(R.id.payment_code_layout).setOnClickListener(this);
		redEnvelopIcon = (ImageView) findView(R.id.iv_red_envelop);
		redEnvelopIcon.setOnClickListener(this);
		findView(R.id.bank_card_layout).setOnClickListener(this);
		bankCardNumText = (TextView) findView(R.id.tv_bank_card_num);
		bankCardNumText.setOnClickListener(this);
		paymentNoticeText = (TextView) findView(R.id.tv_payment_notice);
		redEnvelopIcon.setVisibility(View.GONE);
		paymentNoticeText.setVisibility(View.GONE);
		redEnvelopView.getMinorText().setText("");
	}

	private View findView(int id) {
		return mContentView.findViewById(id);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_my_bank_card;
	}

	@Override
	public void onClick(View v) {
		// The click is reported to NBSEventTrace before it is dispatched by view id.
		NBSEventTrace.onClickEvent(v);
		int id = v.getId();
		if (id == R.id.my_red_envelop_view) {// 我的红包
			MyRedEnvelopActivity.start(getActivity());

		} else if (id == R.id.trade_record_view) {// 交易记录
			MyBankCardTradeRecordActivity.start(getActivity());

		} else if (id == R.id.pay_setting_view) {// 支付设置
			PaySettingActivity.start(getActivity());

		} else if (id == R.id.some_help_view) {// 支付帮助
			openPayHelp();

		} else if (id == R.id.payment_code_layout) {// 支付码
			StatEventLogger.logEvent("CARD_MYCARD_CODE");
			PaymentCodeCheckActivity.start(getActivity());

		} else if (id == R.id.bank_card_layout) {// 银行卡管理
			StatEventLogger.logEvent("CARD_MYCARD_BANKCARD");
			CardManagerActivity.start(getActivity());
		} else if (id == R.id.identify_occupation) {
			// Both identity rows do nothing until a successful response has set ocardModel.
			if (ocardModel != null) {
				// Records a submission state in IdentityManager before opening the occupation
				// form.
				IdentityManager.getInstance().setOccupationSubmitted(100);
				AddOccupationInfoActivity.start(getActivity());
			}
		} else if (id == R.id.identify_idcard) {
			if (ocardModel != null) {
				// An id card status of 0 opens the upload screen; any other status opens the
				// result screen with 102.
				if (IdentityManager.getInstance().getIdCardStatus() == 0) {
					KQIdentifyIDCardUpLoadActivity.start(getActivity());
				} else {
					IdentifyResultActivity
							.start(getActivity(), 102);
				}
			}
		} else if (id == R.id.pocket_money) {
			StatEventLogger.logEvent("CARD_MYCARD_PINMONEY");
			PocketMoneyActivity.start(getActivity());

        } else if (id == R.id.my_kuai_li_lai) {
            StatEventLogger.logEvent("CARD_MYCARD_MYINTRST");
            KuaiLiLaiActivity.start(getActivity());

        }

	}

	private void openPayHelp() {
		H5Activity.startWithUrl(getActivity(), H5Pages.MY_PAY_HELP.getUrl());
	}
	/**
	 * Each callback posts its work to ToastUtils2's handler and does nothing if the fragment is no
	 * longer added when that work runs.
	 */
	IdentifyStatusListener identifyListener = new IdentifyStatusListener() {

		@Override
		public void onVisibilityChanged(final boolean visibility) {
			ToastUtils2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					if (!isAdded()) {
						return;
					}
					// false hides both identity rows and true shows both, so the rows always share
					// one visibility.
					if (!visibility) {
						occupationView.setVisibility(View.GONE);
						idCardView.setVisibility(View.GONE);
					} else {
						occupationView.setVisibility(View.VISIBLE);
						idCardView.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		@Override
		public void onIdCardStatus(final int status) {

			ToastUtils2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					if (!isAdded()) {
						return;
					}
					// Statuses 0 to 3 select four different id card texts. Any other value leaves
					// the current text unchanged.
					switch (status) {

					case 0:
						idCardView
								.getMinorText()
								.setText(
										getResources()
												.getString(
														R.string.pocket_identify_id_card_initial));
						break;
					case 1:
						idCardView
								.getMinorText()
								.setText(
										getResources()
												.getString(
														R.string.pocket_identify_id_card_valid));
						break;
					case 2:
						idCardView
								.getMinorText()
								.setText(
										getResources()
												.getString(
														R.string.pocket_identify_id_card_invalid));
						break;
					case 3:
						idCardView
								.getMinorText()
								.setText(
										getResources()
												.getString(
														R.string.pocket_identify_id_card_verifying));
						break;
					default:
						break;
					}
				}
			});

		}

		@Override
		public void onOccupationStatus(final int status) {
			ToastUtils2.getHandler().post(new Runnable() {

				@Override
				public void run() {
					if (!isAdded()) {
						return;
					}
					// Only status 1 counts as submitted; every other value shows the unsubmitted
					// text.
					if (status == 1) {
						occupationView
								.getMinorText()
								.setText(
										getResources()
												.getString(
														R.string.pocket_identify_occupation_submit));
					} else {
						occupationView
								.getMinorText()
								.setText(
										getResources()
												.getString(
														R.string.pocket_identify_occupation_unsubmit));
					}
				}
			});
		}
	};
	
	 @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Any receiver left from an earlier view is unregistered first, so recreating the view
         // never leaves two receivers that would each trigger a refresh.
         if (changeReceiver != null) {
             LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(changeReceiver);
         }
         changeReceiver = new BroadcastReceiver() {

             @Override
             public void onReceive(Context context, Intent intent) {
                 // The broadcast is turned into a refresh run through ToastUtils2.runOnMain.
                 ToastUtils2.runOnMain(new Runnable() {

                     @Override
                     public void run() {
                         refresh();
                     }
                 });

             }
         };
         LocalBroadcastManager.getInstance(getActivity()).registerReceiver(changeReceiver, new IntentFilter("pocket_money_change"));
         return super.onCreateView(inflater, container, savedInstanceState);
     }
	 
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Removing these listeners stops the managers from calling back into a destroyed fragment.
        IdentityManager.getInstance().removeListener(identifyListener);
        BankCardChangeManager.getInstance().removeListener(bankCardListener);
        // The field is cleared after unregistering, so the same receiver is never unregistered
        // twice.
        if (changeReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(changeReceiver);
            changeReceiver = null;
        }
	}

}
