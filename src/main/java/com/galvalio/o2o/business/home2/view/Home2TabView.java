/*
 * Tabbed panel made of a title indicator row, a frame that shows one tab's view at a time, and an
 * optional more link. setData stores an ordered map of tab keys to view providers and a map of
 * more texts, builds the indicator titles from the keys in insertion order, and shows the first
 * tab. Clicking a title swaps the frame to that key's view, updates the more text and reports the
 * key to the TabListener. The more link reports whichever key was last stored in its tag. The
 * whole panel is hidden when no tab views are given.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class Home2TabView extends LinearLayout {

    //顶部tab标签
    private Home2TabIndicator tabIndicator;
    //切换的view容器
    private FrameLayout tabContainer;
    private TextView moreText;
    /**
     * The insertion order of this map decides both the order of the indicator titles and which tab
     * is shown first.
     */
    private LinkedHashMap<String,ViewProvider> tabViews;

    /**
     * Uses the same keys as tabViews; a key missing here gives the more link null text.
     */
    private LinkedHashMap<String,String> tabMoreTexts;
    private List<String> tabKeys;

    TabListener moreListener;

    public Home2TabView(Context context) {
        super(context);
    }

    public Home2TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Home2TabView inflate(Context context) {
        return (Home2TabView) ViewUtils.newInstance(context, R.layout.home2_tab_view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tabIndicator = (Home2TabIndicator)findViewById(R.id.ll_tab_title);
        tabContainer = (FrameLayout)findViewById(R.id.fl_tab_view_container);
        moreText = (TextView) findViewById(R.id.tv_home2_tab_more);
        // The tag holds the current tab key, set by showFirstTab or by a title click. Before
        // either runs the tag is null, so onMoreClick can receive null.
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moreListener != null){
                    moreListener.onMoreClick((String) v.getTag());
                }
            }
        });
    }

    private void setupIndicator(){
        if(!CollectionUtils.isEmpty(tabViews)) {
            setVisibility(View.VISIBLE);
            // The list is reused across setData calls and cleared before it is refilled, so titles
            // from earlier data do not remain.
            if(tabKeys == null){
                tabKeys = new ArrayList<>();
            }
            tabKeys.clear();
            for (String key : tabViews.keySet()) {
                tabKeys.add(key);
            }
            tabIndicator.setTitles(tabKeys);
            tabIndicator.setOnItemClickListener(new Home2TabIndicator.OnItemClickListener() {

                @Override
                public void onItemClick(View parent, int position, String tabStr) {
                    // The tag is set before the listener is called, so any later more click refers
                    // to this tab.
                    moreText.setTag(tabStr);
                    if(moreListener != null){
                        moreListener.onTabClick(tabStr);
                    }
                    showTab(tabStr);

                    // The text changes only when more texts exist; otherwise setData has already
                    // hidden the link.
                    if(!CollectionUtils.isEmpty(tabMoreTexts)) {
                        moreText.setText(tabMoreTexts.get(tabStr));
                    }
                }
            });
        } else {
            setVisibility(View.GONE);
        }
    }

    private void showTab(String tabKey){
        if(!CollectionUtils.isEmpty(tabViews)) {
            // Clearing first keeps at most one tab view in the frame, and an unknown key leaves
            // the frame empty.
            tabContainer.removeAllViews();
            for(String key:tabViews.keySet()){
                if(key.equals(tabKey)){
                    // Providers are added by casting them to View rather than through getView, so
                    // each provider must itself be a View.
                    tabContainer.addView((View) tabViews.get(key));
                }
            }
        }
    }

    private void showFirstTab(){
        if(!CollectionUtils.isEmpty(tabViews)) {
            setVisibility(View.VISIBLE);
            tabContainer.removeAllViews();
            Iterator<String> iterator = tabViews.keySet().iterator();
            if(iterator.hasNext()){
                String key = iterator.next();
                tabContainer.addView((View) tabViews.get(key));
                // Both the text and the tag are set here only when more texts exist.
                if(!CollectionUtils.isEmpty(tabMoreTexts)){
                    moreText.setText(tabMoreTexts.get(key));
                    moreText.setTag(key);
                }
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * setupIndicator rebuilds the titles and showFirstTab then fills the frame. Both set the
     * panel's visibility, and the second call decides the final state. Null or empty providers
     * hide the whole panel.
     */
    public void setData(LinkedHashMap<String,ViewProvider> viewProviders, LinkedHashMap<String,String> moreTexts) {
        tabViews = viewProviders;
        tabMoreTexts = moreTexts;
        if(CollectionUtils.isEmpty(moreTexts)) {
            moreText.setVisibility(GONE);
        } else {
            moreText.setVisibility(VISIBLE);
        }
        setupIndicator();
        showFirstTab();
    }

    public void setOnclickMoreListener(TabListener l){
        moreListener = l;
    }

    /**
     * Both callbacks do nothing by default, so a listener overrides only the ones it needs.
     */
    public static abstract class TabListener{
        public void onMoreClick(String tabStr){

        }

        public void onTabClick(String tabStr){

        }

    }

}
