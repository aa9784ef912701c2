/*
 * AspectJ around-closure that, when run, ignores its args and passes the captured listener,
 * clicked View and JoinPoint to BusQrcodeRecordListFragment$5.handleMonthClick, then returns null.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class BusQrcodeRecordListClickFiveClosure  extends AroundClosure{
	
	public BusQrcodeRecordListClickFiveClosure(Object[] state)
	{
		super(state);
	}
	
	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;
		BusQrcodeRecordListFragment$5.handleMonthClick((BusQrcodeRecordListFragment$5)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null; 
	}
}
