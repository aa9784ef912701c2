package com.mirero.app.wanhui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * Shows the HTML description of a product (its parameters) in a web view under a title bar.
 */
public class ProductDescription extends Activity implements View.OnClickListener {

    private static final String EXTRA_DESCRIPTION_HTML = "descriptionHtml";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_browser);

        ImageButton leftBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.product_detail_title);

        mWebView = new WebView(this);
        ((ViewGroup) findViewById(R.id.fragment_stub)).addView(mWebView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String html = getIntent().getStringExtra(EXTRA_DESCRIPTION_HTML);
        mWebView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_left_btn) {
            finish();
        }
    }

    public static Intent buildIntent(Context context, String descriptionHtml) {
        Intent intent = new Intent(context, ProductDescription.class);
        intent.putExtra(EXTRA_DESCRIPTION_HTML, descriptionHtml);
        return intent;
    }
}
