package com.galvalio.o2o.debugtool.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ToastUtils2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The cache screen: its button drops the answers the app keeps, the requests' cached responses
 * (ApiRequest's "cacheResponse" store) and the HTTP disk caches, so the next reads go to the
 * server. The click runs through DebugNoCacheClickClosure.
 */
@NBSInstrumented
public class DebugNoCacheActivity extends BaseActivity implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugNoCacheActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_no_cache);
        findViewById(R.id.debug_clear_cache).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new DebugNoCacheClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(DebugNoCacheActivity activity, View view, JoinPoint joinPoint) {
        activity.getSharedPreferences("cacheResponse", Context.MODE_PRIVATE).edit().clear().commit();
        HttpClientManager.getInstance().releaseCaches();
        ToastUtils2.show(R.string.debug_cache_cleared);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DebugNoCacheActivity.java", DebugNoCacheActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.debugtool.view.DebugNoCacheActivity", "android.view.View", "v", "", "void"), 1);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
