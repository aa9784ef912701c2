package com.galvalio.pay.sub.main.payflow;

import android.text.TextUtils;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.interf.PayResultErrorView;
import com.galvalio.pay.sub.main.interf.RequestHandler;
import com.galvalio.pay.sub.main.model.FfpayBaseRequest;
import com.galvalio.pay.sub.main.model.FfpayOnlineRequest;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.request.KyhPayRequest;
import com.galvalio.pay.sub.pocketmoney.request.BalancePayRequest;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import org.json.JSONArray;

import java.util.List;

/**
 * 处理钱包支付请求: pays online orders. Pay type 1105 (快易花) goes through KyhPayRequest, every
 * other channel through BalancePayRequest.
 */
public class FfpayPayProcessor implements RequestHandler {

	private PayResultErrorView listener;					//支付回调

	public FfpayPayProcessor(PayResultErrorView listener) {
		this.listener = listener;
	}

	@Override
	public <T extends FfpayBaseRequest> void handleRequest(T request) {
		if (request != null) {
			// Only FfpayOnlineRequest is accepted; any other subtype fails the cast.
			doPay((FfpayOnlineRequest) request);
		}
	}

	private void doPay(final FfpayOnlineRequest request) {
		SimpleApiRequest<PayResultModel> payRequest;
		String payOrderNos = buildPayOrderNos(request);
		if ("1105".equals(request.getPayType())) {
			KyhPayRequest kyhPayRequest = new KyhPayRequest();
			kyhPayRequest.setToken(request.getToken());
			kyhPayRequest.setPayPwd(request.getPayPwd());
			kyhPayRequest.setPayOrderNos(payOrderNos);
			kyhPayRequest.setValidateCode(request.getValidateCode());
			kyhPayRequest.setPayInstructId(request.getPayInstructId());
			payRequest = kyhPayRequest;
		} else {
			BalancePayRequest balancePayRequest = new BalancePayRequest();
			balancePayRequest.setToken(request.getToken());
			balancePayRequest.setPayPwd(request.getPayPwd());
			balancePayRequest.setPayOrderNos(payOrderNos);
			balancePayRequest.setValidateCode(request.getValidateCode());
			balancePayRequest.setPayInstructId(request.getPayInstructId());
			payRequest = balancePayRequest;
		}
		payRequest.setIsNeedToastError(false);
		payRequest.setDataCallback(new DataCallback<PayResultModel>() {
			@Override
			public void onDataCallback(PayResultModel result) {
				dispatchResult(listener, request, result);
			}
		});
		RpcRequest<PayResultModel> rpcRequest = payRequest.build();
		//设置请求超时时间
		rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15 * 1000, 15 * 1000, 0, 1.0f));
		rpcRequest.send();
	}

	/**
	 * The pay order ids as a JSON array string, for example ["A1","B2"]: the batch ids when set,
	 * otherwise the single id.
	 */
	private static String buildPayOrderNos(FfpayOnlineRequest request) {
		JSONArray orders = new JSONArray();
		List<String> ids = request.getPayOrderIds();
		if (ids != null && !ids.isEmpty()) {
			for (String id : ids) {
				orders.put(id);
			}
		} else if (!TextUtils.isEmpty(request.getPayOrderId())) {
			orders.put(request.getPayOrderId());
		}
		return orders.toString();
	}

	public static void dispatchResult(PayResultErrorView listener, FfpayBaseRequest request, PayResultModel result) {
		dispatchPayResult(listener, request, result, true);
	}

	/**
	 * For results fetched by a later query: a failure shows the pay fail message instead of the
	 * server message.
	 */
	public static void dispatchResultQuiet(PayResultErrorView listener, FfpayBaseRequest request, PayResultModel result) {
		dispatchPayResult(listener, request, result, false);
	}

	/**
	 * Results reach the listener only when it is non-null and isValid() returns false. Pay result
	 * 10 is success, 30 means the discount is gone, 40 needs the phone to be verified.
	 */
	private static void dispatchPayResult(PayResultErrorView listener, FfpayBaseRequest request, PayResultModel result, boolean needShowToast) {
		if (listener == null || listener.isValid()) {
			return;
		}
		if (result == null) {
			listener.showStatus("error_timeout", ResourceUtils.getString(R.string.overtime_network));
			return;
		}
		if (ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
			// The returned instruct id is kept, so a retry or the phone check continues the same
			// payment.
			request.setPayInstructId(result.getData().getPayInstructId());
			String payResult = result.getData().getPayResult();
			if ("10".equals(payResult)) {
				listener.showResult(result);
			} else if ("30".equals(payResult)) {
				listener.showNotice(result.getData().getPayResultFailMessage());
			} else if ("40".equals(payResult)) {
				listener.showVerifyPhoneDialog();
			} else {
				String message = needShowToast ? result.getMessage() : result.getData().getPayResultFailMessage();
				listener.showStatus(payResult, TextUtils.isEmpty(message)
						? ResourceUtils.getString(R.string.ffpay_pay_error_default) : message);
			}
		} else {
			listener.showStatus("" + result.getStatus(), result.getMessage());
		}
	}
}
