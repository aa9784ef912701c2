/*
 * Collects an amount and an optional note for a face-to-face order with a store, submits the order
 * and hands the created order to the cashier. A text watcher trims what is typed into the amount
 * field, and after each change it updates the confirm button and the clear icon. Confirm first
 * requires login and then a pay password; without a pay password it opens verification instead of
 * submitting. submitOrder converts the amount to fen, sends the request and, on success, starts
 * the cashier. Store, merchant and member-code values come from the arguments bundle.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.CtoBOrderActivity;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.manager.ActivityLauncher;
import com.galvalio.pay.request.CtoBOrderRequest;
import com.galvalio.pay.model.CtoBOrderModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.math.BigDecimal;

/**
 * 面对面创建订单页面
 */
public class CtoBOrderFragment extends AsyncLoadFragment implements View.OnClickListener {

	private static final long MAX_CTOB_AMOUNT_FEN = 100000000;

	private String outMemCode;
	private String merchantId;
	private String storeId;
	private String storeName;

	private TextView confirmButton;
	private ImageButton clearButton;
	private EditText amountEdit;
    private EditText tipEdit;

	/**
	 * The bundle must carry the keys read in onInflated, which reads them without checking for a
	 * null bundle.
	 */
	public static CtoBOrderFragment newInstance(Bundle args) {
		CtoBOrderFragment fragment = new CtoBOrderFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.ctob_order_fragment;
	}

	@Override
	protected void onStartLoading() {
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		Bundle args = getArguments();
		merchantId = args.getString("merchant_id");
		storeId = args.getString("store_id");
		// storeName serves as both the page title and the default order note.
		storeName = args.getString("store_name");
		outMemCode = args.getString("out_mem_code");//商户会员码
		setTitle(storeName);
		confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
		// Confirm starts disabled and is enabled only by updateConfirmState once a valid non-zero
		// amount is entered.
		confirmButton.setEnabled(false);
		amountEdit = (EditText) contentView.findViewById(R.id.et_ctob_amount);
		amountEdit.addTextChangedListener(amountWatcher);
        tipEdit = (EditText) contentView.findViewById(R.id.et_ctob_tip);
        clearButton = (ImageButton)contentView.findViewById(R.id.ibt_edit_clear);

		//标题最多显示12个字
	    TextView titleTextView = (TextView)getActivity().findViewById(R.id.common_title_view_layout_title);
		titleTextView.setMaxEms(12);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		int id = v.getId();
		if (id == R.id.tv_confirm) {
            //组织发起登录与否的事件	
			Intent intent = new Intent(getActivity(),CtoBOrderActivity.class);
			// Only a logged-in user with a pay password submits directly; otherwise the same
			// CtoBOrderActivity intent goes to the login or verify launcher.
			if (!GalvalioAccountManager.getInstance().isLogin()) {
				ActivityLauncher.getInstance().startLogin(getActivity(),intent);
			}else if (ActivityLauncher.getInstance().hasPayPassword()) {
				submitOrder();
			}else{
				ActivityLauncher.getInstance().startVerify(getActivity(), intent);
			}
		} else if (id == R.id.ibt_edit_clear) {
			amountEdit.setText("");
			amountEdit.requestFocus();
		}
	}
	
	@Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the page is re-entered through a new intent, the order is submitted if the account
        // is logged in.
        if(GalvalioAccountManager.getInstance().isLogin()){
        	submitOrder();
        }
    }

	/**
	 * Returns -1 when the text does not parse, and updateConfirmState then leaves both controls as
	 * they were.
	 */
	private double parseAmount() {
		double amount = -1;
		try {
			amount = Double.valueOf(amountEdit.getText().toString().trim());
		} catch (Exception e) {

		}
		return amount;
	}

	private void updateConfirmState() {
		if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
			confirmButton.setEnabled(false);
			clearButton.setVisibility(View.GONE);
		} else {
			String isZero = amountEdit.getText().toString().trim();
			// Zero written in these literal forms keeps confirm disabled; forms such as "00" are
			// already reduced to "0" by the watcher.
			if (!(isZero.equals("0") || isZero.equals("0.0") || isZero.equals("0.00") || isZero.equals("0."))) {
				double amount = parseAmount();
				if (amount != -1) {
					// A parsed amount above 100000000 keeps confirm off but still shows the clear
					// icon; "12.5" is under the limit and enables confirm.
					if (amount > MAX_CTOB_AMOUNT_FEN) {
						clearButton.setVisibility(View.VISIBLE);
						confirmButton.setEnabled(false);
					} else {
						confirmButton.setEnabled(true);
						clearButton.setVisibility(View.VISIBLE);
					}
				}
			} else {
				confirmButton.setEnabled(false);
			}
		}
	}

	/**
	 * 单位为分
	 */
	private long getAmountInFen() {
      	long result = 0;
      	try {
			// BigDecimal avoids binary rounding, so "12.34" gives 1234 and "0.5" gives 50; text
			// that fails to parse gives 0.
			result = new BigDecimal(amountEdit.getText().toString().trim()).multiply(new BigDecimal(100)).longValue();
		} catch (NumberFormatException e) {
			
		}
      	return result;
	}

	TextWatcher amountWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
            //对输入结果进行简单过滤
			if (s.toString().contains(".") && s.length()-1-s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,s.toString().indexOf(".")+3);
                amountEdit.setText(s);
                amountEdit.setSelection(s.length());
            }

            // A leading dot gets a zero in front, so ".5" becomes "0.5", with the cursor placed
            // just after "0.".
            if (s.toString().trim().startsWith(".")) {
                s = "0"+s;
                amountEdit.setText(s);
                amountEdit.setSelection(2);
            }

            // A leading zero may be followed only by a dot, so "05" is reset to "0".
            if (s.toString().startsWith("0") && s.toString().trim().length()>1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                	amountEdit.setText(s.subSequence(0, 1));
                	amountEdit.setSelection(1);
                    return;
                }
            }

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			updateConfirmState();
		}
	};


	private void submitOrder() {
		showLoadingView();
		// The amount is sent as a fen string, so "12.34" is sent as "1234".
		String amount = getAmountInFen() + "";
		//备注默认是商户
		String tip = TextUtils.isEmpty(tipEdit.getText().toString().trim()) ? storeName : tipEdit.getText().toString().trim();
		CtoBOrderRequest request = new CtoBOrderRequest(amount,storeId,merchantId,tip,outMemCode);
		request.setListener(new ResponseListener<CtoBOrderModel>() {
			@Override
			public void onResponse(CtoBOrderModel response) {
				// Responses that arrive after detaching are dropped; a null response only
				// dismisses the loading view and shows no message.
				if (!isAdded())return;
				dismissLoadingView();
				if (response != null) {
					if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
						CtoBOrderModel.CtoBData ctoBData = response.getData();
						CreateOrderInfo orderInfo = new CreateOrderInfo(0,0,0,0,"");
						// Converts the fen amount back for display, so 1234 becomes 12.34.
						orderInfo.setRealPayAmount(ctoBData.getOrderAmount()/100.00);
						orderInfo.setOrderId(ctoBData.getOutOrder());
						orderInfo.setPayOrderId(ctoBData.getPayOrder());
						FfpayCashierActivity.startCashier(getActivity(), orderInfo);//启动支付流程
					}else{
						ToastUtils2.show(response.getMessage());
					}
				}
			}

		});
		request.buildRequest().execute();
	}
}
