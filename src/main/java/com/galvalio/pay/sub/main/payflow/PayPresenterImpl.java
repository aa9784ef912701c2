/*
 * Runs a wallet payment for a pay dialog. onRequest shows a loading state, copies the payment
 * parameters into a PayRequest2 and sends it, and the callback dismisses the loading state and
 * hands the reply to handlePayResult. The view must first be supplied through onResponse, or
 * onRequest does nothing.
 */
package com.galvalio.pay.sub.main.payflow;

import com.galvalio.pay.sub.cashier.fragment.ExBasePayDialogFragment;
import com.galvalio.pay.sub.main.model.ExFfpayRequestParam;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.request.PayRequest2;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 钱包支付处理
 */
public class PayPresenterImpl extends BasePayPresenter<ExBasePayDialogFragment, ExFfpayRequestParam>{

	@Override
	public void onRequest(final ExFfpayRequestParam param) {
		if(view == null) {												//避免空指针问题
			return;
		}
		view.showPayingLoading();
		PayRequest2 payRequest = new PayRequest2();
		payRequest.setCardId(param.getCardId());
		payRequest.setBillOrderNo(param.getBillOrderNo());
		payRequest.setPayPwd(param.getPayPwd());
		payRequest.setPaySort(param.getPaySort());
		payRequest.setPayInstructId(param.getPayInstructId());
		payRequest.setToken(param.getToken());
		payRequest.setValidateCode(param.getValidateCode());
		//设置回调函数
		payRequest.setDataCallback(new DataCallback() {
			@Override
			public void onDataCallback(Object result) {
				onResult((PayResultModel) result);
			}
			
			public void onResult(PayResultModel result) {
				// The view is checked again because the reply arrives later; the reply is skipped
				// when the view is null or its isValid() returns true.
				if(view == null || view.isValid()) {
					return;
				}
				view.dismissLoading();                                    //取消Loading 加载动画
				
				// A null result leaves the payment outcome unknown, so it is shown as processing.
				if(result != null) {
					//处理请求结果
					handlePayResult(param, result);
				} else {
					view.showPayProcessing();
				}
			}
		});
		//发送请求
		payRequest.build().send();
	}

	/**
	 * 处理钱包支付结果
	 */
	private void handlePayResult(ExFfpayRequestParam param, PayResultModel result) {
		if (ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
			// The returned instruct id is stored in param, so a later payment sent with the same
			// param carries it.
			param.setPayInstructId(result.getData().getPayInstructId());
			String paySort = result.getData().getPayResult();
			//如果返回支付成功
			if ("10".equals(paySort)) {
				// On success, the order number and pay channel are copied from the request into
				// the reply data before it is shown.
				result.getData().setOrderId(param.getBillOrderNo());
				result.getData().setPayChannel(param.getPaySort());
				//显示支付结果
				view.showResult(result);
			} else if ("30".equals(paySort)) {
				//支付失败
				view.showError(result.getData().getPayResultFailMessage());
			} else if ("40".equals(paySort)) {
				//订单处理中
				view.showPayProcessing();
			} else {
				// An unrecognised payResult code is shown with the reply message; unlike the Csb
				// flow, there is no default text when that message is empty.
				view.showStatus(paySort, result.getMessage());
			}
		} else {
			view.showStatus("" + result.getStatus(), result.getMessage());
		}
	}

}
