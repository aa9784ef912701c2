/*
 * Horizontal strip of hot movies with a more link. setData must run after inflation because it
 * uses the list and text views found in onFinishInflate. It trims the data, builds a fresh adapter
 * on each call and wires the more link to the movie list listener.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.adapter.PlazaHotFilmAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class PlazaMoviesView extends LinearLayout implements ViewProvider {
  
    
    
    public PlazaMoviesView(Context context) {
        super(context);
    }

    public PlazaMoviesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SlidingHorizontalListView movieList;
    private TextView moreText;
    
    
    public static PlazaMoviesView inflate(Context context) {
        return (PlazaMoviesView) ViewInflater.inflateFromContext(context, R.layout.plaza_movies_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        movieList = (SlidingHorizontalListView) findViewById(R.id.movieList);
        moreText = (TextView) findViewById(R.id.tvMore);
    }
    
    
    /**
     * The list must be non-empty, since with zero items get(size - 1) throws
     * IndexOutOfBoundsException.
     */
    public void setData(List<PlazaDetailHotMovieModel.Movie> movies) {
        PlazaHotFilmAdapter adapter = new PlazaHotFilmAdapter();
        if(movies.size() > 10){
            // Keeps at most ten items: with fourteen movies the first ten stay, and the tenth is
            // flagged last on the caller's own object.
            movies = movies.subList(0, 10);
        }
        movies.get(movies.size() - 1).setLast(true);
        adapter.setData(movies);
        movieList.setSlideable(false);
        movieList.setAdapter(adapter);
        movieList.setSelector(new ColorDrawable(0x00000000));   //设置点击不要阴影
        // An invisible view gets no touches, so the listener set next fires only once the text is
        // shown.
        moreText.setVisibility(INVISIBLE);
        moreText.setOnClickListener(new PlazaMoviesView$1(this));
    }
}
