/*
 * Click listener for the result page's back button. onClick reports the click to
 * NBSEventTraceEngine and builds a join point from the static clickPointcut. It then passes a
 * BackClickClosure to EventDispatcher.aroundClick, which leads to the static handleBackClick. That
 * method reopens the leading-role camera and finishes the current activity. The listener keeps its
 * owning fragment because the static handler has no other way to reach it.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.leadingrole.activity.LeadingRoleCameraActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
    class LeadingRoleFragment$1 implements View.OnClickListener {
        /**
         * static part of the onClick join point
         */
        private static JoinPoint.StaticPart clickPointcut = null;
        /**
         * build the onClick join point static part
         */
        static {
            Factory factory = new Factory("LeadingRoleFragment.java",
                    LeadingRoleFragment$1.class);
            // This is built once when the class loads; every click reuses the same static part and
            // only makes a new join point from it.
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "onClick", "com.galvalio.o2o.business.laboratory.leadingrole.fragment.LeadingRoleFragment$1", "android.view.View", "v", "", "void"), 91);
        }
    final LeadingRoleFragment fragment;

    /**
     * 构造函数,获取外部类变量
     * @param fragment
     */
    LeadingRoleFragment$1(LeadingRoleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 处理onClick的逻辑
     * @param this_
     * @param v
     * @param joinPoint
     */
    final static void handleBackClick(LeadingRoleFragment$1 this_ , View v, JoinPoint joinPoint) {
        // Finishing after the camera starts replaces the result page instead of stacking the
        // camera on top of it.
        LeadingRoleCameraActivity.start(this_.fragment.getContext());
        this_.fragment.getActivity().finish();
    }
        /** 这里为Aop切面的核心逻辑，这里兼容AOP方法和NBS方法两种
         * @param v
         */
    @Override
        public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point ties the shared static part to this listener instance and the clicked
            // view.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut,this,this,v);
            // The array order must match the indices that BackClickClosure.run reads: listener,
            // view, join point.
            EventDispatcher.getInstance().aroundClick(new BackClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the dispatch, checked or not, is rethrown unchanged instead of
            // being wrapped.
            throw sneakyThrow(throwable);
        }
        }

    // rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so a checked exception passes through without
        // a throws clause on onClick.
        throw (T) thrown;
    }

    }
