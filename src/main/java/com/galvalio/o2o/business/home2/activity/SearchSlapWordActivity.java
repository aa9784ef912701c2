package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Slap-word search: the word selected in a note's text is offered at the bottom of the screen
 * with a search button, which searches it city-wide. Tapping outside the panel closes it.
 */
public class SearchSlapWordActivity extends BaseActivity {

    static final String EXTRA_KEYWORD = "slap_word_keyword";

    String keyword;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchSlapWordActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        setContentView(buildContentView());
    }

    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new SearchSlapWordHandler(this));

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(padding, padding, padding, padding);
        // Taps on the panel itself do not close it.
        panel.setClickable(true);

        TextView wordView = new TextView(this);
        wordView.setText(keyword);
        wordView.setTextColor(Color.BLACK);
        wordView.setTextSize(16);
        wordView.setSingleLine(true);
        panel.addView(wordView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView searchButton = new TextView(this);
        searchButton.setText("搜索");
        searchButton.setTextColor(Color.rgb(0xff, 0x51, 0x4a));
        searchButton.setTextSize(16);
        searchButton.setPadding(padding, 0, 0, 0);
        searchButton.setOnClickListener(new SearchSlapWordActivity$1(this));
        panel.addView(searchButton);

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    /**
     * Tap outside the panel: closes the page.
     */
    @NBSInstrumented
    static class SearchSlapWordHandler implements View.OnClickListener {
        private static JoinPoint.StaticPart clickStaticPart = null;
        final SearchSlapWordActivity activity;

        static {
            Factory factory = new Factory("SearchSlapWordActivity.java", SearchSlapWordHandler.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.galvalio.o2o.business.home2.activity.SearchSlapWordActivity$SearchSlapWordHandler",
                            "android.view.View", "v", "", "void"), 0);
        }

        SearchSlapWordHandler(SearchSlapWordActivity activity) {
            this.activity = activity;
        }

        static final void handleClick(SearchSlapWordHandler handler, View v, JoinPoint joinPoint) {
            handler.activity.finish();
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                EventDispatcher.getInstance().aroundClick(
                        new SearchSlapWordHandlerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
