/*
 * Shows a full-screen waiting overlay on an Activity, with a frame animation and a seconds
 * countdown, and offers try-again and cancel buttons once the countdown runs out. attachToActivity
 * inflates the layout and adds it to the window's decor view; onFinishInflate binds the child
 * views during that inflation. Callers then call showWaitting, which resets the texts and starts
 * the animation and a Timer. Each Timer tick posts to the UI thread to decrement remainingTime, so
 * the countdown state only changes on that thread. Button clicks pass through onClick to
 * handleClick, which notifies the WaittingListener and then restarts or hides the overlay.
 */
package com.galvalio.o2o.business.trade.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioFrameAnimationView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.utils.BlurScreenshotUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewInflater;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Timer;
import java.util.TimerTask;

@NBSInstrumented
public class OrderWaittingView extends LinearLayout implements View.OnClickListener {


    GalvalioFrameAnimationView animView;
    Timer timer;
    TimerTask timerTask;
    /**
     * Optional; handleClick checks for null before each callback.
     */
    WaittingListener listener;
    TextView waitTimeText;
    View buttonLayout;
    TextView waitMsgText;
    String processingText = "正在处理中...";
    String continueWaitText = "是否继续等待";

    public interface WaittingListener {

        public void onTryAgain();

        public void onCancel();
    }

    public OrderWaittingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OrderWaittingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderWaittingView(Context context) {
        super(context);

    }


