/*
 * AspectJ around-closure that, when run, ignores its args and passes the captured listener,
 * clicked View and JoinPoint to BusQrcodeRechargeTimesFragment$2.onClickBody, then returns null.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class BusQrcodeRechargeTimesClickClosure  extends AroundClosure{
	
	public BusQrcodeRechargeTimesClickClosure(Object[] state)
	{
		super(state);
	}
	
	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;
		BusQrcodeRechargeTimesFragment$2.onClickBody((BusQrcodeRechargeTimesFragment$2)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null; 
	}
}
