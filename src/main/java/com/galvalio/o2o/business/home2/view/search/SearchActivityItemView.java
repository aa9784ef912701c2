/*
 * Builds one activity-style search result row from the search_topic_activity_item_view layout and
 * exposes its child views so callers can fill them with data. The static inflate method creates
 * the row, onFinishInflate looks up the picture and the four text views once, and the getters hand
 * back those cached references. The fields stay null until inflation has finished, so getters are
 * only useful on rows created through inflate or XML.
 */
package com.galvalio.o2o.business.home2.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchActivityItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvDate;

    /**
     * A row built with this constructor in code never runs onFinishInflate, so every getter
     * returns null.
     */
    public SearchActivityItemView(Context context) {
        super(context);
    }

    public SearchActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchActivityItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchActivityItemView inflate(Context context) {
        // The cast succeeds only when the layout's root element is this class; any other root
        // throws ClassCastException.
        return (SearchActivityItemView)ViewInflater.inflate(context, R.layout.search_topic_activity_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Each lookup casts to the widget type declared here, so an id of another type fails at
        // this point, while a missing id leaves the field null.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDate = (TextView) findViewById(R.id.tv_date);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTvType() {
        return tvType;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    @Override
    public View getView() {
        // The row is its own view, so ViewProvider callers can add it directly to a list or
        // parent.
        return this;
    }

}