    /**
     * Returns null when context is not an Activity, or when inflating or adding the view throws;
     * the exception is only printed. The overlay is added to the decor view at full size, so it
     * covers the whole window. Nothing is shown or started until the caller invokes showWaitting.
     * The background is a BitmapDrawable built from BlurScreenshotUtils.blurredBitmap at attach
     * time.
     */
    public static OrderWaittingView attachToActivity(Context context) {
        OrderWaittingView waittingView = null;
        if (context instanceof Activity) {

            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            try {

                waittingView = (OrderWaittingView) ViewInflater.inflate(context, R.layout.order_waitting_view);
                decor.addView(waittingView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                waittingView.setBackground(new BitmapDrawable(BlurScreenshotUtils.blurredBitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return waittingView;
    }

    /**
     * Resets remainingTime only when waitingTime is positive, then replaces any running timer so
     * two countdowns never tick at once. Trace with waitingTime 10: startWaiting shows 10s, ticks
     * show 9s down to 0s, and the eleventh tick takes remainingTime to -1. That tick hides the
     * seconds, shows the buttons, sets continueWaitText and stops the timer.
     */
    private void startCountdown() {
        if (waitingTime > 0) {
            remainingTime = waitingTime;
        }

        // A cancelled Timer cannot schedule again, so stopTimer is followed by a fresh Timer
        // below.
        stopTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread; posting to waitTimeText moves
                // both the view updates and the remainingTime change onto the UI thread.
                waitTimeText.post(new Runnable() {
                    @Override
                    public void run() {
                        remainingTime -= 1;

                        if (remainingTime >= 0) {
                            waitTimeText.setVisibility(VISIBLE);
                            waitTimeText.setText(remainingTime + "s");
                        } else {
                            waitTimeText.setVisibility(INVISIBLE);
                            buttonLayout.setVisibility(View.VISIBLE);
                            waitMsgText.setText(continueWaitText);
                            stopTimer();
                        }
                    }
                });

            }
        };

        timer = new Timer();
        // The first tick comes after 1000 ms, then one every waitingTime * 100 ms; with the
        // default of 10 that is every 1000 ms. Timer rejects a period that is not positive with
        // IllegalArgumentException, so waitingTime must be above zero here.
        timer.schedule(timerTask, 1000, waitingTime * 100);

    }

    public void setWaittingClickListener(WaittingListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until bindViews has found animView. Both showWaitting and the try-again button
     * use it, so it resets the buttons, the seconds text and the message before restarting the
     * countdown.
     */
    private void startWaiting() {
        if (animView != null) {
            animView.start4();
            buttonLayout.setVisibility(View.INVISIBLE);
            waitTimeText.setVisibility(VISIBLE);
            waitTimeText.setText(waitingTime + "s");

            waitMsgText.setText(processingText);
            startCountdown();
        }
    }

    private void stopAnimation() {
        if (animView != null) {
            animView.cancel();
        }
    }

    private boolean showing = false;
    private int waitingTime = 10;
    private int remainingTime = 10;

    /**
     * Views are bound only in onFinishInflate, so the overlay must come from its layout, as
     * attachToActivity does, before this is called. showing stays true after the countdown ends
     * and the buttons appear; only hideWaitting clears it.
     */
    public void showWaitting() {
        showing = true;
        buttonLayout.setVisibility(View.INVISIBLE);
        waitTimeText.setVisibility(VISIBLE);
        waitTimeText.setText(waitingTime + "s");
        setVisibility(VISIBLE);
        startWaiting();
    }

    /**
     * Stops the animation and the timer before hiding, so the timer schedules no further ticks.
     * The view stays in the decor view with visibility GONE.
     */
    public void hideWaitting() {
        stopAnimation();
        stopTimer();
        showing = false;
        setVisibility(View.GONE);
    }

    /**
     * The null checks let this run before any countdown has started; purge drops cancelled tasks
     * from the timer's queue.
     */
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Takes effect at the next startWaiting, not in a countdown already running; it also sets the
     * timer period in startCountdown.
     */
    public void setWaittingTime(int time) {
        this.waitingTime = time;
    }

    public int getWaittingTime() {
        return this.waitingTime;
    }

    void bindViews() {
        animView = (GalvalioFrameAnimationView) findViewById(R.id.order_wait_anim);
        animView.setVisibility(VISIBLE);
        waitTimeText = (TextView) findViewById(R.id.order_wait_time);

        findViewById(R.id.tv_order_try_again).setOnClickListener(this);
        findViewById(R.id.tv_order_cancel).setOnClickListener(this);
        buttonLayout = findViewById(R.id.ll_order_button);
        waitMsgText = (TextView) findViewById(R.id.tv_order_wait_msg);

    }

    /**
     * Receives the view explicitly as ajc$this. Try-again calls onTryAgain first, then restarts
     * the animation and the countdown from waitingTime. Cancel calls onCancel first, then hides
     * the overlay. Other view ids do nothing.
     */
    static final void handleClick(OrderWaittingView ajc$this, View v, JoinPoint ajc$thisJoinPoint) {
        switch (v.getId()) {
            case R.id.tv_order_try_again:
                if (ajc$this.listener != null)
                    ajc$this.listener.onTryAgain();
                ajc$this.startWaiting();
                break;
            case R.id.tv_order_cancel:

                if (ajc$this.listener != null)
                    ajc$this.listener.onCancel();

                ajc$this.hideWaitting();
                break;
        }
    }


    private static final JoinPoint.StaticPart joinPointStaticPart;

    /**
     * Wraps the click in a JoinPoint built from joinPointStaticPart and hands it to
     * EventDispatcher.aroundClick, between the NBSEventTraceEngine enter and exit calls. Any
     * Throwable, checked or not, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory
                    .makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new OrderWaittingClickJoinPoint(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw OrderWaittingView.<RuntimeException>sneakyThrow(throwable);
        }
    }

    public boolean isShowing() {
        return this.showing;
    }

    // rethrows checked exceptions from the click advice without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    static {
        // Builds the static join-point part that describes the public onClick(View) method, once,
        // when the class loads.
        Factory ajc$tjp_0 = new Factory("OrderWaittingView.java", OrderWaittingView.class);
        joinPointStaticPart = ajc$tjp_0.makeSJP("method-execution", ajc$tjp_0.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.OrderWaittingView", "android.view.View", "v", "", "void"), 183);
    }
}
