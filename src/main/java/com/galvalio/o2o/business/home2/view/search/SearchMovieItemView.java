/*
 * Builds one movie search result row from the search_topic_movie_item_view layout and exposes its
 * child views. inflate creates the row, and onFinishInflate then caches the picture along with the
 * type, name, tips, content, movie-time and show-time text views for the getters to return. These
 * are the only fields a caller can bind, and all of them are null unless the row came from the
 * layout.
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

public class SearchMovieItemView extends RelativeLayout implements ViewProvider {
    
    private GalvalioImageView imageView;
    private TextView tvType;
    private TextView tvName;
    private TextView tvTips;
    private TextView tvContent;
    private TextView tvMovieTime;
    private TextView tvShowTime;

    /**
     * Creating the row in code never calls onFinishInflate, so no child is found.
     */
    public SearchMovieItemView(Context context) {
        super(context);
    }

    public SearchMovieItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchMovieItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SearchMovieItemView inflate(Context context) {
        // Throws ClassCastException when the layout's root is a different class.
        return (SearchMovieItemView)ViewInflater.inflate(context, R.layout.search_topic_movie_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // The lookups happen once per inflation, and after that every getter call returns the same
        // cached child view.
        imageView = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // The id tv_movie__time is matched exactly as written, so the layout must declare that
        // same id or this field stays null.
        tvMovieTime = (TextView) findViewById(R.id.tv_movie__time);
        // The show-time view is separate from the movie-time view, so the caller fills each one
        // independently.
        tvShowTime = (TextView) findViewById(R.id.tv_show_time);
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

    public TextView getTvTips() {
        return tvTips;
    }

    public TextView getTvMovieTime() {
        return tvMovieTime;
    }

    public TextView getTvShowTime() {
        return tvShowTime;
    }

    @Override
    public View getView() {
        // The row is its own ViewProvider view.
        return this;
    }

}
