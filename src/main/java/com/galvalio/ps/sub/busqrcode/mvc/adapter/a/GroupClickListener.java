/*
 * Click handler for a group header, built like the card listener: onClick brackets the call with
 * NBSEventTraceEngine enter and exit and passes a GroupClickClosure to EventDispatcher, and the
 * group changes only when that closure runs handleClick.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击事件监听
 *
 */
@NBSInstrumented
class GroupClickListener implements View.OnClickListener {

    final CardGroupAdapter adapter;

    GroupClickListener(CardGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            GroupClickClosure closure = new GroupClickClosure(new Object[]{this , v , Factory.makeJP(joinPoint , this , this , v )});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow passes any Throwable on unwrapped; onClickEventExit is skipped when one is
            // thrown.
            throw rethrow(throwable);
        }
    }

    /**
     * toggle runs first so the icon shows the new state: an expanded group collapses and then
     * shows the collapse drawable.
     */
    static final void handleClick(GroupClickListener listener , View view , JoinPoint joinPoint ){
        //设置组状态改变
        listener.adapter.toggle();
        //更新扇区图标
        listener.adapter.updateExpandIcon();
    }

    //以非受检方式重新抛出切面抛出的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //AspectJ 连接点静态信息
    static {
        Factory factory = new Factory("BusQrcodeCardGroup.java", GroupClickListener.class);
        // Runs before any onClick; joinPoint has no initializer at its declaration, so this
        // assignment is kept.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.mvc.adapter.item.BusQrcodeCardGroup$1", "android.view.View", "v", "", "void"), 29);

    }

    private static JoinPoint.StaticPart joinPoint;
}
