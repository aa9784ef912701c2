/*
 * Holds the child views of a news card built from home_selection_news_view: picture, title, tag, a
 * second text and an ImageView, with no data binding of its own. inflate creates it,
 * onFinishInflate caches the five children by id, and callers fill them through the getters.
 * getView hands back the layout itself.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 每日要闻楼层
 */
public class HomeSelectionNewsView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView newsPic;
    private TextView newsTitle;
    private TextView newsTag;
    private TextView newsInvolveNum;
    private ImageView eyes;

   /**
    * Constructed in code, the view gets no onFinishInflate call, so all getters return null.
    */
   public HomeSelectionNewsView(Context context) {
        super(context);
    }

    public HomeSelectionNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionNewsView inflate(Context context) {
        // Throws ClassCastException unless the root of home_selection_news_view is this class.
        return (HomeSelectionNewsView) ViewInflater.inflate(context, R.layout.home_selection_news_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Super must run first, and only after inflation ends are the XML children present to be
        // found by id.
        initViews();
    }

    private void initViews() {
        newsPic = (GalvalioImageView) findViewById(R.id.iv_news_pic);
        newsTitle = (TextView) findViewById(R.id.tv_news_title);
        newsInvolveNum = (TextView) findViewById(R.id.tv_news_involve_num);
        newsTag = (TextView) findViewById(R.id.tv_news_tag);
        eyes = (ImageView) findViewById(R.id.tv_eyes);
    }

    public GalvalioImageView getNewsPicView() {
        return newsPic;
    }

    public TextView getNewsTitleView() {
        return newsTitle;
    }
    
    public TextView getNewsTagView(){
    	return newsTag;
    }
    
    public TextView getNewsInvolveNumView(){
    	return newsInvolveNum;
    }

    @Override
    public View getView() {
        return this;
    }
    

    public ImageView getTvEyes() {
      return eyes;
   }
}
