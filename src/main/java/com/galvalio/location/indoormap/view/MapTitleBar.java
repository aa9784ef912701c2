/*
 * A title bar with back, search and clear controls whose clicks are routed through one shared
 * listener to a MapTitleBarListener by view id. setSearchKey switches the bar between an empty
 * state with a search icon and a filled state with a clear button. getSearchKey reads the text
 * back and returns null when it is empty.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.thememanager.ThemeManager;

public class MapTitleBar extends RelativeLayout {
    private View backButton;
    private View searchButton;
    private TextView searchText;
    private View clearButton;

    private MapTitleBarListener listener;
    /**
     * A single handler serves all three buttons and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // With no listener set, clicks are traced but otherwise ignored.
            if (MapTitleBar.this.listener != null) {
                int id = view.getId();
                if (id == R.id.back) {
                    listener.onBackClicked();
                } else if (id == R.id.search) {
                    listener.onSearchClicked();
                } else if (id == R.id.clear) {
                    listener.onClearClicked();
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public MapTitleBar(Context context) {
        this(context, null);
    }

    public MapTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnMapTitleBarListener(MapTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backButton = findViewById(R.id.back);
        searchButton = findViewById(R.id.search);
        searchText = (TextView) findViewById(R.id.text);
        clearButton = findViewById(R.id.clear);

        // Back and search take their background color from the theme manager once, at inflation.
        backButton.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        searchButton.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));

        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
    }

    public String getSearchKey(){
        // The empty-string check means an empty field reads back as null. For example,
        // setSearchKey("") then getSearchKey() returns null.
        if(searchText != null && searchText.getText().toString() != null && !searchText.getText().toString().equals("")) {
            return searchText.getText().toString();
        }
        return null;
    }

    public void setSearchKey(String key) {
        Log.i("MapFragment", "setSearchKey()..., key:" + key);
        // Null restores the empty state: clear button hidden, text blank, search icon on the
        // right, search-bar background.
        if (key == null) {
            clearButton.setVisibility(GONE);
            Drawable drawable = this.getResources().getDrawable(R.drawable.search_white_icon);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            searchText.setText("");
            searchText.setCompoundDrawables(null, null, drawable, null);
            searchText.setBackgroundResource(R.drawable.shape_bg_search_bar);

        } else {
            // Any non-null key, even an empty one, shows the clear button and removes the search
            // icon.
            clearButton.setVisibility(VISIBLE);
            searchText.setText(key);
            searchText.setCompoundDrawables(null, null, null, null);
            searchText.setBackgroundResource(R.drawable.shape_bg_search_text_bar);

        }
    }

    public interface MapTitleBarListener {
        public void onBackClicked();
        public void onSearchClicked();
        public void onClearClicked();
    }
}
