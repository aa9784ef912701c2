/*
 * Builds one promotion row for the cinema home page from movie_home_promotion_item, either into a
 * parent or from a bare context. When inflation finishes it binds a label, an explanation text and
 * an equity link text, and it exposes them through getters for the code that fills the row.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 影院home页 活动优惠信息 View
 */
public class MovieHomePromotionItem extends RelativeLayout implements ViewProvider {

    //活动标签
    private TextView promotionLabel;
    //活动名称
    private TextView promotionExplain;
    /**
     * Bound from tv_open_look_equity; it is exposed separately so callers can set its text or
     * react to taps on it apart from the rest of the row.
     */
    private TextView lookEquity;

    public MovieHomePromotionItem(Context context) {
        super(context);
    }

    public MovieHomePromotionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens only after XML inflation, so a row built with the code-only constructor
        // has all three fields null.
        promotionLabel = (TextView) findViewById(R.id.tv_promotion_label);
        promotionExplain = (TextView) findViewById(R.id.tv_promotion_explain);
        lookEquity = (TextView) findViewById(R.id.tv_open_look_equity);
    }

    /**
     * newInstance only delegates to the ViewGroup overload of inflate.
     */
    public static MovieHomePromotionItem newInstance(ViewGroup container) {
        return inflate(container);
    }

    /**
     * Both inflate overloads cast the result, so the root element of the layout must be this
     * class.
     */
    public static MovieHomePromotionItem inflate(ViewGroup container) {
        return (MovieHomePromotionItem) ViewInflater.inflate(container, R.layout.movie_home_promotion_item);
    }

    /**
     * Overload that inflates the same layout from only a context, with no parent ViewGroup passed.
     */
    public static MovieHomePromotionItem inflate(Context context) {
        return (MovieHomePromotionItem) ViewInflater.inflate(context, R.layout.movie_home_promotion_item);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getPromotionLabel() {
        return promotionLabel;
    }

    public TextView getPromotionExplain() {
        return promotionExplain;
    }

    public TextView getLookEquity() {
        return lookEquity;
    }
}
