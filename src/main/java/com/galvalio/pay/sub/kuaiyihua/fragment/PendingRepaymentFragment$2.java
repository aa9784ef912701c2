/*
 * Click listener for the select-all radio button of PendingRepaymentFragment, which toggles the
 * adapter between selecting every row and clearing the selection. onClick does not run the logic
 * inline: it builds a JoinPoint from the static part made once at class load, packs listener, view
 * and join point into a state array, and hands a PendingRepaymentClickAdvice2 to the shared
 * EventDispatcher. handleClick holds the toggle logic and takes its arguments in that same slot
 * order. It reads package-private fields of the owning fragment directly.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.kuaiyihua.mvc.adapter.RepayMentListAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PendingRepaymentFragment$2 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click only adds its
     * own this and View to it through Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Owning fragment, read for mAdapter, selectAllButton and waitRepayList; it must be non-null
     * before any click arrives.
     */
    final PendingRepaymentFragment fragment;

    static {
        initJoinPoints();
    }

    // 创建 onClick 的切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("PendingRepaymentFragment.java", PendingRepaymentFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.PendingRepaymentFragment$2",
                        "android.view.View", "v", "", "void"), 173);
    }

    PendingRepaymentFragment$2(PendingRepaymentFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(PendingRepaymentFragment$2 listener, View v, JoinPoint joinPoint) {
        // With no adapter or no rows there is nothing to select, so the button is forced back to
        // unchecked, undoing the radio button's own check.
        if (listener.fragment.mAdapter == null || CollectionUtils.isEmpty(listener.fragment.mAdapter.getItems())) {
            listener.fragment.selectAllButton.setChecked(false);
            return;
        }

        // The selection list decides the direction: an empty one selects all rows, any non-empty
        // one, even a single row, clears everything. The adapter then reports the new selection
        // back through onSelectionChanged.
        if (CollectionUtils.isEmpty(listener.fragment.waitRepayList)) {
            ((RepayMentListAdapter) listener.fragment.mAdapter).selectAll();
        } else {
            ((RepayMentListAdapter) listener.fragment.mAdapter).deselectAll();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Binds the shared static part to this listener as both this and target, with the
            // clicked View as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order target, View, JoinPoint must match the parameter order of handleClick.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatch(new PendingRepaymentClickAdvice2(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // path ends here.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call site, a checked Throwable passes
        // through the unchecked cast and propagates unwrapped, with no throws clause needed on
        // onClick.
        throw (T) thrown;
    }
}
