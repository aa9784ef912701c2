/*
 * A title bar with two tabs and a search button. Inflating it runs onFinishInflate, which finds
 * the tabs, styles them from ThemeManager, attaches the listeners AppTabTitleView$1 to $3 and
 * shows the current tab. The selected tab lives in currentTab and is mirrored onto the views by
 * updateTabSelection. The listener classes change that state and fire the callbacks through the
 * package-private fields.
 */
package com.galvalio.o2o.business.search.activity.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;
import com.mirero.thememanager.view.ThemedViews;

/**
 * App左右选项卡标题
 */
public class AppTabTitleView extends CommonTitleView {
    private ImageView searchButton;
    /**
     * Package-private so the click listeners can read isSelected; null until onFinishInflate runs.
     */
    TextView leftTab;
    TextView rightTab;
    
    /**
     * Defaults to the left tab; onFinishInflate applies it, and setDefalutTab may replace it.
     */
    TitleState currentTab = TitleState.TITLE_LEFT;

    
    public static enum TitleState {
        TITLE_LEFT, TITLE_RIGHT
    }
    
    public static interface OnTabClickListener {
        void onTabClick(TitleState position);
    }
    
    public static interface OnSearchClickListener {
        void onSearchClick();
    }
    
    OnTabClickListener tabClickListener;
    OnSearchClickListener searchClickListener;
    
    public AppTabTitleView(Context context) {
        super(context);
    }
    
    public AppTabTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The root of the layout is cast, so the layout must inflate to an AppTabTitleView or a
     * ClassCastException is thrown.
     */
    public static AppTabTitleView inflate(Context context) {
        return (AppTabTitleView) ViewInflater.inflate(context, R.layout.home_app_tab_title_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews must run first, because updateTabSelection dereferences leftTab and rightTab.
        initViews();
        updateTabSelection();
    }
    
    private void initViews() {
        setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        
        leftTab = (TextView)findViewById(R.id.id_tab_left);
        ThemedViews.setThemedBackground(leftTab, R.drawable.app_tab_title_left_selector);
        leftTab.setTextColor(ThemeManager.getInstance().getColorStateList(R.color.app_tab_title_color_selector));
        leftTab.setOnClickListener(new AppTabTitleView$1(this));
        
        rightTab = (TextView)findViewById(R.id.id_tab_right);
        ThemedViews.setThemedBackground(rightTab, R.drawable.app_tab_title_right_selector);
        rightTab.setTextColor(ThemeManager.getInstance().getColorStateList(R.color.app_tab_title_color_selector));
        rightTab.setOnClickListener(new AppTabTitleView$2(this));

        searchButton = (ImageView) findViewById(R.id.search);
        searchButton.setOnClickListener(new AppTabTitleView$3(this));
    }
    
    final void updateTabSelection() {
        // If currentTab is null, neither branch runs and the selected flags stay as they were.
        if (currentTab == TitleState.TITLE_LEFT) {
            leftTab.setSelected(true);
            rightTab.setSelected(false);
        } else if (currentTab == TitleState.TITLE_RIGHT) {
            leftTab.setSelected(false);
            rightTab.setSelected(true);
        }
    }
    
    /**
     * Unlike a click, this updates the view without calling tabClickListener.
     */
    public void setDefalutTab(TitleState tab) {
        currentTab = tab;
        updateTabSelection();
    }

    public void setTitleLeft(CharSequence text) {
        leftTab.setText(emptyIfNull(text));
    }

    public void setTitleRight(CharSequence text) {
        rightTab.setText(emptyIfNull(text));
    }

    private CharSequence emptyIfNull(CharSequence text) {
        // TextUtils.isEmpty is true for null and for zero length, so null text becomes "".
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public void setTitle(CharSequence title) {

    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }
    
    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }
}
