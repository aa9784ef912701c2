/*
 * A single text item view inflated from a layout resource into a given parent; once inflation
 * finishes it looks up the txt_content view, hands it out through getTxtMsg, and serves itself
 * through the ViewProvider contract.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class AutoScrollContentItemView extends TextView implements ViewProvider {

    private TextView contentText;

    public AutoScrollContentItemView(Context context) {
        super(context);
    }

    public AutoScrollContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AutoScrollContentItemView inflate(ViewGroup parent) {
        // The cast holds only if the layout's root element is this class; any other root makes it
        // throw ClassCastException.
        return (AutoScrollContentItemView) ViewInflater.inflate(parent,R.layout.layout_auto_scroll_content_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        contentText = (TextView) findViewById(R.id.txt_content);
    }

    public TextView getTxtMsg() {
        return contentText;
    }

    @Override
    public View getView() {
        return this;
    }
}
