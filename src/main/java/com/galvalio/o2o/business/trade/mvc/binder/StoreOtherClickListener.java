/*
 * Click listener for one entry in a row's list of other stores of the same brand. onClick wraps
 * the click in NBSEventTraceEngine calls and routes it through the EventDispatcher aspect with a
 * StoreOtherClickAction. handleClick then records a tracking event with the entry's city, plaza
 * and store ids and builds the store page URL from the entry's store URL plus cityId and plazaId
 * parameters. It opens that URL in a web client attached to the activity found from the item view.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.model.FlashPayOtherStoreModel;
import com.galvalio.o2o.business.trade.mvc.view.StoreOtherItemView;
import com.galvalio.o2o.business.trade.utils.FlashPayStatTracker;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreOtherClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickPart = null;

    final FlashPayListPresenter presenter;

    final FlashPayOtherStoreModel model;

    /**
     * Kept for ActivityUtils.findActivity. In FlashPayListPresenter it is the same item view this
     * listener is set on.
     */
    final StoreOtherItemView view;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FlashPayListItemController.java", StoreOtherClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.controller.FlashPayListItemController$3",
                "android.view.View", "v", "", "void"), 162);
    }

    StoreOtherClickListener(FlashPayListPresenter presenter, FlashPayOtherStoreModel model, StoreOtherItemView view) {
        this.presenter = presenter;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            //交给切面分发，最终执行handleClick
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.aroundClick(new StoreOtherClickAction(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static final void  handleClick(StoreOtherClickListener listener, View v, JoinPoint point) {


        //埋点
        FlashPayStatTracker.trackFlashPayListShop(String.valueOf(listener.model.getCityId()),
                String.valueOf(listener.model.getPlazaId()),
                String.valueOf(listener.model.getStoreId()));

        String plazaId = "&plazaId=";
        if(TextUtils.isEmpty(String.valueOf(listener.model.getPlazaId())))plazaId="";
        // The parameters are appended with & and no ?, so store URL u?id=1, city 10 and plaza 20
        // give u?id=1&cityId=10&plazaId=20.
        String url = listener.model.getStoreUrl()  + "&cityId=" + String.valueOf(listener.model.getCityId())
                + plazaId + String.valueOf(listener.model.getPlazaId());
        // The built URL goes through H5Pages.DEFAULT_URL.getUrl before loading, and start launches
        // the web client.
        H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(listener.view)).loadUrl(H5Pages.DEFAULT_URL.getUrl(url)).start();
    }

    /**
     * Rethrows any Throwable undeclared through an unchecked cast to the erased type parameter.
     * The return type only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
