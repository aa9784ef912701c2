/*
 * Click listener set on each dropdown row, holding the adapter, the row position and its view
 * holder. A click passes through the same aspect and tracing wrapper as a header click.
 * handleClick then reports the choice to the data provider, forwards the click to the wrapped item
 * view, hides the dropdown and clears the selection.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.event.aspect.ClickEventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 列表项点击事件
 *
 */
@NBSInstrumented
class MultipleHeadersDropdownListView$5$2 implements View.OnClickListener {
    /**
     * Static join point for onClick, created once when the class loads.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final MultipleHeadersDropdownListView$5 outer;
    final int index;
    final MultipleHeadersDropdownListView.ListItemHolder holder;

    static {
        initAspect();
    }

    private static void initAspect() {
        Factory factory = new Factory("MultipleHeadersDropdownListView.java", MultipleHeadersDropdownListView$5$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView$5$2",
                        "android.view.View", "v", "", "void"), 336);
    }

    MultipleHeadersDropdownListView$5$2(MultipleHeadersDropdownListView$5 outer, int index, MultipleHeadersDropdownListView.ListItemHolder holder) {
        this.outer = outer;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new OnItemClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(MultipleHeadersDropdownListView$5$2 someA, View view, JoinPoint joinPoint) {
        // The order matters here: selectValue reads selectedIndex as the group, and only
        // afterwards is it reset to -1.
        someA.outer.owner.dataProvider.selectValue(someA.outer.owner.selectedIndex, someA.index);
        ((FrameLayout) someA.holder.itemView).getChildAt(0).performClick();
        // Animates closed if the list is laid out, otherwise hides at once; either way the headers
        // are reset and rebuilt.
        someA.outer.owner.hideContent(false);
        someA.outer.owner.selectedIndex = -1;
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
