/*
 * Handles the submit button of the report screen: each click is wrapped in an AspectJ join point
 * and passed to EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit calls around
 * it. handleClick checks the chosen reason against the owning fragment's state, then calls
 * FeedReportRequest.report and subscribes to the result. The button is disabled while the request
 * runs and re-enabled on error or completion. The subscription is stored on the fragment so it can
 * be disposed there.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.FeedReportRequest;
import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.galvalio.o2o.business.home2.utils.ArticleStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DetailTipOffFragment$2 implements View.OnClickListener {

    /**
     * Built once by initStaticParts in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DetailTipOffFragment fragment;

    static {
        initStaticParts();
    }

    DetailTipOffFragment$2(DetailTipOffFragment fragment) {
        this.fragment = fragment;
    }

    // 点击经切面分发，实际处理在 handleClick 中
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new DetailTipOffFragment2Advice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the dispatcher unchanged, so checked exceptions escape
            // onClick without being declared.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(DetailTipOffFragment$2 listener, View view, JoinPoint point) {
        ArticleStatTracker.trackFeedReportSubmit(listener.fragment.blogId, listener.fragment.refId, listener.fragment.type);
        String text = listener.fragment.editText.getText().toString();
        // Index tipOffCount - 1 is the last option, the one that takes typed text. When it is
        // chosen, the typed text replaces the option label as reason, and an empty field stops the
        // submit. Whitespace-only text passes, because TextUtils.isEmpty only tests for null or
        // length zero.
        if (listener.fragment.tipOffModels.get(listener.fragment.tipOffCount - 1).isChoice) {
            if (TextUtils.isEmpty(text)) {
                ToastUtils2.show("理由不能为空");
                return;
            } else {
                listener.fragment.reason = text;
            }
        }

        // reason stays null until an option is clicked, so this catches a submit with nothing
        // selected.
        if (TextUtils.isEmpty(listener.fragment.reason)) {
            ToastUtils2.show("理由不能为空");
        } else {
            // Blocks repeat submits until onError or onComplete re-enables the button.
            listener.fragment.submitButton.setClickable(false);
            FeedReportRequest.report(listener.fragment.blogId, listener.fragment.refId, listener.fragment.reason, listener.fragment.type, listener.fragment.reasonCode).subscribe(new Observer() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    // Kept on the fragment so onDestroy can cancel a pending report.
                    listener.fragment.disposable = d;
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Object o) {
                    handleResponse((EmptyResponseModel) o);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    listener.fragment.submitButton.setClickable(true);
                }

                @Override
                public void onComplete() {
                    listener.fragment.submitButton.setClickable(true);
                }

                private void handleResponse(@NonNull EmptyResponseModel model) {
                    if (model != null) {
                        // A zero status or the message "success" counts as accepted: the activity
                        // finishes first and the message is toasted 500 ms later. If there is no
                        // activity, nothing is shown. Any other status shows the server message at
                        // once.
                        if (model.getStatus() == 0 || "success".equals(model.getMessage())) {
                            if (listener.fragment.getActivity() != null) {
                                listener.fragment.getActivity().finish();
                                ToastUtils2.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils2.show(model.getMessage());
                                    }
                                }, 500L);
                            }
                        } else {
                            ToastUtils2.show(model.getMessage());
                        }
                    }
                }
            });
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DetailTipOffFragment.java", DetailTipOffFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.DetailTipOffFragment$2", "android.view.View", "v", "", "void"), 110);
    }

    /**
     * The cast is erased at runtime, so this throws the argument as it is while the compiler sees
     * only a RuntimeException return.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
