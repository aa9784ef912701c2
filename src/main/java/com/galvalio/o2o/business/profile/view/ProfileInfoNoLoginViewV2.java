/*
 * Prompts a visitor who is not signed in. After inflation the login text, the avatar and the
 * register text each get a nested static listener that launches login or registration from the
 * clicked view's context. Each click is bracketed by trace-engine entry and exit calls. Between
 * them, a closure holding the listener, the view and a join point goes to the event dispatcher
 * through dispatchClick.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.RegisterActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.mvc.ViewProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class ProfileInfoNoLoginViewV2 extends RelativeLayout implements ViewProvider {
    private TextView registerTextView;
    
    private TextView loginTextView;
    
    private CircleAsyncImageView userIcon;
    
    public ProfileInfoNoLoginViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProfileInfoNoLoginViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoNoLoginViewV2(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        registerTextView = (TextView)findViewById(R.id.tv_registration);
        loginTextView = (TextView)findViewById(R.id.tv_login);
        userIcon = (CircleAsyncImageView) findViewById(R.id.icon_user_head);
        
        // The listeners are static nested classes that hold no reference to this view; they use
        // only the view passed to onClick.
        loginTextView.setOnClickListener(new FirstClickListener());
        userIcon.setOnClickListener(new SecondClickListener());
        registerTextView.setOnClickListener(new ThirdClickListener());
    }
    
    @Override
    public View getView() {
        return this;
    }

    /**
     * Runs a click through the event dispatcher with the closure that calls the listener's body.
     */
    static void dispatchClick(AroundClosure closure) {
        try {
            // Any Throwable from the dispatch, checked or not, is caught here so this method can
            // keep an empty throws clause, and it is rethrown unchanged.
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow itself throws, so the throw keyword here only tells the compiler that this
            // path ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, and T is inferred as RuntimeException at
        // the call site, so a checked exception passes through without being wrapped.
        throw (T) thrown;
    }

    /**
     * Login text: opens login.
     */
    @NBSInstrumented
    static class FirstClickListener implements OnClickListener {
        /**
         * Built once when the class loads and shared by every click on any instance; only the
         * per-click join point is new each time.
         */
        private static final JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("ProfileInfoNoLoginViewV2.java", FirstClickListener.class);
            // Join-point consumers see the declaring type named by this string, not this class's
            // own name.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.profile.view.ProfileInfoNoLoginViewV2$1", "android.view.View", "v", "", "void"), 56);
        }

        static final void onClickBody(FirstClickListener listener, View v, JoinPoint joinPoint) {
            // Launches from the clicked view's own context.
            LoginActivity.start(v.getContext());
        }

        @Override
        public void onClick(View v) {
            // The entry and exit calls bracket the dispatch, so the trace engine spans everything
            // the dispatch does.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The array order is listener, clicked view, join point; the join point uses this
            // listener as both this and target, and the view as its only argument.
            dispatchClick(new ProfileInfoNoLoginClick1Closure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}));
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Avatar: opens the same login screen as the login text.
     */
    @NBSInstrumented
    static class SecondClickListener implements OnClickListener {
        /**
         * Same one-time static part as the login listener, built for this class.
         */
        private static final JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("ProfileInfoNoLoginViewV2.java", SecondClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.profile.view.ProfileInfoNoLoginViewV2$2", "android.view.View", "v", "", "void"), 64);
        }

        static final void onClickBody(SecondClickListener listener, View v, JoinPoint joinPoint) {
            LoginActivity.start(v.getContext());
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Same bracket and argument order as the login listener, with its own closure type and
            // static part.
            dispatchClick(new ProfileInfoNoLoginClick2Closure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}));
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Register text: opens registration.
     */
    @NBSInstrumented
    static class ThirdClickListener implements OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("ProfileInfoNoLoginViewV2.java", ThirdClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.profile.view.ProfileInfoNoLoginViewV2$3", "android.view.View", "v", "", "void"), 70);
        }

        static final void onClickBody(ThirdClickListener listener, View v, JoinPoint joinPoint) {
            // Starts registration from the register text's context.
            RegisterActivity.start(v.getContext());
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Wrapped the same way as the other two listeners; only the closure type and the
            // static part differ.
            dispatchClick(new ProfileInfoNoLoginClick3Closure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}));
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
