/*
 * Click listener for the select-all radio button on the order detail screen. onClick brackets each
 * click with NBSEventTraceEngine enter and exit calls and builds an AspectJ join point from the
 * static part prepared once in the static initializer. It then hands an OrderDetailClickClosure
 * holding the listener, the view and the join point to the EventDispatcher singleton.
 * onSelectAllClicked holds the toggle logic and reaches the owning fragment's adapter, repayList
 * and selectAllButton through the fragment field set by the constructor. Any throwable from the
 * dispatch is rethrown unchanged through sneakyThrow.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OrderDetailFragment$1 implements android.view.View.OnClickListener {

	public void onClick(android.view.View view) {
		try {
		 com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(view, this);
        // joinPointStaticPart is already filled here, because the static block runs when the class
        // is initialized, before any instance can exist.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, view);
        com.galvalio.event.dispatch.EventDispatcher.getInstance()
                .aroundClick(new com.galvalio.pay.sub.finance.creditdoctor.fragment.OrderDetailClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(0x11010));
        // This exit call is reached only when dispatch returns normally; if dispatch throws,
        // control goes straight to the catch below.
        com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// The throw keyword only lets the compiler see that this branch ends; sneakyThrow
			// itself always throws the original throwable.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The parameters are the listener, the view and the join point, in the same order onClick
	 * packs them into the closure's array.
	 */
	static final void onSelectAllClicked(com.galvalio.pay.sub.finance.creditdoctor.fragment.OrderDetailFragment$1 listener, android.view.View view, org.aspectj.lang.JoinPoint jp) {
        
        if (listener.fragment.adapter == null || CollectionUtils.isEmpty(listener.fragment.adapter.getData())) {
                                                    //adapter为空， 列表无数据，则只恢复到未选中状态
                                                listener.fragment.selectAllButton.setChecked(false);
                                            } else {
                                                // repayList is the last list the adapter reported
                                                // through the fragment's onSelectionChanged, so here
                                                // it stands for the current selection.
                                                if(CollectionUtils.isEmpty(listener.fragment.repayList)) {//无已选择的，直接全选
                                                    listener.fragment.adapter.selectAll();
                                                    // The return keeps the clearSelection call below
                                                    // from undoing the select-all that was just made.
                                                    return;
                                                }
                                                listener.fragment.adapter.clearSelection();//已有选中项，则取消全选
                                            }
	}

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory(
                "OrderDetailFragment.java", OrderDetailFragment$1.class);

        // This signature records onClick with one android.view.View parameter and a void return;
        // it is built once and shared by the join points of every instance.
        joinPointStaticPart = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.finance.creditdoctor.fragment.OrderDetailFragment$1", "android.view.View", "v", "", "void"), 0x0000006a);
    }

    /**
     * The owning fragment is package-private so that the static handler can reach it through the
     * listener.
     */
    final OrderDetailFragment fragment;

    OrderDetailFragment$1(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    // Rethrows checked throwables from the click dispatch without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the throwable leaves with its own
        // type.
        throw (T) thrown;
    }

}
