/*
 * Click handler for a card row that routes the tap through an AspectJ around-closure, so
 * EventDispatcher sits between the tap and the action. onClick brackets the call with
 * NBSEventTraceEngine enter and exit, and the response itself lives in handleClick, which is
 * reached only when the closure runs.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter.a;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeIssuedCardModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击事件监听
 *
 */
@NBSInstrumented
class CardClickListener implements View.OnClickListener {

    final CardItemAdapter adapter;
    /**
     * Opened flag captured when the row was bound; later data changes are not seen until the row
     * is bound again.
     */
    final int opened;

    CardClickListener(CardItemAdapter adapter, int opened) {
        this.adapter = adapter;
        this.opened = opened;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            CardClickClosure closure = new CardClickClosure(new Object[]{this , view , Factory.makeJP(joinPoint , this , this , view )});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the dispatcher leave onClick unwrapped;
            // onClickEventExit is skipped on that path.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(CardClickListener listener , View view , JoinPoint joinPoint ){
        // Only the value 1 counts as opened: it shows a toast, and any other value, such as 0,
        // builds an apply model from the card type data and opens the apply intro.
        if (listener.opened == 1) {
            //卡已开通
            ToastUtils2.show(R.string.bus_qrcode_card_already_received_toast);
        } else {
            //卡未开通
            BusQrcodeApplyModel apply = new BusQrcodeApplyModel(listener.adapter.getData().getCardTypeData());
            BusQrcodeRouter.launchApplyIntro(view.getContext(), apply);
        }
    }

    //以非受检方式重新抛出切面抛出的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //AspectJ 连接点静态信息
    static {
        Factory factory = new Factory("BusQrcodeCard.java", CardClickListener.class);
        // The field is declared below this block without an initializer, so this assignment
        // stands; giving that declaration an initializer would overwrite it, because static
        // initializers run in text order.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.mvc.adapter.item.BusQrcodeCard$1", "android.view.View", "v", "", "void"), 43);

    }

    private static JoinPoint.StaticPart joinPoint;
}
