package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyihuaCashCreditActivity;
import com.galvalio.pay.request.CashCreditRequest;
import com.galvalio.pay.model.KuaiyiHuaH5AuthModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 *                                        快易花 之现金贷
 */
public class KuaiyihuaCashCreditFragment extends AsyncLoadFragment {

	private String kqAccount;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.cash_credit_layout;
	}

	@Override
	protected void onStartLoading() {
		requestAuth();
	}
	
	/**
	 * Nothing is requested without arguments. A null err_url or red_url is passed to the request
	 * as it is.
	 */
	private void requestAuth() {
		Bundle bundle=getArguments();
		if (bundle!=null) {
			String errUrl=bundle.getString("err_url");
			String redUrl=bundle.getString("red_url");
			showLoadingView();
			CashCreditRequest cashCreditRequest=new CashCreditRequest();
			cashCreditRequest.setErrUrl(errUrl);
			cashCreditRequest.setRedUrl(redUrl);
			cashCreditRequest.setListener(new ResponseListener<KuaiyiHuaH5AuthModel>() {

				@Override
				public void onResponse(KuaiyiHuaH5AuthModel response) {
					if (isAdded()) {
						dismissLoadingView();
						// response is not null-checked here, unlike the other pages, so a null
						// response throws.
						if (ResponseUtils.isSuccess(response.getStatus())) {
							KuaiyiHuaH5AuthModel.KuaiyiHuaH5DataModel dataModel=response.getData();
							if (dataModel!=null) {
								openCashCredit(dataModel.getMerchantCode(),dataModel.getExtendsion(),dataModel.getDigitalEnvelope(),dataModel.getSignData());
							}
						}else {
							ToastUtils2.show(response.getMessage());
						}
					}
				}
			}).build().execute();
		}
	}

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		if (getArguments()!=null) {
			kqAccount=getArguments().getString("kq_account");
		}
	}
	
	private void openCashCredit(String merchantCode,String extendsion,String digitalEnvelope,String signData) {
		Bundle bundle=new Bundle();
		bundle.putString("merchantCode", merchantCode);
		bundle.putString("extendsion", extendsion);
		bundle.putString("digitalEnvelope", digitalEnvelope);
		bundle.putString("signData", signData);
		((KuaiyihuaCashCreditActivity)getActivity()).showH5Fragment(bundle);
	}

}
