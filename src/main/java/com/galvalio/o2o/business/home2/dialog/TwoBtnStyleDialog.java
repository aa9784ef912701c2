/*
 * Dialog fragment with optional title, content and left and right button texts, set through
 * chained setters before it is shown. For each non-empty string, init fills in the matching view
 * and routes that view's clicks to this fragment. Every routed click goes through onClick, the
 * EventDispatcher aspect and TwoBtnStyleDialogClosure to handleClick, which passes the clicked
 * view to the DialogClickListener.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class TwoBtnStyleDialog extends AbsDialogFragment implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;
    private DialogClickListener listener;
    private String title;
    private String content;
    private String leftText;
    private String rightText;
    private TextView leftView;
    private TextView rightView;
    private TextView titleView;
    private TextView contentView;
    /**
     * Defaults to true. init reads it to center the content text horizontally or align it to the
     * start edge.
     */
    private boolean centered = true;

    static {
        initStaticParts();
    }

    // Join point metadata for onClick
    private static void initStaticParts() {
        Factory factory = new Factory("TwoBtnStyleDialog.java", TwoBtnStyleDialog.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.dialog.TwoBtnStyleDialog", "android.view.View", "v",
                "", "void"), 110);
    }

    @Override
    protected int getLayout() {
        return R.layout.home2_dialog_two_btn;
    }

    @Override
    protected void init(Bundle savedInstanceState, View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.tv_title_common_dialog);
        this.contentView = (TextView) contentView.findViewById(R.id.tv_des_common_dialog);
        leftView = (TextView) contentView.findViewById(R.id.tv_left_common_dialog);
        rightView = (TextView) contentView.findViewById(R.id.tv_right_common_dialog);

        // Null or empty strings skip both binding and listener wiring, so such a view also ignores
        // clicks and keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            bindText(titleView, title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setOnClickListener(this);
        }

        if (!TextUtils.isEmpty(content)) {
            bindText(this.contentView, content);
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setOnClickListener(this);
        }

        // Buttons are not made visible here; their visibility comes from the layout, and only
        // their text and click handling are set.
        if (!TextUtils.isEmpty(leftText)) {
            bindText(leftView, leftText);
            leftView.setOnClickListener(this);
        }

        if (!TextUtils.isEmpty(rightText)) {
            bindText(rightView, rightText);
            rightView.setOnClickListener(this);
        }

        // Runs whether or not content was set: true gives CENTER_HORIZONTAL and false gives START.
        if(centered) {
            this.contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            this.contentView.setGravity(Gravity.START);
        }
    }
    
    private void bindText(TextView view, String text) {
        view.setText(text);
    }

    @Override
    protected String getDialogTag() {
        // The tag is the runtime class name, so a subclass gets its own tag.
        return this.getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    /**
     * The listener must tell buttons apart by the view passed in, for example by its id, and
     * clicks on the title or content reach it too. With no listener the click is dropped, and
     * nothing here dismisses the dialog.
     */
    static final void handleClick(TwoBtnStyleDialog dialog, View v, JoinPoint joinPoint) {
        if (dialog.listener != null) {
            dialog.listener.onDialogButtonClick(v);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The event aspect decides whether handleClick runs
            dispatcher.aroundClick(new TwoBtnStyleDialogClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or handler threw, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * Setters return this so calls can be chained. They only store values that init reads, so
     * calls made after init do not update the views.
     */
    public TwoBtnStyleDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }
    
    public TwoBtnStyleDialog setContent(String content) {
        this.content = content;
        return this;
    }
    
    public TwoBtnStyleDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public TwoBtnStyleDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    public TwoBtnStyleDialog setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
