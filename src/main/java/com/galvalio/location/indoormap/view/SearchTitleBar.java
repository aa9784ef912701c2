/*
 * Provides a search title bar with a back arrow, a search button and a nested SearchView, all
 * reached through a single OnSearchTitleBarListener. The constructors inflate nothing, so the
 * children must come from the XML that contains this bar. onFinishInflate finds them, applies the
 * themed background and wires their events. Button taps and the SearchView's keyboard search and
 * clear events are all forwarded to the listener current at event time.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.thememanager.ThemeManager;

public class SearchTitleBar extends LinearLayout {

    public interface OnSearchTitleBarListener extends SearchView.OnSearchListener {

        /**
         * when the back icon has been clicked.
         */
        void onBackClick();
    }

    /**
     * the searchView.
     */
    private SearchView searchView;

    /**
     * the back arrow.
     */
    private View backArrowView;

    /**
     * the search button.
     */
    private View searchButton;

    /**
     * the click listener for the sub views.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Without a listener, both the back and search taps are dropped. The trace exit still
            // runs before the return.
            if (listener == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            int id = v.getId();
            if (id == R.id.iv_back_arrow) {
                listener.onBackClick();
            } else if (id == R.id.tv_search) {
                // getKeyword returns null for an empty field. An empty search tap therefore shows
                // a toast instead of calling onSearch.
                String keyword = searchView.getKeyword();
                if (keyword != null) {
                    listener.onSearch(keyword);
                } else {
                    ToastUtils2.show(R.string.search_empty);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * to respond the search events.
     */
    private OnSearchTitleBarListener listener;

    public SearchTitleBar(Context context) {
        this(context, null);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No layout is inflated here; the bar expects its children to be declared inside it in XML.
     */
    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The colour is read from ThemeManager once, when inflation finishes. Later theme changes
        // are not applied by this method.
        setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));

        backArrowView = findViewById(R.id.iv_back_arrow);
        searchButton = findViewById(R.id.tv_search);
        searchView = (SearchView) findViewById(R.id.search_view);

        backArrowView.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        // The adapter reads the listener field on each event. A listener set after inflation still
        // receives SearchView events, and a null listener makes them no-ops.
        searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                if (listener != null) {
                    listener.onSearch(keyword);
                }
            }

            @Override
            public void onClear() {
                if (listener != null) {
                    listener.onClear();
                }
            }
        });
    }

    /**
     * One listener handles back, search and clear events; passing null silences all three.
     */
    public void setOnSearchTitleBarListener(OnSearchTitleBarListener listener) {
        this.listener = listener;
    }
}
