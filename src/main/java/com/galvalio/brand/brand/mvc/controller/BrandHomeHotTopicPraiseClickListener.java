/*
 * Handles taps on a topic's praise icon. onClick brackets the dispatch with the trace engine's
 * enter and exit calls. It gives the event dispatcher a BrandHomeHotTopicPraiseClosure holding
 * this listener, the view and a join point, and that closure's run calls toggleLike. For a
 * logged-in user, toggleLike sends a request for the opposite of the topic's current like state,
 * and the controller's callback updates the row afterwards. Otherwise the login screen opens and
 * nothing is sent.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * 赞
 * 
 */
@NBSInstrumented
class BrandHomeHotTopicPraiseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The same model object the callback flips on success, so isLike here reflects the last
     * successful toggle.
     */
    final BaseInfoDataResultModel.SpecialTopicsItemModel topic;
    /**
     * The per-row callback built by BrandHomeHotTopicController; it receives the API result.
     */
    final DataCallback<BaseErrorModel> praiseCallback;
    final BrandHomeHotTopicController controller;

    BrandHomeHotTopicPraiseClickListener(BrandHomeHotTopicController controller, BaseInfoDataResultModel.SpecialTopicsItemModel topic, DataCallback<BaseErrorModel> praiseCallback) {
        this.controller = controller;
        this.topic = topic;
        this.praiseCallback = praiseCallback;
    }

    // the click is routed through the event dispatcher's around advice
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new BrandHomeHotTopicPraiseClosure(new Object[] { this, v, Factory.makeJP(joinPoint, this, this,
                            v) }).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void toggleLike(BrandHomeHotTopicPraiseClickListener adapter, View v,
            JoinPoint join) {
        if (WandaAccountManager.getInstance().isLogin()) {
            // The request asks for !isLike: a liked topic sends false and an unliked one sends
            // true. The flag itself is left for the callback to change on success.
            BrandApi.submitBrandAction(adapter.topic.getId(), "", !adapter.topic.isLike(), adapter.praiseCallback);
        } else {
            // When not logged in, opens login with the view's context and sends no request.
            ServiceLocator.getService().getNavigator().login(v.getContext());
        }
    }

    // static join point describing onClick for the woven advice
    static {
        Factory factory = new Factory("BrandHomeHotTopicController.java", BrandHomeHotTopicPraiseClickListener.class);
        // Built once at class load; each click combines it with this listener and the view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "", "android.view.View", "", "", "void"), 86);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked ones included, without
        // wrapping.
        throw (T) thrown;
    }
}
