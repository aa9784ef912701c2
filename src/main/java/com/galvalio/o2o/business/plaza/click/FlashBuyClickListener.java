/*
 * Click listener for a flash-sale goods row. onClick wraps the listener, the view and a join point
 * built from the static pointcut in a PlazaGoodsClickClosure. It hands that closure to
 * EventDispatcher.aroundClick between the trace enter and exit calls. When the debounce interval
 * has passed, handleClick records the click and opens the goods page in H5. If the item has no
 * detail URL, it builds one from the item id and promotion code.
 */
package com.galvalio.o2o.business.plaza.click;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.plaza.model.PlazaFlashBuyModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FlashBuyClickListener implements View.OnClickListener{
    
    /**
     * Item bound to this row; it supplies the id, index, detail URL and promotion code.
     */
    final PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem item;
    final FlashBuyViewBinder binder;
    
    FlashBuyClickListener(FlashBuyViewBinder flashBuyViewBinder,PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem _item){
        this.binder = flashBuyViewBinder;
        this.item = _item;
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new PlazaGoodsClickClosure(new Object[]{this, v, Factory.makeJP(pointcut, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable without wrapping, so checked exceptions pass through
            // undeclared.
            throw sneakyThrow(throwable);
        }
    }
    
    static final void handleClick(FlashBuyClickListener listener, final View v, JoinPoint thisJoinPoint) {
        if (ClickDebouncer.isIntervalElapsed()) {
            
            // Here tracking comes before navigation, so it runs even if building the URL below
            // fails.
            PlazaDetailTracker.trackSuperProductList(listener.item.getId(), listener.item.index);
            String url = listener.item.getDetailUrl();
            if(TextUtils.isEmpty(url)){
                // An empty or null detail URL falls back to a page URL built from the id and the
                // promotion code.
                url = H5Pages.FLASHBUY_GOODS.getUrl(listener.item.getId(), listener.item.getPromotionCode());
            }

            // The marker parameter is appended with "&", both to the fallback URL and to the
            // item's own URL.
            url = url + "&fspmid=MALL_PLAZADETAIL_LIST_SUPERPRODUCT_ENTER";
            // The context comes from ViewContextUtils rather than from v.getContext().
            H5Service.getInstance().with(ViewContextUtils.getContext(v)).setUrl(url).setFlag(true).start();
        }
        
    }
    
    // 将异常原样抛出，不需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    // 下方为AOP代码
    private static JoinPoint.StaticPart pointcut = null;
    /**
     * Static join point that names onClick(View) of PlazaFlashBuyController$1; the static block
     * sets it when the class loads.
     */
    private static void initPointcut() {
        Factory factory = new Factory("PlazaFlashBuyController.java", FlashBuyClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio" +
                ".o2o.business.plaza.controller.PlazaFlashBuyController$1", "android.view.View", "v",
                "", "void"), 109);
    }
    static{
        initPointcut();
    }
}
