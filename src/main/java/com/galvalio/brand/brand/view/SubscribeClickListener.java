/*
 * Click handler for the brand header's subscribe button. For a logged-in user with brand info
 * present, it records the city and brand ids for event logging and tracks a named stat event. It
 * then unsubscribes when the status is 1 and subscribes for any other status. A logged-out user is
 * sent to login, and the header's loginListener is registered so the subscription can continue
 * after login.
 */
package com.galvalio.brand.brand.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SubscribeClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  /**
   * The header whose brandInfo, subscribe, unsubscribe and loginListener are used; those members
   * are package-private, so the same package can reach them.
   */
  final BrandDetailHeadView owner;

  static
  {
    initStaticPart();
  }

  SubscribeClickListener(BrandDetailHeadView headView)
  {
    this.owner = headView;
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] args = { this, view, joinPoint };
      dispatcher.aroundClick(new BrandDetailHeadViewClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  // Rethrows the throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  /**
   * For a logged-in user with null brandInfo, the tap does nothing.
   */
  static final void handleClick(SubscribeClickListener listener, View view, JoinPoint joinPoint)
  {
    if (WandaAccountManager.getInstance().isLogin())
    {
      if (listener.owner.brandInfo != null)
      {
        // Status 1 is the value that subscribe and the login callback write. The 0 written by
        // unsubscribe, and any other value, falls through to subscribe.
        if (listener.owner.brandInfo.getSubscriptionStatus() == 1)
        {
          EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
          EventLogIds.getInstance().setBrandId(listener.owner.brandInfo.getBrandId());
          StatHelper.trackLegacy(AppContextHolder.getContext(), "BRANDCollection_subscribed");
          // Passes the stored subscription id, which must match the subscription currently
          // recorded in brandInfo.
          listener.owner.unsubscribe(listener.owner.brandInfo.getSubscriptionId());
        }
        else
        {
          EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
          EventLogIds.getInstance().setBrandId(listener.owner.brandInfo.getBrandId());
          StatHelper.trackLegacy(AppContextHolder.getContext(), "BRANDCollection_subscribe");
          listener.owner.subscribe();
        }
      }
    }
    else
    {
      ServiceLocator.getService().getNavigator().toLogin(listener.owner.getContext());
      // Registering loginListener lets the header query the status and complete the subscription
      // once login succeeds.
      ServiceLocator.getService().getNavigator().addListener(listener.owner.loginListener);
    }
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("BrandDetailHeadView.java", SubscribeClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.BrandDetailHeadView$1", "android.view.View", "v", "", "void"), 90);
  }
}
