/*
 * Reacts to a tap on an icon that the web page placed in the host's right-hand view. onClick wraps
 * the tap in trace-engine enter and exit calls and passes the listener, the view and a join point
 * built from the class's static part to the event dispatcher, while handleClick holds what the tap
 * does. When the tapped model has no child list, the page's JavaScript callback is called with an
 * empty payload; otherwise WebViewHandler.showRightViewPopup lists the children under the icon.
 */
package com.galvalio.o2o.jsbridge;

import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.jsbridge.model.message.RightViewModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.jsbridge.api.StringCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

@NBSInstrumented
class AddRightViewClickListener implements View.OnClickListener{
    /**
     * Fixed for each button, because addRightButtonHandler builds a new listener together with
     * every icon it creates.
     */
    final RightViewModel model;
    final GalvalioImageView view;
    final WebViewHandler handler;

    AddRightViewClickListener(WebViewHandler handler, RightViewModel model, GalvalioImageView view) {
        this.handler = handler;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Object[] args = new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)};
            // 点击经事件切面分发，最终执行 handleClick
            EventDispatcher.getInstance().dispatch(new ViewClickInvoker20(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(AddRightViewClickListener listener, View v, JoinPoint point) {
        final ArrayList<RightViewModel> all_v_models = listener.model.getList();
        // With no child items the tap calls the page's callback directly instead of opening a
        // menu.
        if (CollectionUtils.isEmpty(all_v_models))
        {

            // The empty string is the payload sent to the page's callback, and the page's reply is
            // discarded.
            listener.handler.webView.callHandler(listener.model.getJsCallBack(), "", new StringCallback() {
                @Override
                public void onResult(String result) {
                }
            });
        } else {
            listener.handler.showRightViewPopup(listener.view, all_v_models);
        }
    }

    /**
     * Rethrows any Throwable unchanged: the cast to T is erased, so checked exceptions escape
     * without wrapping, and the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initAspect();
    }

    /**
     * Runs once from the static initializer, so joinPoint exists before any onClick builds a join
     * point from it; it describes a public method-execution of onClick that takes a View and
     * returns void.
     */
    private static void initAspect() {
        Factory factory = new Factory("WebViewHandler.java", AddRightViewClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.jsbridge.WebViewHandler$27$1", "android.view.View", "v", "", "void"), 492);
    }
}
