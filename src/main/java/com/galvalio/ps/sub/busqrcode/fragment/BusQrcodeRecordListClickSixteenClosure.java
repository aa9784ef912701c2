/*
 * AspectJ around-closure that, when run, ignores its args and passes the captured listener,
 * clicked View and JoinPoint, in that state order, to
 * BusQrcodeRecordListFragment$16.handleRechargeClick, then returns null.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class BusQrcodeRecordListClickSixteenClosure  extends AroundClosure{
	
	public BusQrcodeRecordListClickSixteenClosure(Object[] state)
	{
		super(state);
	}
	
	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;
		BusQrcodeRecordListFragment$16.handleRechargeClick((BusQrcodeRecordListFragment$16)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null; 
	}
}
