/*
 * Pairs a plaza title bar with a hot-movie view from plaza_hot_movie_container and hands both out
 * to callers, who fill them; the container holds no data of its own. The child references are set
 * only in onFinishInflate, so the getters return null on an instance built in code rather than
 * inflated.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.view.PlazaHotMovieV1View;
import com.galvalio.o2o.business.plaza.view.PlazaTitleBar;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 广场详情 热映电影容器
 */
public class PlazaHotMovieContainer extends LinearLayout implements ViewProvider {

    private PlazaTitleBar titleBar;
    private PlazaHotMovieV1View movieView;

    public PlazaHotMovieContainer(Context context) {
        super(context);
    }

    public PlazaHotMovieContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaHotMovieContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the inflated root, so the layout's root element must be this class or the cast throws.
     */
    public static PlazaHotMovieContainer inflate(Context context) {
        return (PlazaHotMovieContainer) ViewInflater.inflate(context, R.layout.plaza_hot_movie_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleBar = (PlazaTitleBar) findViewById(R.id.plaza_title_bar);
        movieView = (PlazaHotMovieV1View) findViewById(R.id.plaza_hot_movie_view);
    }

    @Override
    public View getView() {
        return this;
    }

    public PlazaTitleBar getPlazaTitleBar() {
        return titleBar;
    }

    public PlazaHotMovieV1View getPlazaHotMovieV1View() {
        return movieView;
    }
}
