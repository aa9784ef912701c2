/*
 * Binds two image children, a main picture and a store icon, plus name and summary text views from
 * an inflated store card, and returns them through getters for a caller to fill. getView returns
 * the layout itself as the ViewProvider content.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SafariStoreView extends LinearLayout implements ViewProvider {

    /**
     * Null until onFinishInflate has run bindViews.
     */
    private GalvalioImageView imageView;
    /**
     * A second image child, distinct from imageView, bound from feature_store_icon.
     */
    private GalvalioImageView  storeIcon;
    private TextView title;
    /**
     * Holds the view bound from feature_store_summary, which getPrammary returns.
     */
    private TextView prammary;

    public SafariStoreView(Context context) {
        super(context);
    }

    public SafariStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariStoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    private void bindViews() {
        imageView = (GalvalioImageView) this.findViewById(R.id.feature_store_img);
        storeIcon = (GalvalioImageView) this.findViewById(R.id.feature_store_icon);
        title = (TextView) this.findViewById(R.id.feature_store_name);
        prammary = (TextView) this.findViewById(R.id.feature_store_summary);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public GalvalioImageView getStoreIcon() {
        return storeIcon;
}

    public TextView getTitle() {
        return title;
    }

    public TextView getPrammary() {
        return prammary;
    }
}
