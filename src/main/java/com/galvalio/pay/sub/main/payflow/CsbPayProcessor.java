/*
 * Sends a wallet payment confirmation and turns the server reply into calls on a result view.
 * handleRequest casts the incoming request, doPay copies its payment fields into a
 * PayConfirmRequest and sends it with a fixed timeout, and the callback passes the reply to the
 * static notify methods. Other code can also call those methods directly with a reply it already
 * holds.
 */
package com.galvalio.pay.sub.main.payflow;

import android.text.TextUtils;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.interf.CsbPayResultView;
import com.galvalio.pay.sub.main.interf.RequestHandler;
import com.galvalio.pay.sub.main.model.FfpayBaseRequest;
import com.galvalio.pay.sub.main.model.FfpayCsbPayResultModel;
import com.galvalio.pay.sub.main.model.FfpayCsbRequest;
import com.galvalio.pay.sub.main.request.PayConfirmRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

/**
 * 处理Csb钱包支付请求
 */
public class CsbPayProcessor implements RequestHandler {
	
	private CsbPayResultView listener;						//支付回调

	public CsbPayProcessor(CsbPayResultView listener) {
		this.listener = listener;
	}
	
	@Override
	public <T extends FfpayBaseRequest> void handleRequest(T request) {
		if(request != null) {
			// Only FfpayCsbRequest instances are accepted: any other subtype fails this cast,
			// while a null request is ignored.
			FfpayCsbRequest ffpayCsbRequest = (FfpayCsbRequest) request;
			doPay(ffpayCsbRequest);
		}
	}

	/**
	 * Csb钱包支付
	 */
	private void doPay(final FfpayCsbRequest ffpayCsbRequest) {
		PayConfirmRequest requestModel = new PayConfirmRequest();
		requestModel.setIsNeedToastError(false);
		requestModel.setPayToken(ffpayCsbRequest.getPayToken());
		requestModel.setTradeNo(ffpayCsbRequest.getTradeNo());
		requestModel.setCardId(ffpayCsbRequest.getCardId());
		requestModel.setDeductionToken(ffpayCsbRequest.getToken());
		requestModel.setPayPwd(ffpayCsbRequest.getPayPwd());
		requestModel.setPayType(ffpayCsbRequest.getPayType());
		// The caller's pay instruct id is sent under the name payReqNo; the reply's payReqNo is
		// later written back into the same request.
		requestModel.setPayReqNo(ffpayCsbRequest.getPayInstructId());
		requestModel.setValidateCode(ffpayCsbRequest.getValidateCode());
		//设置请求回调
		requestModel.setDataCallback(new DataCallback() {
			@Override
			public void onDataCallback(Object result) {
				onResult((FfpayCsbPayResultModel) result);
			}
			
			public void onResult(FfpayCsbPayResultModel result) {
				notifyPayResult(listener, ffpayCsbRequest, result);
			}
		});
		RpcRequest<FfpayCsbPayResultModel> rpcRquest = requestModel.build();
		//设置请求超时时间
		rpcRquest.setRetryPolicy(new TimeoutRetryPolicy(15 * 1000, 15 * 1000, 0, 1.0f));
		rpcRquest.send();
	}

	/**
	 * 发送支付状态
	 */
	public static void notifyPayResult(CsbPayResultView listener, final FfpayBaseRequest request, final FfpayCsbPayResultModel result) {
		dispatchPayResult(listener, request, result, true);
	}

	public static void notifyPayResultWithoutToast(CsbPayResultView listener, final FfpayBaseRequest request, final FfpayCsbPayResultModel result) {
		dispatchPayResult(listener, request, result, false);
	}

	/**
	 * Reports only when the listener is non-null and its isValid() returns false, and a null
	 * result is shown as a network timeout. On a successful status with data, payResult picks the
	 * branch: "10" shows the result, "30" shows the fail message, and "40" shows processing. Any
	 * other code shows a status whose text is the reply message when toasts are wanted, otherwise
	 * the fail message, with a default string when that text is empty.
	 */
	private static void dispatchPayResult(final CsbPayResultView listener, final FfpayBaseRequest request, final FfpayCsbPayResultModel result, final boolean needShowToast) {
		if(listener != null && !listener.isValid()) {
			if(result == null) {
				listener.showStatus("error_timeout", ResourceUtils.getString(R.string.overtime_network));
				return;
			}
			
			if(ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
				// Writing the id back means a later doPay with this same request object sends the
				// server's payReqNo.
				request.setPayInstructId(result.getData().getPayReqNo());
				
				String paySort = result.getData().getPayResult();
				if("10".equals(paySort)) {
					listener.showResult(result);
				} else if("30".equals(paySort)) {
					//支付失败
					listener.showError(result.getData().getPayResultFailMessage());
				} else if("40".equals(paySort)) {
					//订单处理中
					listener.showPayProcessing();
				} else {
					final String payResultFailMessage = result.getData().getPayResultFailMessage();
					// For example, with needShowToast false and an empty fail message, the status
					// shows the default pay error string.
					final String resultMsg = needShowToast ? result.getMessage() : payResultFailMessage;

					listener.showStatus(paySort, TextUtils.isEmpty(resultMsg)
							? ResourceUtils.getString(R.string.ffpay_pay_error_default) : resultMsg);
				}
			} else {
				listener.showStatus("" + result.getStatus(), result.getMessage());
			}
		}
	}
	
}
