/*
 * Click listener set on each header, remembering the owning view and the header's position. A
 * click runs the real work inside an AspectJ closure handed to ClickEventAspect's around advice,
 * between enter and exit calls to a tracing engine. handleClick notifies the header listener and
 * then toggles which group's dropdown is open through the owner's shared selectedIndex.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 表头点击事件
 */
@NBSInstrumented
class MultipleHeadersDropdownListView$2 implements View.OnClickListener {
    /**
     * Static join point describing onClick; it is built once in initAspect and reused for every
     * click's runtime join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final MultipleHeadersDropdownListView owner;
    final int index;

    static {
        initAspect();
    }

    MultipleHeadersDropdownListView$2(MultipleHeadersDropdownListView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // handleClick runs only when the around advice proceeds with this closure, whose run
            // method calls it with the state array built above.
            aspect.aroundClick(new OnHeaderClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    private static void initAspect() {
        Factory factory = new Factory("MultipleHeadersDropdownListView.java", MultipleHeadersDropdownListView$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview.MultipleHeadersDropdownListView$2",
                        "android.view.View", "v", "", "void"), 146);
    }

    static final void handleClick(MultipleHeadersDropdownListView$2 someA, View view, JoinPoint joinPoint) {
        if (someA.owner.headerClickListener != null) {
            someA.owner.headerClickListener.onClick(someA.index, view);
        }

        // The header listener has already fired at this point, even for a group with no options;
        // an empty group only skips the toggle below.
        final int itemCount = someA.owner.dataProvider.getItemCount(someA.index);
        if (itemCount < 1)  // 如果没有数据，不显示
            return;

        // 显示或者隐藏
        if (someA.owner.selectedIndex == someA.index) {
            // Clicking the header that is already open closes it, because -1 makes updateSelection
            // hide the content.
            someA.owner.selectedIndex = -1;
        } else {
            // When switching headers, all headers are reset first and the index is set before
            // highlighting, since highlightSelectedHeader reads selectedIndex.
            someA.owner.resetHeaderColors();
            someA.owner.selectedIndex = someA.index;
            someA.owner.highlightSelectedHeader();
        }
        someA.owner.updateSelection();
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
