/*
 * Hot-movie section combining a MoreTitleBar header, a tab view and a CustomGridLayout. The
 * constructor inflates the internal layout into this view. onFinishInflate then looks up the three
 * children and sets the grid's horizontal margin, and callers fill the title bar and grid through
 * the getters.
 */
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

public class MovieHotTitleGridLayout extends LinearLayout{

    private MoreTitleBar titleBar;
    private CustomGridLayout gridLayout;
    private View tabView;
    
    public MovieHotTitleGridLayout(Context context) {
        this(context,null);
    }
    
    public MovieHotTitleGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MovieHotTitleGridLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.classic_movie_hot_title_bar_grid_layout_internal, this);
    }

    public static MovieHotTitleGridLayout newInstance(Context context) {
        // The cast requires the root of classic_movie_hot_title_bar_grid_layout to be this class.
        return (MovieHotTitleGridLayout) ViewInflater.inflate(context,R.layout.classic_movie_hot_title_bar_grid_layout);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabView = findViewById(R.id.tab_movie_recommend);
        titleBar = (MoreTitleBar) findViewById(R.id.title_bar);
        gridLayout = (CustomGridLayout) findViewById(R.id.grid_layout);
        // 15 dp is converted to pixels for the current screen before the grid receives it.
        gridLayout.setHorizontalMargin(ScreenUtils.dpToPx(15.0F,getContext()));
    }
    
    public MoreTitleBar getTitleBar() {
        return titleBar;
    }
    public CustomGridLayout getGridLayout() {
        return gridLayout;
    }

    public void setTabViewVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden tab takes no room in the layout.
        tabView.setVisibility(visible? View.VISIBLE:View.GONE);
    }
}
