/*
 * Grid cell showing one recommended user: a circular avatar, a name, two text lines and a
 * follow-action icon. The cell binds no data itself. An adapter creates it through inflate and
 * fills the children through the getters, and getView lets it serve as a ViewProvider.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class RecommendGroupGridItemView extends RelativeLayout implements
		ViewProvider {

	private CircleAsyncImageView avatorView;

	private TextView nameView;
	
	private TextView withInfoView;
	
	private TextView recommendReasonView;

	private ImageView actionView;
	
	public RecommendGroupGridItemView(Context context) {
		super(context);
	}

	public RecommendGroupGridItemView(Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public RecommendGroupGridItemView(Context context,
			@Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The inflated root is cast, so the recommend_group_grid_item_view layout must have this class
	 * as its root; any other root throws ClassCastException.
	 */
	public static RecommendGroupGridItemView inflate(Context context) {
		return (RecommendGroupGridItemView) ViewInflater.inflate(context, R.layout.recommend_group_grid_item_view);
	}

	@Override
	protected void onFinishInflate() {
		// Child lookups run here, once the layout's children exist; before this point every getter
		// returns null.
		initViews();
		super.onFinishInflate();
	}

	private void initViews() {
		actionView = (ImageView) findViewById(R.id.iv_action);
		avatorView = (CircleAsyncImageView) findViewById(R.id.avator);
		nameView = (TextView) findViewById(R.id.tv_name);
		withInfoView = (TextView) findViewById(R.id.tv_with_info);
		recommendReasonView = (TextView) findViewById(R.id.tv_recommend_reason);
	}

	public CircleAsyncImageView getAvator(){
		return avatorView;
	}
	
	public TextView getName() {
		return nameView;
	}
	
	public TextView getWithInfo(){
		return withInfoView;
	}
	
	public TextView getRecommendReason(){
		return recommendReasonView;
	}
	
	public ImageView getAction(){
		return actionView;
	}

	@Override
	public View getView() {
		return this;
	}

}
