/*
 * Builds one plaza search result row from the search_topic_plaza_item_view layout and exposes its
 * child views for binding. After inflate creates it, onFinishInflate caches the picture and the
 * type, name, content and distance text views. The getters return those cached references, which
 * are null on a row that was created without the layout.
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

public class SearchPlazaItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvDistance;

    /**
     * Rows made through this constructor have no children resolved, so their fields stay null.
     */
    public SearchPlazaItemView(Context context) {
        super(context);
    }

    public SearchPlazaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchPlazaItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchPlazaItemView inflate(Context context) {
        // The cast requires the layout's root to be SearchPlazaItemView.
        return (SearchPlazaItemView)ViewInflater.inflate(context, R.layout.search_topic_plaza_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The shared ids such as topic_item_pic and tv_type let one binding helper serve this row
        // and the others.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // The distance view is also present in the coupon row under the same id, tv_distance.
        tvDistance = (TextView) findViewById(R.id.tv_distance);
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

    public TextView getTvDistance() {
        return tvDistance;
    }

    @Override
    public View getView() {
        // Returns itself to meet the ViewProvider contract.
        return this;
    }

}
