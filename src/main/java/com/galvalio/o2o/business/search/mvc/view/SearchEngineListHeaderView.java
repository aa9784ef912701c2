/*
 * Header above the search result list. It groups a type row, a result tip with its result area, a
 * recommendation tip and a recommendation area, and each group has a setter that switches it
 * between VISIBLE and GONE. It also inflates a SearchMoreEntryView separately and builds styled
 * TextViews for the type row on demand. The two inflate factories use the same layout: one takes a
 * parent ViewGroup and the other only a Context.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/***
 * 搜索结果列表Header类
 */
public class SearchEngineListHeaderView extends LinearLayout implements ViewProvider {
    private LinearLayout typeLayout;
    private TextView searchResultTip;
    private LinearLayout searchResultLayout;
    private TextView recommendTip;
    private SearchMoreEntryView moreEntryView;
    private RelativeLayout recommendLayout;
    
    public SearchEngineListHeaderView(Context context) {
        super(context);
    }

    public SearchEngineListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SearchEngineListHeaderView inflate(ViewGroup parent) {
        return (SearchEngineListHeaderView) ViewInflater.inflate(parent,
                R.layout.search_engine_list_header_view);
    }
    
    /**
     * Uses the same layout as the ViewGroup variant, but inflates it from a Context alone.
     */
    public static SearchEngineListHeaderView inflate(Context context) {
        return (SearchEngineListHeaderView) ViewInflater.inflate(context,
                R.layout.search_engine_list_header_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        typeLayout = (LinearLayout) findViewById(R.id.ll_type_result);
        searchResultTip = (TextView) findViewById(R.id.tv_search_result_tip);
        searchResultLayout = (LinearLayout) findViewById(R.id.ll_search_result);
        recommendTip = (TextView) findViewById(R.id.tv_search_recommend_tip);
        // This view is not looked up in the header's layout; it is inflated separately from the
        // Context. Nothing here adds it to the header, so it appears only where a caller places
        // it.
        moreEntryView = SearchMoreEntryView.inflate(getContext());
        recommendLayout =  (RelativeLayout) findViewById(R.id.rl_recomment_search);
    }

    /**
     * Searches the separately inflated entry view, not this header, for the more_entry id.
     */
    public View getMoreEntryView() {
        return moreEntryView.findViewById(R.id.more_entry);
    }
    
    @Override
    public View getView() {
        return this;
    }

    public LinearLayout getTypeView() {        
        return typeLayout;
    }
    
    public LinearLayout getSearchResultView() {
        return searchResultLayout;
    }
    
    public TextView getSearchResultTipView() {
        return searchResultTip;
    }
    
    public void setTypeViewVisible(boolean isVisible) {
        typeLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    
    /**
     * The result area and its tip always share one visibility.
     */
    public void setSearchResultViewVisible(boolean isVisible) {
        searchResultLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        searchResultTip.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setSearchRecommendTipViewVisible(boolean isVisible) {
        recommendTip.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    
    public RelativeLayout getRecommentSearchView() {
        return recommendLayout;
    }

    public void setSearchRecommendViewVisible(boolean isVisible) {
        recommendLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    
    /**
     * type列TextView
     * @return
     */
    public TextView getTextTypeView() {
        // Each call returns a new, unattached TextView: wrap-content width, 40 dp tall, centred,
        // 10 dp side padding, colour c3, 12 sp text, single line. Its LinearLayout params suit
        // adding it to a LinearLayout such as typeLayout.
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getContext(), 40));
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(Utils.dip2px(getContext(), 10), 0, Utils.dip2px(getContext(), 10), 0);
        textView.setTextColor(getContext().getResources().getColor(R.color.c3));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setSingleLine();
        return textView;
    }

    public SearchMoreEntryView getmSearchMoreEntryView() {
        return moreEntryView;
    }
}
