/*
 * Handles a tap on the card's article button. onClick wraps the tap in a trace and a join point
 * and passes aroundClick a closure over the listener, view and join point. The work is in
 * handleClick: it logs an article tap by blog id, starts a type "2" follow request from the bound
 * blog's store, author and title fields, then opens RecommendDetailActivity for that blog id. The
 * request result is reported through FoodMapShopContainer$3$1.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.o2o.business.home.model.FoodMapBlogResponseModel;
import com.galvalio.o2o.business.home.request.FoodMapFollowRequest;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMapShopContainer$3
  implements View.OnClickListener
{
  /**
   * Set once at class load and reused for every click's join point.
   */
  private static JoinPoint.StaticPart clickStaticPart;
  final FoodMapShopContainer container;
  /**
   * Captured at construction; setBlogData replaces this listener whenever new data arrives, so it
   * matches what the card shows.
   */
  final FoodMapBlogResponseModel.Blog blog;
  
  static
  {
    initStaticParts();
  }
  
  FoodMapShopContainer$3(FoodMapShopContainer container, FoodMapBlogResponseModel.Blog blog)
  {
    this.container = container;
    this.blog = blog;
  }
  
  private static void initStaticParts()
  {
    Factory factory = new Factory("FoodMapShopContainer.java", FoodMapShopContainer$3.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.FoodMapShopContainer$3", "android.view.View", "v", "", "void"), 145);
  }
  
  /**
   * Every field here comes from the captured blog, tracking included, with two empty strings
   * passed as the other tracking arguments.
   */
  static final void handleClick(FoodMapShopContainer$3 listener, View view, JoinPoint joinPoint)
  {
    com.galvalio.o2o.business.home.utils.HomeTrackUtils.trackMapShopCardArticleClick(listener.blog.getBlogId(), "", "");
    // Type "2" marks the request as submitted from the article; the shop button sends "1".
    String type = "2";// 2.是根据文章提交
    FoodMapFollowRequest request = new FoodMapFollowRequest();
    // getPersonBean() must be non-null; a NullPointerException here escapes before the request
    // starts and before the detail screen opens.
    request.setType(type).setBgPic(listener.blog.getStorePic())
        .setNickName(WandaAccountManager.getInstance().getUserNick()).setStoreId(listener.blog.getStoreId())
        .setStoreName(listener.blog.getStoreName()).setBlogId(listener.blog.getBlogId()).setTitle(listener.blog.getTitle())
        .setTalentIcon(listener.blog.getPersonBean().getHeadPortrait())
        .setTalentId(listener.blog.getPersonBean().getPuid())
        .setTalentName(listener.blog.getPersonBean().getNickName())
        .setDataCallback(new FoodMapShopContainer$3$1(listener)).build().start();

    // Opens the detail screen right after start() returns, whatever the request's outcome.
    RecommendDetailActivity.launch(view.getContext(), listener.blog.getBlogId());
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
      dispatcher.aroundClick(new FoodMapArticleSubmitClickClosure(args).linkClosureAndJoinPoint(69648));
      // Reached only when aroundClick returns normally.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // The unchecked cast to T rethrows the original Throwable as is, checked or not.
    throw (T) throwable;
  }
}
