/*
 * AspectJ around-closure that, when run, ignores its args and passes the captured listener,
 * clicked View and JoinPoint, in that state order, to
 * BusQrcodeRechargeSuccessFragment$1.onClickBody, then returns null.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class BusQrcodeRechargeSuccessClickClosure  extends AroundClosure{
	
	public BusQrcodeRechargeSuccessClickClosure(Object[] state)
	{
		super(state);
	}
	
	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;
		BusQrcodeRechargeSuccessFragment$1.onClickBody((BusQrcodeRechargeSuccessFragment$1)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null; 
	}
}
