/*
 * Binds the fixed information block of the movie detail screen. onFinishInflate resolves thirteen
 * child views by id, ranging from the poster and text labels to the rating, score and like
 * widgets, and stores them in fields. Getters return those same instances so other code can fill
 * them in. There is no inflate helper here; the detail header gets an instance by finding the
 * movie_detail_info id in its own layout.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.FilmScoreView;
import com.mirero.mvc.ViewContainer;

/**
 *    
 * @name  电影详情页--电影固定信息布局
 *
 */
public class MovieDetailInfoContainer extends LinearLayout implements ViewContainer {

    public MovieDetailInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MovieDetailInfoContainer(Context context) {
        super(context);
    }
    
    /** 第二张竖图*/
    private GalvalioImageView ivSecondPoster;
    /** 电影类型*/
    private TextView tvFilmType;
    /** 电影国家*/
    private TextView filmCountry;
    /** 电影时长*/
    private TextView tvFilmDimen;
    /** 电影信息*/
    private TextView tvFilmInfo;
    /** 首映日期*/
    private TextView premiereDate;
    /** 电影评分*/
    private RatingBar ratingBar;
	/** 星级评分大的原型*/
	private FilmScoreView filmScore;
	/** That's 3D \ 想看*/
	private TextView commentOrLook;
    /** 想看人数*/
    private TextView wannaPeople;
	/** 是否喜欢*/
	private ImageView likeXin;
	/** 想看布局*/
	private LinearLayout whetherLike;
	/** system*/
	private TextView detailSystem;
    
    @Override
    protected void onFinishInflate() {
        // Each lookup is independent, so their order does not matter. A field stays null when its
        // id is missing from the layout, and callers of the matching getter must then expect null.
        super.onFinishInflate();
        ivSecondPoster = (GalvalioImageView) this.findViewById(R.id.iv_film_detial_second_poster);
        tvFilmType = (TextView)this.findViewById(R.id.tv_film_type);
        tvFilmDimen = (TextView)this.findViewById(R.id.tv_film_dimen);
        tvFilmInfo = (TextView)this.findViewById(R.id.tv_film_info);
        premiereDate = (TextView)this.findViewById(R.id.premiere_date);
        ratingBar = (RatingBar)this.findViewById(R.id.rb_ratingbar);
	    filmScore = (FilmScoreView)this.findViewById(R.id.film_score);
        commentOrLook = (TextView)this.findViewById(R.id.tv_score_des);
        wannaPeople = (TextView)this.findViewById(R.id.tv_film_detail_wanna_people);
	    likeXin = (ImageView)this.findViewById(R.id.im_xin_like);
	    whetherLike = (LinearLayout)this.findViewById(R.id.ll_whether_like);
	    filmCountry = (TextView)this.findViewById(R.id.tv_film_country);
	    detailSystem = (TextView)this.findViewById(R.id.movie_detail_system);
	    
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Getters return the bound instances directly and never query the layout again, so any text or
     * visibility set through them shows on screen at once.
     */
    public TextView getWannaPeople() {
        return wannaPeople;
    }

    public TextView getCommentOrLook() {
        return commentOrLook;
    }

	public FilmScoreView getFilmScore() {
		return filmScore;
	}

	public GalvalioImageView getIvSecondPoster() {
        return ivSecondPoster;
    }
    
    public TextView getPremiereDate() {
        return premiereDate;
    }
    public RatingBar getRatingBar() {
        return ratingBar;
    }
    public TextView getTvFilmDimen() {
        return tvFilmDimen;
    }
    public TextView getTvFilmInfo() {
        return tvFilmInfo;
    }
    public TextView getTvFilmType() {
        return tvFilmType;
    }

	public ImageView getLikeXin() {
		return likeXin;
	}

	public LinearLayout getWhetherLike() {
		return whetherLike;
	}

	public TextView getFilmCountry() {
		return filmCountry;
	}

	public TextView getDetailSystem() {
		return detailSystem;
	}

}
