/*
 * A click listener bound to one plaza entry that records a statistics event and then opens that
 * plaza. Each instance stores the outer header view and the plaza bean passed to its constructor.
 * onClick builds a join point from the static part prepared at class load and passes a closure to
 * EventDispatcher.aroundClick. handleClick does the work: it calls openTopPlaza when the bean's
 * top-plaza flag is 1 and openPlaza otherwise.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.o2o.business.home.model.recommend.RecommendWifiParkingResponseModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingHeaderView$1 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new ShoppingHeaderClickClosure(new Object[]{this, view, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

     /*以下AOP代码*/

    static final void handleClick(ShoppingHeaderView$1 listener, View view, JoinPoint joinPoint) {
        // The tracking call comes before the branch, so every click is counted whichever plaza
        // screen opens.
        HomeStatTracker.clickHomeShoppingRecomPlaza();
        // Only the exact value 1 selects the top-plaza path. Any other value opens the regular
        // plaza with the same city id, plaza id and name.
        if(1 == listener.plazaInfo.getTopPlazaFlag()){
            PlazaServiceHolder.getInstance().getPlazaService()
                    .openTopPlaza(view.getContext(), listener.plazaInfo.getCityId(), listener.plazaInfo.getPlazaId(),
                            listener.plazaInfo.getPlazaName(), null, 1);
        }else {
            PlazaServiceHolder.getInstance().getPlazaService()
                    .openPlaza(view.getContext(), listener.plazaInfo.getCityId(), listener.plazaInfo.getPlazaId(),
                            listener.plazaInfo.getPlazaName(), null);
        }
    }

    static {
        // Runs when the class loads, so clickJoinPoint is filled before the first onClick reads
        // it.
        initJoinPointStaticPart();
    }

    private static JoinPoint.StaticPart clickJoinPoint;


    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("ShoppingHeaderView.java",
                ShoppingHeaderView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view" +
                ".ShoppingHeaderView$1", "android.view.View", "v", "", "void"), 159);
    }

    final ShoppingHeaderView outer;
    /**
     * The bean whose city id, plaza id, name and top-plaza flag decide which screen opens. It is
     * fixed at construction.
     */
    final RecommendWifiParkingResponseModel.RecommendWifiParkingModel.PlazaInfoBean plazaInfo;

    ShoppingHeaderView$1(ShoppingHeaderView shoppingHeaderView, RecommendWifiParkingResponseModel
            .RecommendWifiParkingModel.PlazaInfoBean plazaInfo) {
        outer = shoppingHeaderView;
        this.plazaInfo = plazaInfo;
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it. The unchecked cast to T is
     * what lets checked exceptions pass through.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
