/*
 * Dialog that shows a web page above a confirm button. createContentView enables JavaScript,
 * installs default chrome and view clients, and loads the PanguUrlConfig base URL through
 * H5Loader. Tapping btn_ok goes through onClick, the EventDispatcher aspect and
 * PublishNoteCodeConductClosure to handleClick. handleClick calls
 * GuideHelper.dismissPublishDisclaimer and then dismiss. The ConductListener fires inside dismiss,
 * so any call to dismiss, not only confirm, reports onConfirm, and dismiss also tears down the web
 * view.
 */
package com.galvalio.o2o.business.home2.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.BaseDialog;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.config.PanguUrlConfig;
import com.galvalio.o2o.business.home2.guide.GuideHelper;
import com.galvalio.o2o.h5.CustomWebview;
import com.galvalio.o2o.h5.H5Loader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class PublishNoteCodeConductDialog extends BaseDialog implements View.OnClickListener{

    private static JoinPoint.StaticPart clickStaticPart = null;
    private CustomWebview webView;
    private TextView confirmButton;
    private ConductListener listener;

    static {
        initStaticParts();
    }

    // Join point metadata for onClick
    private static void initStaticParts() {
        Factory factory = new Factory("PublishNoteCodeConductDialog.java", PublishNoteCodeConductDialog.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.dialog.PublishNoteCodeConductDialog",
                "android.view.View", "view", "", "void"), 77);
    }

    public PublishNoteCodeConductDialog(Activity context) {
        super(context);
    }
    
    @Override
    public View createContentView() {

        View resultView = inflater.inflate(R.layout.code_of_conduct_dialog, null);    // inflate布局
        
        confirmButton = (TextView) resultView.findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(this);
        
        webView = (CustomWebview) resultView.findViewById(R.id.mWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        H5Loader.loadUrl(webView, PanguUrlConfig.getPanguBaseUrl());
        
        return resultView;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The listener is cleared after it is called, so a second dismiss does not report onConfirm
     * again. releaseWebView runs after super.dismiss, so the view is destroyed only after the
     * dialog has been dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onConfirm();
            listener = null;
        }
        releaseWebView();
    }
    
    /**
     * Removes the child views and destroys the web view, then nulls the field, so later calls do
     * nothing.
     */
    private void releaseWebView(){
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
    
    public interface ConductListener{
        public void onConfirm();
    }

    public void setConductListener(ConductListener listener) {
        this.listener = listener;
    }

    /**
     * Only btn_ok does anything. onConfirmed is empty, so the listener's onConfirm comes from the
     * dismiss call at the end of this case, after the disclaimer is dismissed.
     */
    static final void handleClick(PublishNoteCodeConductDialog dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_ok:
                dialog.onConfirmed();
                GuideHelper.dismissPublishDisclaimer();
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The event aspect decides whether handleClick runs
            dispatcher.aroundClick(new PublishNoteCodeConductClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or handler threw, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }
    
    private void onConfirmed() {
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
