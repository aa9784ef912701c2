/*
 * AspectJ around-closure that, when run, ignores its args and passes the captured listener,
 * clicked View and JoinPoint to BusQrcodeSwitchCardFragment$1.handleOpenCardClick, then returns
 * null.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class BusQrcodeSwitchCardClickClosure  extends AroundClosure{
	
	public BusQrcodeSwitchCardClickClosure(Object[] state)
	{
		super(state);
	}
	
	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;
		BusQrcodeSwitchCardFragment$1.handleOpenCardClick((BusQrcodeSwitchCardFragment$1)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null; 
	}
}
