/*
 * Forwards a tap on an article card's author avatar to HomeFeedsAdapter.onAuthorClick, together
 * with that card's model and holder. The tap first goes through the click trace engine and the
 * event dispatcher's around-click hook, which receives this listener, the view and a join point,
 * and dispatchClick does the forwarding. The adapter attaches this listener only when the author's
 * puid is non-empty; otherwise it clears the avatar's listener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AuthorAvatarClickListener implements View.OnClickListener {

    final HomeFeedsAdapter homeFeedsAdapter;
    final HomeFeedsItemModel model;
    /**
     * The holder is kept so that onAuthorClick reads the tracking position when the tap happens,
     * not when the card was bound.
     */
    final ItemViewHolder holder;

    AuthorAvatarClickListener(HomeFeedsAdapter homeFeedsAdapter, HomeFeedsItemModel model, ItemViewHolder holder) {
        this.homeFeedsAdapter = homeFeedsAdapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new FilmCardClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing it as a throw lets checked exceptions from the
            // dispatcher leave onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void dispatchClick(AuthorAvatarClickListener authorAvatarClickListener, View view, JoinPoint joinPoint2){
        authorAvatarClickListener.homeFeedsAdapter.onAuthorClick(view, authorAvatarClickListener.model, authorAvatarClickListener.holder);
    }

    // Rethrows any throwable from the click advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Aspect 内容 start **/
    private static JoinPoint.StaticPart joinPoint;


    static {
        initJoinPoint();
    }
    
    /**
     * Runs once at class load, so joinPoint is ready before any onClick uses it in Factory.makeJP.
     */
    private static void initJoinPoint(){
        Factory mJPF = new Factory("HomeFeedsAdapter.java", AuthorAvatarClickListener.class);
        joinPoint = mJPF.makeSJP("method-execution",
         mJPF.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter$1", "android.view.View", "v", "", "void"),
         130);
    }
    /** Aspect 内容 end **/
}
