/*
 * Decides whether the device's WebView can render WebGL, then either just closes or opens
 * MapActivity with the incoming cityId and plazaId. On every resume it checks the result kept in
 * GlobalConfig. With no result yet, it loads a bundled detection page. When that page navigates to
 * the callback URL carrying a support query parameter, the WebView client catches it, stores the
 * result in GlobalConfig and acts on it. A supported result closes this screen alone, while an
 * unsupported one launches MapActivity first.
 */
package com.mirero.galvalio.map.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.mirero.galvalio.map.ui.R;
import com.mirero.galvalio.map.ui.compass.GlobalConfig;

/**
 * 检测webgl支持的辅助页面
 */
@NBSInstrumented
public class DetectWebGLActivity extends Activity {
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detect_webgl_webview);
        GlobalConfig.init(this);

        initWebView();
        // Extras are read in onCreate, which always runs before onResume, so cityId and plazaId
        // are set before checkWebGLSupport can forward them.
        readIntentExtras();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkWebGLSupport();
    }

    /**
     * Taken from the launching intent; both stay null when the intent lacks them and are then
     * passed on to MapActivity as null extras.
     */
    private String cityId;
    private String plazaId;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // The webViewClient field below is built by its initializer when the activity is
        // constructed, so it is already non-null when onCreate installs it here.
        NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
    }

    private WebViewClient webViewClient = new NBSWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(url + "====GlobalConfig.hasDetectWebGL()===chenjie==== " + GlobalConfig.hasDetectWebGL());
            // The callback is acted on only while GlobalConfig reports no detection result; any
            // other URL falls through to the default handling. getBooleanQueryParameter returns
            // false when the support parameter is missing, so a bare callback URL counts as
            // unsupported.
            if (!GlobalConfig.hasDetectWebGL() && url.startsWith("wanda://webgl")) {
                boolean support = Uri.parse(url).getBooleanQueryParameter("support", false);
                GlobalConfig.setSupportWebGL(support);
                webView.setVisibility(View.INVISIBLE);
                System.out.println("====detectWebGL==5====");
                if (support) {
                    System.out.println("====detectWebGL==6====");
                    finish();
                } else {
                    System.out.println("====detectWebGL==7====");
                    // Example: a callback with support=false lands here, so MapActivity starts
                    // with the saved ids and this screen finishes; with support=true the screen
                    // only finishes.
                    startMapActivity(DetectWebGLActivity.this, plazaId, cityId);
                    finish();
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


        @RequiresApi
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String url = uri.toString();
            if (url.startsWith("wanda://webgl")) {
                boolean support = uri.getBooleanQueryParameter("support", false);
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    /**
     * Three cases come from GlobalConfig. Detected and supported closes at once. Detected but
     * unsupported opens MapActivity and then closes. Not detected loads the detection page, whose
     * callback is handled in shouldOverrideUrlLoading. Because this runs on every resume, coming
     * back to this screen re-applies a stored result.
     */
    private void checkWebGLSupport() {
        if (GlobalConfig.hasDetectWebGL() && GlobalConfig.isSupportWebGL()) {
            webView.setVisibility(View.INVISIBLE);
            System.out.println("====detectWebGL==1====");
            System.out.println("====detectWebGL==2====");
            finish();
        } else if (GlobalConfig.hasDetectWebGL()) {
            System.out.println("====detectWebGL==3====");
            startMapActivity(this, plazaId, cityId);
            finish();
        } else {
            System.out.println("====detectWebGL==4====");
            webView.loadUrl("file:///android_asset/webgl_detect.html");
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            cityId = getIntent().getStringExtra("cityId");
            plazaId = getIntent().getStringExtra("plazaId");
        }
    }

    /**
     * CLEAR_TOP clears any activities above an existing MapActivity in the task. The ids go in
     * under the same keys that readIntentExtras reads.
     */
    public static void startMapActivity(Context context, String plazaId, String cityId) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("plazaId", plazaId);
        intent.putExtra("cityId", cityId);
        context.startActivity(intent);
    }
}
