/*
 * Header text for the search list that shows a category tip. inflate builds it from a layout under
 * a parent, onFinishInflate finds the tip text by id, and setCategoryTipString formats the tip
 * into that text.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class SearchListCategoryTipHeaderView extends TextView {

    private TextView tipView;

    public SearchListCategoryTipHeaderView(Context context) {
        super(context);
    }

    public SearchListCategoryTipHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchListCategoryTipHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The cast succeeds only when the root of search_list_head_category_tip is this class.
     */
    public static SearchListCategoryTipHeaderView inflate(ViewGroup parent){
        return (SearchListCategoryTipHeaderView) ViewInflater.inflate(parent, R.layout.search_list_head_category_tip);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Because this class is a TextView with no children, findViewById can match only the view
        // itself. tipView is therefore set only when the layout root carries the
        // tv_search_category_tip id.
        tipView = (TextView) findViewById(R.id.tv_search_category_tip);
    }

    public void setCategoryTipString(String categoryTipString){
        // The resource string is a format pattern that receives the argument, e.g. a pattern with
        // one %s and "Food" gives the pattern with Food in place. Calling this while tipView is
        // null throws NullPointerException.
        String tip = getResources().getString(R.string.search_list_category_tip);
        tipView.setText(String.format(tip, categoryTipString));
    }
}
