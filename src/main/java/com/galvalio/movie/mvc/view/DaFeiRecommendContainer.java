/*
 * Recommendation block exposing a main title, a more link, an item title, a viewer-count label and
 * a poster image. The three inflate overloads differ only in taking a context, a parent or a
 * parent plus layout id. Every child is looked up once in onFinishInflate, so the getters return
 * null until inflation has finished.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class DaFeiRecommendContainer extends LinearLayout implements ViewProvider {
	private TextView mainTitleTv;
	private TextView moreTv;
	private TextView titleTv;
	private TextView viewPeopleTv;
	private GalvalioImageView poster;
	private boolean list;

	public DaFeiRecommendContainer(Context context) {
		super(context);
	}

	public DaFeiRecommendContainer(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public DaFeiRecommendContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Uses the default da_fei_recommend_container layout with only a context.
	 */
	public static DaFeiRecommendContainer inflate(Context context) {
		return (DaFeiRecommendContainer) ViewInflater.inflate(context, R.layout.da_fei_recommend_container);
	}

	public static DaFeiRecommendContainer inflate(ViewGroup viewGroup) {
		return (DaFeiRecommendContainer) ViewInflater.inflate(viewGroup, R.layout.da_fei_recommend_container);
	}
	/**
	 * A custom layout must also have this class as its root, or the cast throws; ids it lacks
	 * leave the matching getter returning null.
	 */
	public static DaFeiRecommendContainer inflate(ViewGroup viewGroup, int layoutId) {
		return (DaFeiRecommendContainer) ViewInflater.inflate(viewGroup, layoutId);
	}


	/**
	 * Looked up here rather than in the constructors because children from XML exist only after
	 * inflation finishes.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		moreTv = (TextView) findViewById(R.id.tv_da_fei_more);
		mainTitleTv = (TextView) findViewById(R.id.tv_title);
		titleTv = (TextView) findViewById(R.id.tv_da_fei_title);
		viewPeopleTv = (TextView) findViewById(R.id.tv_da_fei_view);
		// The poster view must be a GalvalioImageView, or the cast throws during inflation.
		poster = (GalvalioImageView) findViewById(R.id.fiv_da_fei_poster);

	}

	@Override
	public View getView() {
		return this;
	}

	public TextView getMainTitleTv() {
		return mainTitleTv;
	}

	public TextView getMoreTv() {
		return moreTv;
	}

	public TextView getTitleTv() {
		return titleTv;
	}

	public TextView getViewPeopleTv() {
		return viewPeopleTv;
	}

	public GalvalioImageView getPoster() {
		return poster;
	}

	/**
	 * Stores the flag on this view; callers decide what it means.
	 */
	public void setList(boolean list) {
		this.list = list;
	}
}
