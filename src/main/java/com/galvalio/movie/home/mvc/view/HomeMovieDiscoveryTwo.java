/*
 * Card view with three side-by-side images plus a title and a count. After inflation it finds its
 * children and gives all three images the same height, taken from a third of the screen width less
 * a 9 dip gap, so the row scales with the device. The getters then expose the children for
 * binding. It has no static inflate helper, so it is created through ordinary layout inflation.
 */
package com.galvalio.movie.home.mvc.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.mvc.ViewProvider;

public class HomeMovieDiscoveryTwo extends FrameLayout implements ViewProvider {
    public HomeMovieDiscoveryTwo(@NonNull Context context) {
        super(context);
    }

    public HomeMovieDiscoveryTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMovieDiscoveryTwo(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private GalvalioImageView moviePicsOne;
    private GalvalioImageView moviePicsTwo;
    private GalvalioImageView moviePicsThree;
    private TextView moviePicsTitle;
    private TextView tmoviePicsCount;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        moviePicsOne = (GalvalioImageView) findViewById(R.id.iv_home_movie_pics_1);
        moviePicsTwo = (GalvalioImageView) findViewById(R.id.iv_home_movie_pics_2);
        moviePicsThree = (GalvalioImageView) findViewById(R.id.iv_home_movie_pics_3);

        moviePicsTitle = (TextView) findViewById(R.id.tv_home_movie_pics_title);
        tmoviePicsCount = (TextView) findViewById(R.id.tv_home_movie_pics_count);

        //设置三张图片显示的高度
        int width = (int) ((Utils.getScreenWidth(AppContextHolder.getAppContext()) - Utils.dip2px(AppContextHolder.getAppContext(),9f)) / 3 / 1.46);
        // These casts require the three images to be direct children of a LinearLayout.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) moviePicsOne.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) moviePicsTwo.getLayoutParams();
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) moviePicsThree.getLayoutParams();
        // The value named width becomes each image's height; for a 1080 px screen whose 9 dip gap
        // is 27 px, (1080 - 27) / 3 = 351, and 351 / 1.46 gives 240.
        setViewHeight(params1, moviePicsOne, width);
        setViewHeight(params2, moviePicsTwo, width);
        setViewHeight(params3, moviePicsThree, width);
    }

    /**
     * 设置显示高度
     */
    private void setViewHeight(LinearLayout.LayoutParams params, GalvalioImageView galvalioImageView, int width) {
        // Only the height changes; width and weight keep their layout values, and setLayoutParams
        // makes the new height apply.
        params.height = width;
        galvalioImageView.setLayoutParams(params);
    }


    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getMoviePicsOne() {
        return moviePicsOne;
    }

    public GalvalioImageView getMoviePicsTwo() {
        return moviePicsTwo;
    }

    public GalvalioImageView getMoviePicsThree() {
        return moviePicsThree;
    }

    public TextView getMoviePicsTitle() {
        return moviePicsTitle;
    }

    public TextView getTmoviePicsCount() {
        return tmoviePicsCount;
    }
}
