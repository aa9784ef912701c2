/*
 * Shows a notice dialog whose message and button text are set through chained setters before it is
 * displayed, and which closes when its button is clicked. A click does not act directly: onClick
 * builds an AspectJ join point from the static part prepared in the class initializer. It packs
 * dialog, view and join point into a NotDebitCardClickClosure and passes it to
 * EventDispatcher.aroundClick, and the closure then calls handleClick, which dismisses the dialog.
 */
package com.galvalio.pay.sub.bankcard.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class NotDebitCardDialog extends AbsDialogFragment implements View.OnClickListener{

    private String content;
    private String buttonText;
    /**
     * Both setters return this so they can be chained; init reads the values only once, so setting
     * them after the view is built changes nothing on screen.
     */
    public NotDebitCardDialog setContent(String content){
        this.content = content;
        return this;
    }

    public NotDebitCardDialog setButtonText(String buttonText){
        this.buttonText = buttonText;
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.pocket_money_recharge_not_debit_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        TextView contentTv = (TextView) rootView.findViewById(R.id.dialog_content);
        TextView buttonTv = (TextView) rootView.findViewById(R.id.dialog_btn);
        // A null or empty value keeps the text defined in the layout.
        if(!TextUtils.isEmpty(content)){
            contentTv.setText(content);
        }
        if(!TextUtils.isEmpty(buttonText)){
            buttonTv.setText(buttonText);
        }
        buttonTv.setOnClickListener(this);
    }

    @Override
    protected String getDialogTag() {
        return null;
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
     * Filled once by the static initializer; onClick needs it non-null to build each per-click
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint;
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // 点击事件交由 EventDispatcher 的切面处理
            JoinPoint joinPoint = Factory.makeJP(NotDebitCardDialog.joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new NotDebitCardClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Sends any Throwable from the advice or the handler on unchanged, checked ones
            // included, without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * The join point is not used here; only a click on the dialog button dismisses the dialog.
     */
    static final void handleClick(NotDebitCardDialog thisObj, View v, JoinPoint joinPoint) {
        if(v.getId() == R.id.dialog_btn){
            thisObj.dismiss();
        }
    }

    static {
        NotDebitCardDialog.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NotDebitCardDialog.java", NotDebitCardDialog.class);
        NotDebitCardDialog.joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.dialog.NotDebitCardDialog", "android.view.View",
                "view", "", "void"), 74);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is rethrown as it is; the
     * RuntimeException return type only lets callers write "throw rethrow(...)", and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
