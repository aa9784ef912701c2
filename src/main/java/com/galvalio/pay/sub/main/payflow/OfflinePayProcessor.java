/*
 * Confirms an offline scan-code payment. handleRequest casts the request, doPay sends the pay
 * password and auth code in an AffirmPayRequest with a fixed timeout, and handleResult maps the
 * reply onto the ScanPayResultView.
 */
package com.galvalio.pay.sub.main.payflow;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.interf.RequestHandler;
import com.galvalio.pay.sub.main.interf.ScanPayResultView;
import com.galvalio.pay.sub.main.model.FfpayBaseRequest;
import com.galvalio.pay.sub.main.model.FfpayOfflineRequest;
import com.galvalio.pay.sub.main.model.PayResultFromScanCodeModel;
import com.galvalio.pay.sub.main.request.AffirmPayRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

/**
 * 线下支付处理
 */
public class OfflinePayProcessor implements RequestHandler {
		
	private ScanPayResultView callback;			//线下支付回调函数
	
	public OfflinePayProcessor(ScanPayResultView callback) {
		this.callback = callback;
	}
	
	@Override
	public <T extends FfpayBaseRequest> void handleRequest(T data) {
		if(data != null) {
			// A null request is ignored; any non-null request must be an FfpayOfflineRequest to
			// pass this cast.
			doPay((FfpayOfflineRequest) data);
		}
	}
	
	
	/**
	 * 处理支付请求
	 */
	private void doPay(FfpayOfflineRequest data) {
		AffirmPayRequest requestModel = new AffirmPayRequest();
		requestModel.setIsNeedToastError(false);
		requestModel.setPayPwd(data.getPayPwd());
		requestModel.setAuthCode(data.getAuthCode());
		requestModel.setDataCallback(new DataCallback() {
			@Override
			public void onDataCallback(Object result) {
				onResult((PayResultFromScanCodeModel) result);
			}
			
			public void onResult(PayResultFromScanCodeModel result) {
				handleResult(result);
			}
		});
		RpcRequest<PayResultFromScanCodeModel> rpcRquest = requestModel.build();
		//设置请求超时时间
		rpcRquest.setRetryPolicy(new TimeoutRetryPolicy(15 * 1000, 15 * 1000, 0, 1.0f));
		rpcRquest.send();
		// Unlike the Csb flow, this flow also calls onSent on the request model once send() has
		// been called.
		requestModel.onSent();
	}

	/**
	 * 线下支付处理结果
	 */
	private void handleResult(final PayResultFromScanCodeModel result) {
		// Results are dropped when there is no callback or when its isValid() returns true.
		if(callback == null || callback.isValid()) {
			return;
		}
		if(result == null) {
			callback.showStatus("error_timeout", ResourceUtils.getString(R.string.overtime_network));
			return;
		}
		// Success with data passes only the data's success value to showQrSuccess; a failure
		// status or null data shows the status code as a string together with the server message.
		if(ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
			callback.showQrSuccess(result.getData().getSuccess());
		} else {
			callback.showStatus("" + result.getStatus(), result.getMessage());
		}
	}
}
