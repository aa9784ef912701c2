package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * Cinema section (影库): a MoreTitleBar, a CustomGridLayout of cinemas and a tab view, laid out
 * like the movie sections.
 */
public class CinemaTitleGridLayout extends LinearLayout {

    private MoreTitleBar titleBar;
    private CustomGridLayout gridLayout;
    private View tabView;

    public CinemaTitleGridLayout(Context context) {
        this(context, null);
    }

    public CinemaTitleGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaTitleGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.classic_cinema_title_bar_grid_layout_internal, this);
    }

    /**
     * The layout root must be this class for the cast to succeed.
     */
    public static CinemaTitleGridLayout inflate(Context context) {
        return (CinemaTitleGridLayout) ViewInflater.inflate(context, R.layout.classic_cinema_title_bar_grid_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabView = findViewById(R.id.tab_cinema);
        titleBar = (MoreTitleBar) findViewById(R.id.title_bar);
        gridLayout = (CustomGridLayout) findViewById(R.id.grid_layout);
        gridLayout.setHorizontalMargin(ScreenUtils.dpToPx(15.0F, getContext()));
    }

    public MoreTitleBar getTitleBar() {
        return titleBar;
    }

    public CustomGridLayout getGridLayout() {
        return gridLayout;
    }

    public void setTabViewVisibility(boolean visible) {
        tabView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
