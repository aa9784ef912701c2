/*
 * Shows a remote indoor-map page in a transparent WebView, passing a fixed screen identifier as
 * the dapingId query parameter, and keeps every link the page follows inside that same WebView.
 */
package com.mirero.galvalio.map.ui.map;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.mirero.galvalio.map.ui.R;

@NBSInstrumented
public class MapActivity_bak extends Activity {
    private WebView webView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_webview);
        initWebView();
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        // The transparent color plus a zero-alpha background drawable let whatever lies behind the
        // WebView show through wherever the page does not paint.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // It is appended to the query string without encoding, so it must stay URL-safe.
        String daping = "1102649_F1_1";
        String url = "http://h5.indoormap.example/fe/fe/sea-parking/html/2017-screen-map.html?dapingId="+daping;
        webView.loadUrl(url);

        NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // 用户自行控制所有的链接都在当前webview内跳转 而不是用手机自带浏览器
                        view.loadUrl(url);
                        // Returning true tells the WebView the app has handled the URL; the
                        // explicit loadUrl above is what actually performs the navigation.
                        return true;
                    }
        });
    }
}
