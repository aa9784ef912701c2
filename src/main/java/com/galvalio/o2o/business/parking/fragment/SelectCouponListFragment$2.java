/*
 * Listens on the activity row of the coupon list: onClick packs the tap into a
 * SelectCouponClickClosure and passes it to the shared event dispatcher, which reaches handleClick
 * through that closure to update the owning fragment.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SelectCouponListFragment$2 implements View.OnClickListener {
    final SelectCouponListFragment fragment;

    SelectCouponListFragment$2(SelectCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The enter and exit calls bracket the dispatch for click tracing, and a thrown
            // exception skips the exit call before being rethrown.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            SelectCouponClickClosure selectCouponClickClosure =
                    new SelectCouponClickClosure(new Object[] { this, view, Factory.makeJP(joinPoint, this,
                            this, view) });
            // The closure stores this listener, the view and a join point built from the static
            // part, in the order its run method reads them back.
            EventDispatcher.getInstance().aroundClick(selectCouponClickClosure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause, and the method never returns normally.
        throw (T) thrown;
    }

    private static void createJoinPoint() {
        Factory factory = new Factory("SelectCouponListFragment.java", SelectCouponListFragment$2.class);
        SelectCouponListFragment$2.joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.parking.fragment.SelectCouponListFragment$2", "android.view.View", "v", "",
                "void"), 109);
    }

    static final void handleClick(SelectCouponListFragment$2 click, View clicked, JoinPoint joinPoint) {
        // Selecting the activity clears any coupon, e.g. coupon "A" selected: one tap empties the
        // selection and turns the activity on, a second tap turns it off with nothing selected.
        if (click.fragment.adapter.getSelectedType() != null && !click.fragment.adapter.getSelectedType().equals("")) {
            click.fragment.couponId = "";
            click.fragment.adapter.setSelectedType(click.fragment.couponId);
            click.fragment.adapter.notifyDataSetChanged();
        }
        click.fragment.useActivity = ! click.fragment.useActivity;
        click.fragment.refreshViewState();
    }
    /**
     * Declared before the static block so its null initializer runs first; if it followed the
     * block, the null would overwrite the join point createJoinPoint assigns.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static  {
        SelectCouponListFragment$2.createJoinPoint();
    }
}
