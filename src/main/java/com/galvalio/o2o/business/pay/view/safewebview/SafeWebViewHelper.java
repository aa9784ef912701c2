package com.galvalio.o2o.business.pay.view.safewebview;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers of SafeWebView. Below API 17 a Java object handed to addJavascriptInterface exposes
 * every public method (getClass() included) to page script, so there the objects are reached
 * through prompt() instead: window[name].method(a, b) becomes
 * prompt(name, enc(method) + ":" + enc(enc(a) + ":" + enc(b))), which SafeWebView answers in
 * onJsPrompt.
 */
public final class SafeWebViewHelper {

    /** Set on the page once the objects are in place. */
    private static final String INJECTED_FLAG = "__SafeWebViewInjected__";

    /** Defines the call function the injected objects use. */
    private static final String JS_INJECTOR = "javascript:(function(w){"
            + "if(w.__safeCall__){return;}"
            + "w.__safeCall__=function(n,m,a){"
            + "var s=encodeURIComponent(m);"
            + "if(a.length>0){var p=[];for(var i=0;i<a.length;i++){p.push(encodeURIComponent(String(a[i])));}"
            + "s+=':'+encodeURIComponent(p.join(':'));}"
            + "return prompt(n,s);};"
            + "})(window);";

    private SafeWebViewHelper() {
    }

    /**
     * From API 17 on only @JavascriptInterface methods are reachable, so the platform's own
     * addJavascriptInterface is safe and is used directly.
     */
    public static boolean shouldBypass() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * Only public instance methods marked @JavascriptInterface may be called from page script.
     */
    public static boolean isExposedMethod(Method method) {
        if (method == null || method.getDeclaringClass() == Object.class) {
            return false;
        }
        int modifiers = method.getModifiers();
        return Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
                && method.isAnnotationPresent(JavascriptInterface.class);
    }

    /**
     * Script that defines window[name] with one function per exposed method of object.
     */
    public static String buildInjectedEntry(String name, Object object) {
        Set<String> methodNames = new LinkedHashSet<>();
        for (Method method : object.getClass().getMethods()) {
            if (isExposedMethod(method)) {
                methodNames.add(method.getName());
            }
        }
        String quotedName = quote(name);
        StringBuilder script = new StringBuilder();
        script.append("javascript:(function(w){var o={};");
        for (String methodName : methodNames) {
            script.append("o[").append(quote(methodName)).append("]=function(){return w.__safeCall__(")
                    .append(quotedName).append(",").append(quote(methodName))
                    .append(",Array.prototype.slice.call(arguments,0));};");
        }
        script.append("w[").append(quotedName).append("]=o;})(window);");
        return script.toString();
    }

    /**
     * Runs script (with or without the "javascript:" prefix) in the page.
     */
    public static void evaluateJs(WebView view, String script) {
        if (view == null || script == null || script.length() == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String code = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
            view.evaluateJavascript(code, null);
        } else {
            view.loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
        }
    }

    /**
     * Lets page script see that the objects are ready.
     */
    public static void markInjected(WebView view) {
        evaluateJs(view, "javascript:window." + INJECTED_FLAG + "=true;");
    }

    /**
     * The script every page gets before the object entries.
     */
    public static String loadJsInjector(Context context) {
        return JS_INJECTOR;
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("'");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'' || c == '\\') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.append("'").toString();
    }
}
