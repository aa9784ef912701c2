/*
 * Builds one store search result row from the search_topic_store_item_view layout and exposes its
 * child views for binding. inflate creates the row, then onFinishInflate caches the picture, the
 * type and name text views, a CommonRatingBar, and the store-type and county text views. The
 * getters return those cached references. This is the only search row with a widget that is not
 * text and not the picture, so its rating lookup also depends on the layout declaring that exact
 * widget type.
 */
package com.galvalio.o2o.business.home2.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchStoreItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private CommonRatingBar ratingBar;
    private TextView tvStoreTypeName;
    private TextView tvCountyName;

    /**
     * A code-built row skips onFinishInflate, so every getter, including getRatingBar, returns
     * null.
     */
    public SearchStoreItemView(Context context) {
        super(context);
    }

    public SearchStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchStoreItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchStoreItemView inflate(Context context) {
        // Fails with ClassCastException unless the layout's root is this class.
        return (SearchStoreItemView)ViewInflater.inflate(context, R.layout.search_topic_store_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The children are resolved once per inflation and reused on every bind after that.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        // The cast requires the rating id to be a CommonRatingBar in the layout; any other widget
        // type throws ClassCastException here.
        ratingBar = (CommonRatingBar) findViewById(R.id.rating);
        tvStoreTypeName = (TextView) findViewById(R.id.tv_store_type_name);
        // The county-name view sits beside the store-type view, and the caller binds each one
        // separately.
        tvCountyName = (TextView) findViewById(R.id.tv_county_name);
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
    
    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getTvStoreTypeName() {
        return tvStoreTypeName;
    }

    public TextView getTvCountyName() {
        return tvCountyName;
    }

    @Override
    public View getView() {
        // The row returns itself as its ViewProvider view.
        return this;
    }

}
