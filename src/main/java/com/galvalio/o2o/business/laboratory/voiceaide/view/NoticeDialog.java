/*
 * Shows a notice dialog built from three images, whose drawables one of the show methods swaps for
 * success, failure or repeat failure. The constructor inflates the layout and binds the images, so
 * the show methods rely on it having run. Each time the window attaches, the whole decor view
 * bounces in while the light and fireworks stay hidden, and then those two fade in. Tapping the
 * button dismisses the dialog only through the event dispatcher's around click advice, which runs
 * a DismissClickClosure.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.voiceaide.animation.BaseAnimator;
import com.galvalio.o2o.business.laboratory.voiceaide.animation.FadeInPulseAnimator;
import com.galvalio.o2o.business.laboratory.voiceaide.animation.FadeInZoomAnimator;
import com.galvalio.o2o.business.laboratory.voiceaide.animation.ScaleInAnimator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.galvalio.laboratory.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NoticeDialog extends Dialog {
    private ImageView backgroundLight;
    private ImageView redPacket;
    private ImageView fireworks;

    public NoticeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    /**
     * Must run before any show method, since it fills the three image fields those methods write
     * to; a layout lacking one of these ids leaves that field null.
     */
    private void initViews(Context context) {
        setContentView(R.layout.voiceaide_notice_dialog);
        backgroundLight = (ImageView) findViewById(R.id.background_light);
        redPacket = (ImageView) findViewById(R.id.red_packet);
        fireworks = (ImageView) findViewById(R.id.fireworks);

        View clickBtn = findViewById(R.id.click_btn);
        clickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The dismiss is run through the event dispatcher's around advice.
                    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                    // The state order is fixed: DismissClickClosure reads the dialog from slot 0,
                    // and the clicked view and join point follow it.
                    EventDispatcher.getInstance().aroundClick(new DismissClickClosure(new Object[]{NoticeDialog.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                    NBSEventTraceEngine.onClickEventExit();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        });
    }

    /**
     * The show methods only swap drawables, so they can be called before or after show(), and a
     * later call overwrites an earlier one.
     */
    public void showSuccess() {
        backgroundLight.setBackgroundResource(R.drawable.voiceaide_ok_light);
        redPacket.setBackgroundResource(R.drawable.voiceaide_ok_packet);
        fireworks.setBackgroundResource(R.drawable.voiceaide_ok_light_fireworks);
    }

    /**
     * Both failure states share the fail light and blank the fireworks with a transparent
     * drawable; they differ only in the packet image.
     */
    public void showFailure() {
        backgroundLight.setBackgroundResource(R.drawable.voiceaide_fail_light);
        redPacket.setBackgroundResource(R.drawable.voiceaide_get_packet_already);
        fireworks.setBackgroundResource(R.drawable.transparent_drawable);
    }

    public void showFailureAgain() {
        backgroundLight.setBackgroundResource(R.drawable.voiceaide_fail_light);
        redPacket.setBackgroundResource(R.drawable.voiceaide_fail_again);
        fireworks.setBackgroundResource(R.drawable.transparent_drawable);
    }

    @Override
    public void show() {
        // A call while the dialog is already showing returns without reaching the superclass.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final int animatorDuration = 500;
        ScaleInAnimator scaleInAnimator = new ScaleInAnimator(animatorDuration);
        FadeInZoomAnimator fadeInZoomAnimator = new FadeInZoomAnimator(400);
        FadeInPulseAnimator fadeInPulseAnimator = new FadeInPulseAnimator(400);
        scaleInAnimator.setListener(new BaseAnimator.AnimatorCallback() {
            @Override
            public void onStart(Animator animator) {
                backgroundLight.setVisibility(View.GONE);
                fireworks.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat(Animator animator) {

            }

            @Override
            public void onEnd(Animator animator) {
                backgroundLight.setVisibility(View.VISIBLE);
                fireworks.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Animator animator) {

            }
        })
                .setInterpolator(new BounceInterpolator())
                .animate(getWindow().getDecorView());
        // Both fades start 480 ms in, 20 ms before the 500 ms scale ends and onEnd makes their
        // views visible.
        fadeInZoomAnimator.setStartDelay(animatorDuration - 20).animate(fireworks);
        fadeInPulseAnimator.setStartDelay(animatorDuration - 20).animate(backgroundLight);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave onClick, which declares none; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NoticeDialog.java", NoticeDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.view.NoticeDialog$1", "android.view.View", "v", "", "void"), 53);
    }
}
