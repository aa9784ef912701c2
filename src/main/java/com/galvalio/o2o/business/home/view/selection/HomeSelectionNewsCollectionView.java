/*
 * Holds the child views of one news card built from home_selection_news_collection_view, for
 * callers to fill; it sets no content itself. A caller gets an instance from inflate, the
 * framework then runs onFinishInflate, which looks up the five children by id and caches them, and
 * the getters return those cached references. getView returns the layout itself, so it serves
 * wherever a ViewProvider is expected.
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
 * 每日要闻综合楼层
 */
public class HomeSelectionNewsCollectionView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView newsPic;
    private TextView newsTitle;
    private TextView newsTag;
    private TextView newsInvolveNum;
    private ImageView eyes;

    /**
     * Building in code with this constructor skips XML inflation, so onFinishInflate never runs
     * and every getter returns null.
     */
    public HomeSelectionNewsCollectionView(Context context) {
        super(context);
    }

    public HomeSelectionNewsCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionNewsCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionNewsCollectionView inflate(Context context) {
        // The cast needs the layout's root element to be this class; any other root throws
        // ClassCastException.
        return (HomeSelectionNewsCollectionView) ViewInflater.inflate(context, R.layout.home_selection_news_collection_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups wait until here because XML children are attached only once inflation finishes;
        // an id missing from the layout leaves its field null.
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
