/*
 * Handles a tap on the card's shop button. onClick wraps the tap in a trace and a join point and
 * passes the dispatcher a closure over the listener, view and join point. The work sits in
 * handleClick: it logs the tap, starts a type "1" follow request built from the bound blog and the
 * current user's nickname, then routes to the blog's store URL. The request's result comes back
 * through FoodMapShopContainer$2$1, which may notify the container's listener.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.o2o.business.home.model.FoodMapBlogResponseModel;
import com.galvalio.o2o.business.home.request.FoodMapFollowRequest;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMapShopContainer$2
  implements View.OnClickListener
{
  /**
   * Set once at class load and reused for every click's join point.
   */
  private static JoinPoint.StaticPart clickStaticPart;
  final FoodMapShopContainer container;
  /**
   * The blog captured when setBlogData created this listener; setBlogData installs a new listener
   * on each call, so it matches the data shown.
   */
  final FoodMapBlogResponseModel.Blog blog;
  
  static
  {
    initStaticParts();
  }
  
  FoodMapShopContainer$2(FoodMapShopContainer container, FoodMapBlogResponseModel.Blog blog)
  {
    this.container = container;
    this.blog = blog;
  }
  
  private static void initStaticParts()
  {
    Factory factory = new Factory("FoodMapShopContainer.java", FoodMapShopContainer$2.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.FoodMapShopContainer$2", "android.view.View", "v", "", "void"), 120);
  }
  
  /**
   * Tracking reads the container's blog field while the request reads the captured blog;
   * setBlogData assigns both from the same argument.
   */
  static final void handleClick(FoodMapShopContainer$2 listener, View view, JoinPoint joinPoint)
  {
    com.galvalio.o2o.business.home.utils.HomeTrackUtils.trackMapShopCardShopClick(listener.container.blog.getStoreId());
    // Type "1" marks the request as submitted from the shop; the article button sends "2" instead.
    String type = "1";// 1.根据店铺提交
    FoodMapFollowRequest request = new FoodMapFollowRequest();
    // getPersonBean() is called three times and must return non-null; otherwise the exception
    // leaves handleClick before start() and before routing.
    request.setType(type).setBgPic(listener.blog.getStorePic())
        .setNickName(WandaAccountManager.getInstance().getUserNick()).setStoreId(listener.blog.getStoreId())
        .setStoreName(listener.blog.getStoreName()).setBlogId(listener.blog.getBlogId()).setTitle(listener.blog.getTitle())
        .setTalentIcon(listener.blog.getPersonBean().getHeadPortrait())
        .setTalentId(listener.blog.getPersonBean().getPuid())
        .setTalentName(listener.blog.getPersonBean().getNickName())
        .setDataCallback(new FoodMapShopContainer$2$1(listener)).build().start();

    // Navigation runs whatever the request's outcome; only the ActionListener learns of success,
    // and only through the callback.
    FFanRouter.route(view.getContext(), listener.blog.getStoreUrl());
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] args = { this, view, joinPoint };
      // 经事件分发器环绕执行 handleClick
      dispatcher.aroundClick(new FoodMapShopSubmitClickClosure(args).linkClosureAndJoinPoint(69648));
      // Skipped when aroundClick throws; control then goes to the catch.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Lets onClick rethrow any Throwable unchanged even though onClick declares no checked
   * exceptions.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
