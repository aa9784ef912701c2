/*
 * Forwards a tap on an article card's author name to HomeFeedsAdapter.onAuthorClick, together with
 * that card's model and holder. Like the avatar listener, it routes the tap through the click
 * trace engine and the dispatcher's around-click hook, and dispatchClick does the forwarding. The
 * adapter attaches it whenever the card has an author, even with an empty puid, and ad cards clear
 * it.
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
class AuthorNameClickListener implements View.OnClickListener {

    final HomeFeedsAdapter homeFeedsAdapter;
    final HomeFeedsItemModel model;
    /**
     * Kept so the listNum sent with onAuthorClick is the card's adapter position at tap time.
     */
    final ItemViewHolder holder;

    AuthorNameClickListener(HomeFeedsAdapter homeFeedsAdapter, HomeFeedsItemModel model, ItemViewHolder holder) {
        this.homeFeedsAdapter = homeFeedsAdapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new FilmCardClickClosureB(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing it as a throw lets checked exceptions from the
            // dispatcher leave onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void dispatchClick(AuthorNameClickListener authorNameClickListener, View view, JoinPoint joinPoint2){
        authorNameClickListener.homeFeedsAdapter.onAuthorClick(view, authorNameClickListener.model, authorNameClickListener.holder);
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
     * Runs once at class load, before any onClick can build a join point from joinPoint.
     */
    private static void initJoinPoint(){
        Factory mJPF = new Factory("HomeFeedsAdapter.java", AuthorNameClickListener.class);
        joinPoint = mJPF.makeSJP("method-execution",
         mJPF.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter$2", "android.view.View", "v", "", "void"),
         137);
    }
    /** Aspect 内容 end **/
}
