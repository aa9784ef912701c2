/*
 * Builds the list header shown when a navigation search finds nothing. It holds the no-data
 * message and its tip, a recommended-search area with its own tip, a more-menu container and a
 * content container. Setters put text into the views, and getters hand the containers to callers
 * who fill them or change their visibility. Unlike the other rows here, it does not implement
 * ViewProvider.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class SearchNavigationNoDataListHeaderView extends LinearLayout {
    private TextView tvNoData;

    private RelativeLayout rlRecommentSearch;

    private TextView searchRecommendTip;

    private TextView searchNoDateTip;

    private LinearLayout moreMenu;

    private LinearLayout contentView;

    public SearchNavigationNoDataListHeaderView(Context context) {
        super(context);
    }

    public SearchNavigationNoDataListHeaderView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchNavigationNoDataListHeaderView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchNavigationNoDataListHeaderView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.search_navigation_no_data_list_head);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All six views come from search_navigation_no_data_list_head; the setters below need
        // these fields filled first.
        this.tvNoData = (TextView) this.findViewById(R.id.tv_navigation_no_data);
        this.rlRecommentSearch = (RelativeLayout) this.findViewById(R.id.rl_recomment_search);
        this.searchRecommendTip = (TextView) this.findViewById(R.id.tv_search_recommend_tip);
        this.moreMenu = (LinearLayout) this.findViewById(R.id.ll_search_more_menu);
        this.contentView = (LinearLayout) this.findViewById(R.id.ll_content);
        this.searchNoDateTip = (TextView) this.findViewById(R.id.tv_navigation_no_data_tip);
    }

    public TextView getTvNoData() {
        return tvNoData;
    }

    /**
     * supperCity is passed as the argument to String.format with the search_navigation_no_data
     * string as the pattern, using the device's default locale. If that pattern has no matching
     * placeholder, the argument is ignored.
     */
    public void setNoDataContent(String supperCity) {
        String noDataContent = String.format(this.getResources().getString(R.string.search_navigation_no_data), supperCity);
        this.tvNoData.setText(noDataContent);
    }

    public LinearLayout getContentView() {
        return contentView;
    }

    /**
     * Sets the text only; showing or hiding the recommended area is left to callers through
     * getRlRecommentSearchLayout.
     */
    public void setRecommentSearchTipContent(String content) {
        searchRecommendTip.setText(content);
    }

    public TextView getSearchNoDateTipView() {
        return searchNoDateTip;
    }

    public void setSearchNoDateTipContent(String content) {
        searchNoDateTip.setText(content);
    }

    public LinearLayout getMoreMenu() {
        return moreMenu;
    }

    public RelativeLayout getRlRecommentSearchLayout() {
        return rlRecommentSearch;
    }
}
