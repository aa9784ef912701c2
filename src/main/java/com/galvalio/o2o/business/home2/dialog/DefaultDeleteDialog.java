/*
 * Shows a dialog with one delete control; tapping it notifies an optional DeleteListener and then
 * closes the dialog. createContentView makes this dialog the click listener of the tv_del view.
 * onClick wraps the dialog, view and join point in a DefaultDeleteClosure and hands it to the
 * EventDispatcher aspect. handleClick does the real work when that closure runs.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.BaseDialog;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class DefaultDeleteDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Built once by the static initializer when the class loads, so it is set before any click;
     * every onClick makes a fresh join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private TextView deleteButton;
    private DeleteListener listener;
    public interface DeleteListener{
        void onDelete();
    }

    static {
        initStaticParts();
    }

    // Join point metadata for onClick
    private static void initStaticParts() {
        Factory factory = new Factory("DefaultDeleteDialog.java", DefaultDeleteDialog.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.dialog.DefaultDeleteDialog", "android.view.View",
                "v", "", "void"), 27);
    }

    public DefaultDeleteDialog(Context context){
        super(context);
    }

    /**
     * Reached only through DefaultDeleteClosure.run. Clicks on any view other than tv_del fall
     * through and do nothing. The listener is called before dismiss, so it runs while the dialog
     * has not yet been dismissed.
     */
    static final void handleClick(DefaultDeleteDialog dialog, View v, JoinPoint joinPoint) {
        switch(v.getId()){
            case R.id.tv_del:
                if(dialog.listener != null){
                    dialog.listener.onDelete();
                }
                dialog.dismiss();
                break;
            default:
                break;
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
            dispatcher.aroundClick(new DefaultDeleteClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the aspect or handler unchanged, checked
            // ones included, because onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected View createContentView() {
        View resultView = inflater.inflate(R.layout.default_delete_dialog, null);
        deleteButton = (TextView)resultView.findViewById(R.id.tv_del);
        deleteButton.setOnClickListener(this);
        return resultView;
    }

    public void setOnDeleteListener(DeleteListener listener){
        this.listener=listener;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
