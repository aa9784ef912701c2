/*
 * Row view created through its static factory; once inflated it binds a single label text view. It
 * returns itself as the provided view, so callers fetch the label and fill it.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class MovieHomePromotionItem extends LinearLayout implements ViewProvider {
    private TextView promotionLabel;

    public MovieHomePromotionItem(Context context) {
        super(context);
    }

    public MovieHomePromotionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        promotionLabel = (TextView) findViewById(R.id.tv_promotion_label);
    }

    /**
     * Inflates the item layout against the parent and casts the result, so that layout's root
     * element must be this class or a ClassCastException is thrown.
     */
    public static MovieHomePromotionItem inflate(ViewGroup parent) {
        return (MovieHomePromotionItem) ViewInflater.inflate(parent, R.layout.movie_home_promotion_item);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getPromotionLabel() {
        return promotionLabel;
    }
}
