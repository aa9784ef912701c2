package com.mirero.jsbridge;

import android.content.Context;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Helpers of the bridge protocol. The page answers with urls of the form
 * {@code wanda://return/<function>/<data>}; a script call
 * {@code javascript:WebViewJavascriptBridge.<function>(...);} waits for the answer of that
 * function.
 */
public class BridgeUtils {

    public static final String RETURN_PREFIX = "wanda://return/";
    public static final String FETCH_QUEUE_PREFIX = RETURN_PREFIX + "_fetchQueue/";
    private static final String JS_BRIDGE_PREFIX = "javascript:WebViewJavascriptBridge.";
    private static final String SPLIT_MARK = "/";

    /**
     * The function name of a return url, e.g. "_fetchQueue" for
     * {@code wanda://return/_fetchQueue/[...]}.
     */
    public static String getCallbackId(String url) {
        if (url == null) {
            return null;
        }
        String temp = url.replace(RETURN_PREFIX, "");
        String[] functionAndData = temp.split(SPLIT_MARK);
        return functionAndData.length >= 1 ? functionAndData[0] : null;
    }

    /**
     * The data of a return url: everything after the function name.
     */
    public static String getResponseData(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith(FETCH_QUEUE_PREFIX)) {
            return url.substring(FETCH_QUEUE_PREFIX.length());
        }
        String temp = url.replace(RETURN_PREFIX, "");
        int index = temp.indexOf(SPLIT_MARK);
        return index >= 0 ? temp.substring(index + 1) : null;
    }

    /**
     * The function a script url calls, e.g. "_fetchQueue" for
     * {@code javascript:WebViewJavascriptBridge._fetchQueue();}; the key its answer comes back
     * under.
     */
    public static String getUrlKey(String jsUrl) {
        if (jsUrl == null) {
            return null;
        }
        return jsUrl.replace(JS_BRIDGE_PREFIX, "").replaceAll("\\(.*\\);", "");
    }

    /**
     * Runs the script of the asset file in the page.
     */
    public static void injectScript(WebView view, String assetPath) {
        if (view == null) {
            return;
        }
        String js = readAsset(view.getContext(), assetPath);
        if (js != null) {
            view.loadUrl("javascript:" + js);
        }
    }

    /**
     * The asset's text in one line, without line comments.
     */
    public static String readAsset(Context context, String assetPath) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.matches("^\\s*//.*")) {
                    sb.append(line);
                }
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
