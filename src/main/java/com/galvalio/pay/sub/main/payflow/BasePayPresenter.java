/*
 * Base presenter that keeps the view handed to onResponse in a protected field, so subclasses can
 * use it when their requests complete.
 */
package com.galvalio.pay.sub.main.payflow;

import com.galvalio.pay.sub.main.interf.IFfpayRequest;
import com.galvalio.pay.sub.main.interf.PayCallback;
import com.galvalio.pay.sub.main.interf.PayResultView;

/**
 * 支付presenter基类
 */
public abstract class BasePayPresenter<T extends PayResultView, P extends IFfpayRequest> implements PayCallback<T, P>{
	
	protected T view;						//view持有者
	
	@Override
	public void onResponse(T view) {
		this.view = view;
	}
}
