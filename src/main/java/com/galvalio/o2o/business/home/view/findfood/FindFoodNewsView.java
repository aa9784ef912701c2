/*
 * Holds a food news item made of one picture and one title. Both are found by id in
 * onFinishInflate once the layout is inflated, and the getters return them so callers can fill
 * them in. getView hands back the item itself.
 */
package com.galvalio.o2o.business.home.view.findfood;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 *
 * 描述：发现美食的新闻
 *
 */
public class FindFoodNewsView extends LinearLayout implements ViewProvider {

    private TextView title;

    private GalvalioImageView pic;

    public FindFoodNewsView(Context context) {
        super(context);
    }

    public FindFoodNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFoodNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes a Context rather than a parent group; the inflated root is cast to this class, so the
     * layout root must be of this type.
     */
    public static FindFoodNewsView inflate(Context parent) {
        return (FindFoodNewsView) ViewInflater.inflate(parent, R.layout.find_food_news_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pic = (GalvalioImageView) findViewById(R.id.ffn_pic);
        title = (TextView) findViewById(R.id.ffn_title);
    }

    public TextView getFfnTitle() {
        return title;
    }

    /**
     * Only swaps the stored reference: the view passed in is not added to the layout, and the
     * title already on screen stays in place.
     */
    public void setFfnTitle(TextView title) {
        this.title = title;
    }

    public GalvalioImageView getFfnPic() {
        return pic;
    }

    /**
     * As with setFfnTitle, this changes what getFfnPic returns, not what is displayed.
     */
    public void setFfnPic(GalvalioImageView pic) {
        this.pic = pic;
    }

    @Override
    public View getView() {
        return this;
    }
}
