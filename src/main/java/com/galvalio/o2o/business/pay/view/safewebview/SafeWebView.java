/*
 * Routes JavaScript interfaces through a prompt-based bridge instead of WebView's own
 * addJavascriptInterface, unless SafeWebViewHelper.shouldBypass() selects the platform path. Each
 * added object is recorded with its exposed methods keyed by name and argument count, and a script
 * covering all objects is rebuilt. The wrapping WebViewClient evaluates an injector script and
 * that script when a page finishes; the wrapping WebChromeClient then answers prompts whose
 * message names a registered object by decoding the call from the default value and invoking the
 * matching method by reflection.
 */
package com.galvalio.o2o.business.pay.view.safewebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirero.jsbridge.view.BridgeWebView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeWebView extends BridgeWebView {
    private String jsInjector;
    private WebViewClient viewClient;
    private Map<String, Object> jsObjects;
    /**
     * Per interface name, exposed methods keyed by methodKey; overloads with the same name and
     * argument count collide, and whichever the loop stores last wins.
     */
    private Map<String, Map<String, Method>> jsMethods;
    private String injectedScript;
    private WebChromeClient chromeClient;
    private boolean jsBridgeInjected;

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (SafeWebViewHelper.shouldBypass()) {
            super.setWebChromeClient(client);
        } else {
            // The wrapper lets onJsPrompt intercept bridge calls while every other callback still
            // reaches the caller's client.
            chromeClient = new SafeWebChromeClientWrapper(client);
            super.setWebChromeClient(chromeClient);
        }
    }


    @Override
    public void setWebViewClient(WebViewClient client) {
        if (SafeWebViewHelper.shouldBypass()) {
            super.setWebViewClient(client);
        } else {
            viewClient = new InjectingWebViewClient(client);
            super.setWebViewClient(viewClient);
        }
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        if (SafeWebViewHelper.shouldBypass()) {
            super.addJavascriptInterface(object, name);
        } else {
            // The wrappers are what make the bridge work, so defaults are installed when the
            // caller has set no client yet; a later set call wraps the new client in their place.
            if (chromeClient == null) {
                setWebChromeClient(new WebChromeClient());
            }
            if (viewClient == null) {
                setWebViewClient(new WebViewClient());
            }
            // The internal ScriptInjector is registered once, before the caller's first object,
            // and enters the built script like any other object.
            if (!jsBridgeInjected) {
                registerJsObject(new ScriptInjector(), "__SafeJavascriptInterface__");
                jsBridgeInjected = true;
            }
            registerJsObject(object, name);
            // Rebuilt from every object on each call, so an object added after a page has loaded
            // takes effect at the next injection.
            injectedScript = buildInjectedScript();
        }
    }

    private void registerJsObject(Object object, String name) {
        if (jsObjects == null) {
            jsObjects = new HashMap<>();
        }
        jsObjects.put(name, object);
        Method[] methods = object.getClass().getMethods();
        Map<String, Method> validMethods = new HashMap<>();
        for (Method method : methods) {
            // getMethods also returns inherited public methods, so this check alone decides what
            // enters the table.
            if (SafeWebViewHelper.isExposedMethod(method)) {
                validMethods.put(methodKey(method.getName(), method.getParameterTypes().length),
                        method);
            }
        }
        if (jsMethods == null) {
            jsMethods = new HashMap<>();
        }
        jsMethods.put(name, validMethods);
    }

    /**
     * E.g. name "query" with two parameters gives "query-2"; callNativeMethod rebuilds the same
     * key from the decoded call to find the method.
     */
    private String methodKey(@NonNull String n, int l) {
        return n + "-" + l;
    }

    private String buildInjectedScript() {
        String script = "";
        for (Map.Entry<String, Object> entry : jsObjects.entrySet()) {
            script += SafeWebViewHelper.buildInjectedEntry(entry.getKey(), entry.getValue());
        }
        return script;
    }

    private void injectScript() {
        // Nothing is injected while no object is registered, since the built script is still
        // empty; the injector script is evaluated before the object script.
        if (SafeWebViewHelper.shouldBypass() || TextUtils.isEmpty(injectedScript)) {
            return;
        }
        SafeWebViewHelper.evaluateJs(this, getJSInjector());
        SafeWebViewHelper.evaluateJs(this, injectedScript);
        SafeWebViewHelper.markInjected(this);
    }

    private String getJSInjector() {
        if (jsInjector == null) {
            jsInjector = SafeWebViewHelper.loadJsInjector(getContext());
        }
        return jsInjector;
    }

    public class ScriptInjector {
        @JavascriptInterface
        public void inject() {
            injectScript();
        }
    }

    private final class SafeWebChromeClientWrapper extends WebChromeClientWrapper {

        public SafeWebChromeClientWrapper(WebChromeClient webChromeClient) {
            super(webChromeClient);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {
            boolean closed;
            // Prompts not aimed at a registered object, or with an empty default value, go to the
            // wrapped client unchanged.
            if (shouldCallNativeMethod(message, defaultValue)) {
                result.confirm(callNativeMethod(message, defaultValue));
                closed = true;
            } else {
                closed = super.onJsPrompt(view, url, message, defaultValue, result);
            }
            return closed;
        }

        private boolean shouldCallNativeMethod(String interfaceName, String msg) {
            return !SafeWebViewHelper.shouldBypass()
                    && jsObjects != null
                    && !TextUtils.isEmpty(interfaceName)
                    && !TextUtils.isEmpty(msg)
                    && jsObjects.containsKey(interfaceName);
        }


        @NonNull
        private String callNativeMethod(@NonNull String interfaceName, @NonNull String msg) {
            Map<String, Method> methods = jsMethods.get(interfaceName);
            Object object;
            Method method;
            // The default value splits on ':' into an encoded method name and an encoded argument
            // list; e.g. "pay:a%3Ab" gives name "pay", the list decodes to "a:b", splits into "a"
            // and "b", and the key becomes "pay-2".
            String[] methodStrAry = splitInjectedString(msg);
            try {
                String methodName = decodeInjectedString(methodStrAry[0]);
                Object[] args = new Object[0];
                // String.split drops trailing empty fields, so "pay:" has no argument part and
                // resolves to "pay-0".
                if (methodStrAry.length > 1) {
                    args = getParameterValuesFromInjectedString(methodStrAry[1]);
                }
                method = methods.get(methodKey(methodName, args.length));
                if (method == null) {
                    Log.e("SafeWebView", "NoSuchMethod:" + methodName + "in class:" + interfaceName);
                    return "";
                }
                if (SafeWebViewHelper.isExposedMethod(method)) {
                    object = jsObjects.get(interfaceName);
                    // Arguments are always strings; a parameter type mismatch, a non-String return
                    // or any thrown exception lands in the catch and the prompt is confirmed with
                    // an empty string.
                    return (String) method.invoke(object, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        private Object[] getParameterValuesFromInjectedString(@NonNull String object) throws UnsupportedEncodingException {
            String[] mParameters = splitInjectedString(decodeInjectedString(object));
            List<Object> values = new ArrayList<>();
            for (String parameter : mParameters) {
                String value = decodeInjectedString(parameter);
                values.add(value);
            }
            return values.toArray();
        }

        private String decodeInjectedString(@NonNull String str) throws UnsupportedEncodingException {
            return URLDecoder.decode(str, "UTF-8");
        }

        private String[] splitInjectedString(@NonNull String str) {
            return str.split(":");
        }
    }

    private final class InjectingWebViewClient extends WebViewClientWrapper {
        public InjectingWebViewClient(WebViewClient webViewClient) {
            super(webViewClient);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            // Injects on every finished page, before the wrapped client's own handler runs.
            injectScript();
            super.onPageFinished(view, url);
        }
    }
}
