/*
 * Bottom bar of the upgrade dialog, holding a confirm button and a download progress bar. Both
 * child views are looked up in onFinishInflate, so the bar must come from a layout and be inflated
 * before any setter runs. A click on the confirm button goes through an AspectJ join point and a
 * ConfirmClickClosure to EventDispatcher.aroundClick, and from there to handleConfirmClick, which
 * calls the registered ConfirmListener. The owning dialog registers that listener, disables the
 * button once a download starts, and feeds progress values in.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class UpgradeBottomBar extends LinearLayout implements View.OnClickListener {
    /**
     * Found by id in onFinishInflate; null until then.
     */
    private ProgressBar progressBar;
    private TextView confirmButton;
    /**
     * Optional listener; clicks do nothing while it is null.
     */
    private ConfirmListener confirmListener;

    public UpgradeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpgradeBottomBar(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        progressBar = (ProgressBar) findViewById(R.id.download_progress);

        confirmButton = (TextView) findViewById(R.id.upgrade_confirm);
        // Only the confirm button is given this listener, although handleConfirmClick also checks
        // the id.
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // The trace exit call below is skipped if dispatch throws.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order this, view, joinPoint must match the casts in ConfirmClickClosure.run.
            Object[] args = { this, view, joinPoint };
            dispatcher.aroundClick(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the bar as _this. A click on any view other than
     * upgrade_confirm, or with no listener set, does nothing.
     */
    static final void handleConfirmClick(final UpgradeBottomBar _this, View v, JoinPoint joinPoint) {
        switch (v.getId()) {

        case R.id.upgrade_confirm:
            if (_this.confirmListener != null) {
                _this.confirmListener.onConfirm();
            }
            break;
        }
    }


    /**
     * Needs confirmButton, so it is only valid after onFinishInflate.
     */
    public void setConfirmButtonText(String text) {
        confirmButton.setText(text);
    }
    
    public void setConfirmButtonEnabled(boolean enabled){
        confirmButton.setEnabled(enabled);
    }

    /**
     * Makes the bar visible on every call and truncates the value, so 42.9 shows as 42. The scale
     * is the bar's max, which is 100 unless the layout sets another value.
     */
    public void setProgress(float current) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress((int) current);
    }

    public ConfirmListener getClickConfirmListener() {
        return confirmListener;
    }

    public void setClickConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is.
        throw (T) thrown;
    }

    public interface ConfirmListener {
        void onConfirm();
    }


    /**
     * The "= null" initializer runs before the static block below because it comes first in the
     * text. Moving the block above this declaration would reset the static part to null after it
     * is built.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }


    private static void initStaticParts() {
        Factory factory = new Factory("UpgradeBottomBar.java", UpgradeBottomBar.class);
        // Describes a public void onClick(View) execution on this class, for the join points built
        // in onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.upgrade.view.UpgradeBottomBar", "android.view.View", "v", "", "void"), 48);
    }

}
