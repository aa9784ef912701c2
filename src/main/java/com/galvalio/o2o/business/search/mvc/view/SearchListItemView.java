/*
 * Generic search list row with no child references of its own: it inflates search_list_item_view
 * and returns itself as the ViewProvider view, so the callers work with the layout's children
 * directly.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * search list通用view
 *
 */
public class SearchListItemView extends LinearLayout implements ViewProvider {

    public SearchListItemView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    public static SearchListItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.search_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        // Nothing is cached after inflation; the override only calls through to the parent.
        super.onFinishInflate();
    }
	
	@Override
	public View getView() {
		return this;
	}
}
