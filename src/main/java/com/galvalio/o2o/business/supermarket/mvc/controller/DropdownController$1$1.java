/*
 * Handles a click on one dropdown value and reports the header position and value text to the
 * controller's listener. onClick wraps the work in trace enter/exit calls and builds an AspectJ
 * join point. It then passes a DropdownClickClosure to EventDispatcher.aroundClick, so handleClick
 * is reached only through that closure's run.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DropdownController$1$1 implements View.OnClickListener {
  /**
   * Filled once in the static initializer, before any instance exists, and reused for every join
   * point that onClick builds.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final DropdownController$1 outer;
  /**
   * Holds the header position that bindView passes in, not the value position.
   */
  final int position;
  final String content;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CampaignMultipleHeadersDropdownListViewController.java", DropdownController$1$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.CampaignMultipleHeadersDropdownListViewController$1$1", "android.view.View", "v", "", "void"), 43);
  }

  DropdownController$1$1(DropdownController$1 outer, int position, String content) {
    this.outer = outer;
    this.position = position;
    this.content = content;
  }

  static final void handleClick(final DropdownController$1$1 ajc$this, View v, JoinPoint jp) {
    // The listener is read at click time through the adapter and its controller, so a listener set
    // after bindHeaders still gets clicks. A null listener makes the click do nothing.
    if (null != ajc$this.outer.controller.listener)
      ajc$this.outer.controller.listener.onSelected(ajc$this.position, ajc$this.content);
  }

  @Override
  public void onClick(View v) {
    try {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
      EventDispatcher.getInstance().aroundClick((new DropdownClickClosure(new Object[] { this, v, jp })).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (final Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, pass out of onClick unwrapped. The
   * declared return type only lets the caller write "throw rethrow(...)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
