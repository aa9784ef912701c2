/*
 * A movie list entry with a title, a cover image and a colored label. Once inflation finishes it
 * finds these children and sets the label's color from the shared recommend tag color, the same
 * one the coupon card uses. The getters hand the children to outside code for binding, and getView
 * returns the view itself for ViewProvider use.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class RecommendMovieListView extends LinearLayout implements ViewProvider {

    private TextView title;
    private GalvalioImageView cover;
    private LabelTextView label;

    public RecommendMovieListView(Context context) {
        super(context);
    }

    public RecommendMovieListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendMovieListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecommendMovieListView inflate(Context context) {
        // The root of recommend_movie_list_view must be this class, or the cast throws
        // ClassCastException.
        return (RecommendMovieListView) ViewInflater.inflate(context, R.layout.recommend_movie_list_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All lookups wait for inflation to finish, so the getters return null on an instance
        // built without the layout.
        title = (TextView) findViewById(R.id.item_title);
        cover = (GalvalioImageView) findViewById(R.id.iv_recommend_movie_list);
        label = (LabelTextView) findViewById(R.id.tv_recommend_movie_list);
        // The color is set once here; the label text is left for whoever binds through getmLabel.
        label.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
    }

    public TextView getmTvTitle() {
        return title;
    }

    public GalvalioImageView getmMovieImg() {
        return cover;
    }

    public LabelTextView getmLabel() {
        // Gives callers the styled label, so they set only its text and keep the tag color.
        return label;
    }

    @Override
    public View getView() {
        // The view serves as its own provided view.
        return this;
    }

}
