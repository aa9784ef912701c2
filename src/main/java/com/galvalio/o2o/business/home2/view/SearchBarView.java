/*
 * A search bar built on LoadDataView whose only behavior is a back button that finishes the
 * hosting activity. getRequestBuilder supplies no request builder and returns null. setupViews
 * inflates the layout and registers this view as the back button's click listener. onClick wraps
 * each click in a join point and hands a closure to EventDispatcher.aroundClick. The click logic
 * itself lives in handleClick.
 */
package com.galvalio.o2o.business.home2.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class SearchBarView extends LoadDataView<Object> implements View.OnClickListener {

    private View backButton;

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected ApiRequest<Object> getRequestBuilder() {
        return null;
    }

    @Override
    protected void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_view, this, true);
        backButton = findViewById(R.id.iv_back_btn);
        backButton.setOnClickListener(this);
    }


 /*------------------------------以下是AspectJ的代码--------------------------------------*/
    static {
        // Runs at class initialization, so clickJoinPoint is set before any onClick reads it. Its
        // declaration below has no initializer, so this assignment is not overwritten.
        initJoinPointStaticPart();
    }

    private static JoinPoint.StaticPart clickJoinPoint;


    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("SearchBarView.java", com.galvalio.o2o.business.home2.view.SearchBarView.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.SearchBarView", "android.view.View", "v", "", "void"), 48);
    }

    /**
     * Casts the context to Activity, so the view must be created with an Activity context for the
     * back button to work. Any other view id does nothing.
     */
    static final void handleClick(com.galvalio.o2o.business.home2.view.SearchBarView object, View v, JoinPoint thisJoinPoint) {
        switch (v.getId()) {
            case R.id.iv_back_btn:
                ((Activity)object.getContext()).finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Binds the static click description to this listener and the clicked view. The
            // resulting join point travels inside the closure along with them.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SearchBarClickClosure(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Whatever the dispatch raises, checked or not, is rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked, so a checked Throwable escapes without being declared. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(SearchBarView listener, View v, JoinPoint joinPoint) {
        handleClick(listener, v, joinPoint);
    }
}
