package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 搜索详情-电影卡片: poster, name, score and description of a recommended film.
 */
public class DetailCardMovieView extends CardView implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView name;
    private TextView score;
    private TextView content;

    public DetailCardMovieView(Context context) {
        super(context);
    }

    public DetailCardMovieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCardMovieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast holds only while the root of home2_detail_card3 is this class.
     */
    public static DetailCardMovieView inflate(Context context) {
        return (DetailCardMovieView) ViewInflater.inflate(context, R.layout.home2_detail_card3);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.detail_card3_img);
        name = (TextView) findViewById(R.id.detail_card3_name);
        score = (TextView) findViewById(R.id.detail_card3_score);
        content = (TextView) findViewById(R.id.detail_card3_content);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getName() {
        return name;
    }

    public TextView getScore() {
        return score;
    }

    public TextView getContent() {
        return content;
    }

    /**
     * A null item changes nothing. A film without a score hides the score.
     */
    public void setModelData(SearchTopicItemModel.MoviesItem item) {
        if (item != null) {
            getImageView().loadImage(item.pic);
            getName().setText(item.title);
            if (TextUtils.isEmpty(item.score)) {
                getScore().setVisibility(View.GONE);
            } else {
                getScore().setVisibility(View.VISIBLE);
                getScore().setText(item.score);
            }
            getContent().setText(item.content);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
