/*
 * Row view for one hot movie, created from its layout resource through inflate. onFinishInflate
 * caches the poster, the name, the favorite icon and two grade text views. The getters hand these
 * out so a caller can fill the row, and getView returns the row itself for ViewProvider users.
 * Every getter returns null until inflation has finished.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PlazaHotMovieItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView movieImg;
    private TextView name;
    private ImageView favorImg;
    private TextView grade;
    private TextView gradePoint;
    public PlazaHotMovieItemView(Context context) {
        super(context);
    }

    public PlazaHotMovieItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaHotMovieItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaHotMovieItemView inflate(ViewGroup viewGroup) {
        // The cast holds only when the layout's root element is this class; otherwise it throws
        // ClassCastException.
        return (PlazaHotMovieItemView) ViewInflater.inflate(viewGroup, R.layout.plaza_hot_movie_item_view);
    }

    @Override
    public View getView() {
        // The row is its own view, so no wrapper is created.
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups run here because the children exist only after inflation.
        initViews();
    }

    private void initViews() {
        movieImg = (GalvalioImageView) findViewById(R.id.moive_image);
        name = (TextView) findViewById(R.id.movie_name);
        favorImg = (ImageView) findViewById(R.id.favor_icon);
        grade = (TextView) findViewById(R.id.movie_grade);
        gradePoint = (TextView) findViewById(R.id.movie_grade_point);
    }

    public GalvalioImageView getMovieImg() {
        return movieImg;
    }

    public ImageView getFavorImg() {
        return favorImg;
    }

    public TextView getName() {
        return name;
    }

    public TextView getGrade() {
        return grade;
    }

    public TextView getmGradePoint() {
        return gradePoint;
    }
}
