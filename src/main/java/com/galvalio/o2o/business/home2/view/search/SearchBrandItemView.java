/*
 * Builds one brand search result row from the search_topic_brand_item_view layout and gives
 * callers direct access to its child views for binding. Inflation runs onFinishInflate, which
 * resolves the picture, type, name, content and like-count views once. The getters then return
 * those same instances on every call. Before that step each field is null.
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

public class SearchBrandItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvLikeNum;

    /**
     * Used for code-built rows, which skip onFinishInflate and so leave all child fields null.
     */
    public SearchBrandItemView(Context context) {
        super(context);
    }

    public SearchBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBrandItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchBrandItemView inflate(Context context) {
        // Relies on the layout's root tag being this class; otherwise the cast throws
        // ClassCastException.
        return (SearchBrandItemView)ViewInflater.inflate(context, R.layout.search_topic_brand_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Looked up once here rather than on every bind, so a list that reuses rows pays the
        // findViewById cost only at inflation.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // tv_like_num exists only in the brand layout; the other row types have no like-count
        // view.
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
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

    public TextView getTvLikeNum() {
        return tvLikeNum;
    }

    @Override
    public View getView() {
        // Returning itself lets the row act as its own ViewProvider.
        return this;
    }

}
