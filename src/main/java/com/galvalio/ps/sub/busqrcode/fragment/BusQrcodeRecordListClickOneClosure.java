/*
 * AspectJ around-closure that, when run, ignores its args and passes the captured listener,
 * clicked View and JoinPoint to BusQrcodeRecordListFragment$1.handleFilterClick, then returns
 * null.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class BusQrcodeRecordListClickOneClosure  extends AroundClosure{
	
	public BusQrcodeRecordListClickOneClosure(Object[] state)
	{
		super(state);
	}
	
	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;
		BusQrcodeRecordListFragment$1.handleFilterClick((BusQrcodeRecordListFragment$1)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
		return null; 
	}
}
