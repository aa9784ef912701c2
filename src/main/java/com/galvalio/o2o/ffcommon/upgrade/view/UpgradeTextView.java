/*
 * Wraps a WebView, taken from the upgrade_text_view layout, that shows change log HTML. create
 * inflates it, and getWebText lets the dialog measure the rendered text.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class UpgradeTextView extends LinearLayout {
    private WebView webView;

    public UpgradeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpgradeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        webView = (WebView) findViewById(R.id.upgrade_text_view);
    }

    public void setHtmlText(String text) {
        // Loads the string as UTF-8 text/html with no base URL or history URL, so the content
        // loads without a page address.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    public static UpgradeTextView create(Context context) {
        // The cast requires the root of upgrade_text_view to be an UpgradeTextView.
        return (UpgradeTextView) ViewInflater.inflate(context, R.layout.upgrade_text_view);
    }

    public WebView getWebText() {
        return webView;
    }
}
