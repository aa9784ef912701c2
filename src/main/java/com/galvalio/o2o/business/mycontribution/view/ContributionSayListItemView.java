/*
 * A list row for a contribution post, with a month label, content text, reply and up counts, a
 * time, an image and a linked-article block. inflate builds it from its layout resource, and
 * onFinishInflate then caches the ten child views. The getters hand those views out unchanged, so
 * the caller does all filling and visibility changes. Before inflation finishes, every getter
 * returns null.
 */
package com.galvalio.o2o.business.mycontribution.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.FixedAspectRatioGalvalioImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ContributionSayListItemView extends FrameLayout implements ViewProvider{
	
	/**
	 * Cached in onFinishInflate; each field stays null if its id is absent from the layout.
	 */
	private TextView tv_month;
	private TextView tv_content;
	private TextView tv_replyNum;
	private TextView tv_upNum;
	private TextView tv_time;
	private TextView tv_articleName;
	private FixedAspectRatioGalvalioImageView iv_img;
	private GalvalioImageView iv_articleImg;
	private LinearLayout ll_article;
	private LinearLayout ll_content;

	public ContributionSayListItemView(Context context) {
        super(context);
    }

    public ContributionSayListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContributionSayListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout root to be this class.
     */
    public static ContributionSayListItemView inflate (ViewGroup parent){
    	return (ContributionSayListItemView) ViewInflater.inflate(parent, R.layout.contribution_say_list_item);
    }
    @Override
    protected void onFinishInflate() {
        // findViewById works here because inflation has added every child before this callback
        // runs.
        super.onFinishInflate();
        tv_month = (TextView)findViewById(R.id.tv_month);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_replyNum = (TextView) findViewById(R.id.tv_replyNum);
        tv_upNum = (TextView) findViewById(R.id.tv_upNum);
        tv_time = (TextView)findViewById(R.id.tv_time);
        tv_articleName = (TextView) findViewById(R.id.tv_articleName);
        // iv_img is looked up as the fixed-aspect-ratio subclass, so its layout element must be
        // that type or the cast throws.
        iv_img = (FixedAspectRatioGalvalioImageView) findViewById(R.id.iv_img);
        iv_articleImg = (GalvalioImageView) findViewById(R.id.iv_articleImg);
        ll_article = (LinearLayout) findViewById(R.id.ll_article);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
    }
    public TextView getTv_month(){
    	return tv_month;
    }
    public TextView getTv_content(){
    	return tv_content;
    }
    public FixedAspectRatioGalvalioImageView getIv_img(){
    	return iv_img;
    }
    public TextView getTv_replyNum(){
    	return tv_replyNum;
    }
    public TextView getTv_upNum(){
    	return tv_upNum;
    }
    public TextView getTv_time(){
    	return tv_time;
    }
    public TextView getTv_articleName(){
    	return tv_articleName;
    }
    public GalvalioImageView getIv_articleImg(){
    	return iv_articleImg;
    }
    public LinearLayout getLl_article(){
    	return ll_article;
    }
    public LinearLayout getLl_content(){
    	return ll_content;
    }
    
	/**
	 * Returns the row itself, so a ViewProvider consumer gets the same object that holds the
	 * cached views.
	 */
	@Override
	public View getView() {
		return this;
	}

}
