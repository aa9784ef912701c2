/*
 * A navigation bar with a back arrow, a search icon and a title, coloured from the current theme.
 * The constructor inflates the internal layout into this view and reads the title text from XML
 * attributes. onFinishInflate then colours the background, finds the three children and applies
 * the title. Callers take the children through the getters to attach click handlers or change the
 * title.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.thememanager.ThemeManager;

/**
 * 可搜索的、支持定制颜色的导航条
 * 
 * 
 */
public class SearchTitleBar extends RelativeLayout {
    private ImageView backArrowView;
    private ImageView searchView;
    private TextView titleView;
    private String titleText;

    public SearchTitleBar(Context context) {
        // Every constructor chains to the three-argument form, so the internal layout is always
        // inflated.
        this(context, null);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root adds the arrow, search and title children directly under
        // this layout, which lets onFinishInflate find them by id.
        LayoutInflater.from(context).inflate(R.layout.widget_search_title_bar_internal, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchTitleBar);
        // Index 0 is the first attribute of the SearchTitleBar styleable. If it is absent,
        // titleText stays null and the title shows empty.
        titleText = typedArray.getString(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The colour is read from ThemeManager when the view is inflated, so later theme changes
        // are not applied by this class.
        setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));

        // onFinishInflate runs only when this bar is inflated from XML; a bar created in code
        // keeps null child fields and no title.
        backArrowView = (ImageView) findViewById(R.id.iv_back_arrow);
        searchView = (ImageView) findViewById(R.id.iv_search);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(titleText);
    }

    public ImageView getBackArrow() {
        return backArrowView;
    }


    public ImageView getSearch() {
        return searchView;
    }

    public TextView getTitle() {
        return titleView;
    }
}
