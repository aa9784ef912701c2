/*
 * Shows one past-issue item: a picture above a title. inflate builds it under a parent view, and a
 * binder then fills the two children through the getters.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 往期内容集合item布局
 */
public class OldNewsCollectionItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView dayPic;
    private TextView dayTitle;

    public OldNewsCollectionItemView(Context context) {
        super(context);
    }
    public OldNewsCollectionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OldNewsCollectionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root of home_selection_old_news_collection_item_view to be this class.
     */
    public static OldNewsCollectionItemView inflate(ViewGroup parent){
        return (OldNewsCollectionItemView) ViewInflater.inflate(parent, R.layout.home_selection_old_news_collection_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both getters return null until this lookup has run, so they are only usable after
        // inflation completes.
        dayPic = (GalvalioImageView) findViewById(R.id.day_pic);
        dayTitle = (TextView) findViewById(R.id.tv_day_title);
    }

    public GalvalioImageView getDayPic() {
        return dayPic;
    }

    public TextView getTvDayTitle() {
        return dayTitle;
    }

    @Override
    public View getView() {
        return this;
    }
}
