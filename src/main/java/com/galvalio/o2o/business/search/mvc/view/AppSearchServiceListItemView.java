/*
 * Shows one service row in search results: an image, three titles and a comment. inflate builds it
 * from its layout, onFinishInflate binds the child views, and callers fill them through the
 * getters. An instance created from a constructor in code skips onFinishInflate, so its getters
 * return null.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class AppSearchServiceListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView picView;

    private TextView title1View;
    private TextView title2View;
    private TextView title3View;

    private TextView comment1View;

    public AppSearchServiceListItemView(Context context) {
        super(context);
    }

    public AppSearchServiceListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchServiceListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of layout_app_search_service_list_item must be this class, or the cast fails.
     */
    public static AppSearchServiceListItemView inflate(ViewGroup parent) {
        return (AppSearchServiceListItemView) ViewInflater.inflate(parent, R.layout.layout_app_search_service_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Runs once after inflation; a layout lacking one of these ids leaves that getter returning
     * null.
     */
    private void bindViews() {
        picView = (GalvalioImageView) findViewById(R.id.pic);
        title1View = (TextView) findViewById(R.id.title1);
        title2View = (TextView) findViewById(R.id.title2);
        title3View = (TextView) findViewById(R.id.title3);
        comment1View = (TextView) findViewById(R.id.comment1);
    }

    public GalvalioImageView getGalvalioImageView() {
        return picView;
    }

    public TextView getTitle1() {
        return title1View;
    }

    public TextView getTitle2() {
        return title2View;
    }

    public TextView getTitle3() {
        return title3View;
    }

    public TextView getComment1() {
        return comment1View;
    }
}
