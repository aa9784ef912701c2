/*
 * Extends WebView into a two-way message bridge with a page-side WebViewJavascriptBridge script.
 * Native calls flow through callHandler, sendMessage, dispatchMessage and dispatchToJs, which runs
 * a javascript: URL once the client has marked the bridge initialised. A reply callback, if given,
 * waits in responseCallbacks under a generated callback id. Page messages arrive when
 * BridgeWebViewClient sees a bridge URL and calls fetchQueue, whose result goes to
 * responseReceiver. There, replies are matched to stored callbacks, other messages go to a
 * registered or default handler, and handler answers return through callbackSender.
 */
package com.mirero.jsbridge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mirero.jsbridge.BridgeUtils;
import com.mirero.jsbridge.CitySelectNotifier;
import com.mirero.jsbridge.DefaultBridgeHandler;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.api.JsCallbackListener;
import com.mirero.jsbridge.api.StringCallback;
import com.mirero.jsbridge.model.BridgeMessage;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    /**
     * Pending reply callbacks keyed by callback id, filled by sendMessage and loadUrlWithCallback
     * and removed once handleReturnUrl or responseReceiver delivers a result.
     */
    private Map<String, StringCallback> responseCallbacks = new HashMap<String, StringCallback>();
    /**
     * Native handlers keyed by name, filled by registerHandler and read by handleIncomingMessage;
     * registering the same name again replaces the earlier handler.
     */
    private Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();

    /**
     * Receives incoming messages that carry no handler name; if setDefaultHandler sets it to null,
     * such messages are ignored.
     */
    private BridgeHandler defaultHandler = new DefaultBridgeHandler();


    /**
     * Incoming page messages currently being handled, kept so callbackSender can recover the
     * handler name for a callback id; copy-on-write so injectBridgeScript can iterate while
     * dispatchToJs removes entries.
     */
    private Collection<BridgeMessage> unHandledMessages = new CopyOnWriteArrayList<BridgeMessage>();
    private BridgeWebViewClient bridgeClient;

    /**
     * Set true by BridgeWebViewClient after the bridge script is injected; until then
     * dispatchMessage sends nothing.
     */
    private boolean jsBridgeInited = false;
    /**
     * Read by BridgeWebViewClient.onPageStarted, which attaches a view to this host whenever a
     * page starts.
     */
    private BridgeHost iBridgeFragment = null;
    private CitySelectNotifier webViewCallFunction;

    public Collection<BridgeMessage> getUnHandledMessages() {
        return unHandledMessages;
    }

    public BridgeHost getIBridgeFragment() {
        return iBridgeFragment;
    }

    public void setIBridgeFragment(BridgeHost host) {
        this.iBridgeFragment = host;
    }

    public void clearUnHandledMessages() {
        if (unHandledMessages != null) {
            unHandledMessages.clear();
        }
    }

    public void setJsBridgeInited(boolean jsBridgeInited) {
        this.jsBridgeInited = jsBridgeInited;
    }

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
        init();
    }

    public BridgeWebView(Context arg0, AttributeSet arg1, int arg2) {
        super(arg0, arg1, arg2);
        init();
    }

    /**
     * 通过 call_back_id 确定一条 BridgeMessage
     */
    public BridgeMessage findMessageByCallbackId(String callbackId) {
        // Linear scan returning the first match or null; TextUtils.equals treats two nulls as
        // equal, so a null id matches a message without a callback id.
        BridgeMessage message = null;
        for (BridgeMessage msg : unHandledMessages) {
            if (TextUtils.equals(msg.getCallbackId(), callbackId)) {
                message = msg;
                break;
            }
        }
        return message;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    private void init() {
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.getSettings().setJavaScriptEnabled(true);
        // Remote debugging of page content is switched on only for debuggable app builds on KitKat
        // or newer, where this static method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Going through getBridgeWebViewClient means setLoadStatusListener later configures this
        // same client instance.
        this.setWebViewClient(getBridgeWebViewClient());
        this.getSettings().setJavaScriptEnabled(true);
        this.setWebChromeClient(new WebChromeClient());
    }

    public void setLoadStatusListener(JsCallbackListener loadStatusListener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (loadStatusListener != null) {
            getBridgeWebViewClient().setStatusListener(loadStatusListener);
        }
    }

    protected BridgeWebViewClient getBridgeWebViewClient() {
        if (bridgeClient == null) {
            bridgeClient = new BridgeWebViewClient(this);
        }
        return bridgeClient;
    }

    public CitySelectNotifier getWebViewCallFunction() {
        if (webViewCallFunction == null) {
            webViewCallFunction = new CitySelectNotifier(this);
        }
        return webViewCallFunction;
    }

    void handleReturnUrl(String url) {

        // Called by BridgeWebViewClient for return URLs: the matching callback receives the
        // response data once and is then removed; empty or unknown ids are ignored.
        String functionName = BridgeUtils.getCallbackId(url);

        if (!TextUtils.isEmpty(functionName)) {
            StringCallback stringCallback = responseCallbacks.get(functionName);
            if (stringCallback != null) {
                String data = BridgeUtils.getResponseData(url);
                stringCallback.onResult(data);
                responseCallbacks.remove(functionName);
            }
        }
    }

    private void sendMessage(String handlerName, String data, StringCallback callBack) {
        BridgeMessage m = new BridgeMessage();
        String callbackStr;
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (callBack != null) {
            // Ids combine a fixed prefix with the calling thread's CPU time in milliseconds, so
            // two sends within the same millisecond share one key and the later callback replaces
            // the earlier.
            callbackStr = String.format("WANDA_NATIVE_CALLBACK_%s", SystemClock.currentThreadTimeMillis() + "");
            responseCallbacks.put(callbackStr, callBack);
            m.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        dispatchMessage(m);
    }

    private void dispatchMessage(BridgeMessage m) {
        // Before jsBridgeInited is true the message is neither sent nor stored; after sending, the
        // whole unHandledMessages list is emptied, so earlier requests can no longer be found by
        // findMessageByCallbackId.
        if (jsBridgeInited) {
            dispatchToJs(m);
            clearUnHandledMessages();
        }
    }

    void dispatchToJs(BridgeMessage m) {
        if (m != null) {
            // Doubles backslashes not followed by u, t, r or n, then escapes unescaped quotes, so
            // the JSON survives being a JS string literal: {"a":"x\"y"} becomes
            // {\"a\":\"x\\\"y\"}, which JS reads back as the original.
            String messageJson = m.toJson().replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
            messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
            // When the JSON contains the literal failure phrase, each occurrence gets the handler
            // name prefixed, with matches of the regex common. removed from that name.
            if(m.getHandlerName() != null && messageJson.contains("信息获取失败")){
                String callMessage = m.getHandlerName().replaceAll("common.","") + "信息获取失败";
                messageJson = messageJson.replaceAll("信息获取失败", callMessage);
            }
            // Only the main thread loads the script; on another thread the message is not sent,
            // yet it is still removed from unHandledMessages below.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()){
                loadUrl(String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson));
            }
            unHandledMessages.remove(m);
        }
    }

    void fetchQueue() {
        // Asks the page for its queued messages; the result reaches responseReceiver through the
        // callback loadUrlWithCallback stores under the key BridgeUtils.getUrlKey derives from
        // this script URL.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrlWithCallback("javascript:WebViewJavascriptBridge._fetchQueue();", responseReceiver);
        }
    }

    private StringCallback responseReceiver = new StringCallback() {
        @Override
        public void onResult(String data) {
            // Parses the fetched queue as a BridgeMessage list; a parse failure or an empty list
            // ends the call without effect.
            List<BridgeMessage> list = null;
            try {
                list = BridgeMessage.toArrayList(data);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (list == null || list.size() == 0) {
                return;
            }

            BridgeMessage msg;
            for (int i = 0; i < list.size(); i++) {
                msg = list.get(i);
                if (msg == null) {
                    continue;
                }
                String responseId = msg.getResponseId();

                // A responseId marks a reply to a native call: its callback runs once and the
                // entry is removed even if none was found; messages without one are requests from
                // the page.
                if (!TextUtils.isEmpty(responseId)) {

                    StringCallback responseCallback = responseCallbacks.get(responseId);
                    if (responseCallback != null) {
                        responseCallback.onResult(msg.getResponseData());
                    }
                    responseCallbacks.remove(responseId);
                } else {
                    handleIncomingMessage(msg);
                }
            }
        }
    };

    private void handleIncomingMessage(BridgeMessage message) {
        BridgeHandler handler;
        // Named messages go to the registered handler, unnamed ones to defaultHandler, and names
        // with no registered handler are dropped; the message is stored before handling so an
        // immediate respond can look it up.
        if (!TextUtils.isEmpty(message.getHandlerName())) {
            handler = handlers.get(message.getHandlerName());
        } else {
            handler = defaultHandler;
        }
        if (handler != null) {
            if(unHandledMessages != null){
                unHandledMessages.add(message);
            }
            handler.handle(message, callbackSender);
        }
    }


    /**
     * Reply channel given to handlers: builds a message whose responseId is the request's callback
     * id, copies the handler name from the stored request if still present, and sends it; an empty
     * callback id sends nothing.
     */
    private BridgeCallback callbackSender = new BridgeCallback() {

        @Override
        public void respond(String callbackId, String responseData) {
            if (!TextUtils.isEmpty(callbackId)) {
                BridgeMessage responseMsg = findMessageByCallbackId(callbackId);
                BridgeMessage responseM = new BridgeMessage();
                if (responseMsg != null) {
                    responseM.setHandlerName(responseMsg.getHandlerName());
                }
                responseM.setResponseId(callbackId);
                responseM.setResponseData(responseData);
                dispatchMessage(responseM);
            }
        }
    };

    public void loadUrlWithCallback(String jsUrl, StringCallback returnCallback) {
        loadUrl(jsUrl);
        // The callback is stored under a key derived from the script URL; a null returnCallback is
        // stored as well.
        responseCallbacks.put(BridgeUtils.getUrlKey(jsUrl), returnCallback);
    }

    @Override
    public void loadUrl(String jsUrl) {
        // Exceptions from the platform load are printed and swallowed, so a failed bridge load
        // reports nothing to callers.
        try {
            super.loadUrl(jsUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 注册handler,对JS端暴露此方法名
     *
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored; a null name is accepted as a map key, but
        // handleIncomingMessage never looks one up because empty names go to defaultHandler.
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /*
     * 调用JS端注册的handlerName方法名
     *
     */
    public void callHandler(String handlerName, String data, StringCallback callBack) {
        sendMessage(handlerName, data, callBack);
    }


    /**
     * Guarded by synchronizing on the set itself in both methods below; adding the same listener
     * twice keeps one entry.
     */
    private final Set<ClearListener> clearListeners = new HashSet<ClearListener>();

    public interface ClearListener {
        void onClear();
    }

    /**
     * 通知所有监听器，然后清空监听器集合
     */
    public void clearListenersFire() {
        // Listeners run while the lock is held and are then all removed, so each registration
        // fires at most once.
        synchronized (clearListeners) {
            for (ClearListener listener : clearListeners) {
                if (listener != null) {
                    listener.onClear();
                }
            }
            clearListeners.clear();
        }
    }

    /**
     * 注册一个监听器，当监听器被调用时删除
     */
    public void addClearListener(ClearListener l) {
        if (l != null) {
            synchronized (clearListeners) {
                clearListeners.add(l);
            }
        }
    }
}
