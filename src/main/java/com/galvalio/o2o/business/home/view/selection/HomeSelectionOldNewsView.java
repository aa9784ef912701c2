/*
 * Holds the child views of a single-item past-news floor: section label, "more" link, picture,
 * title, tag container, tag text, an ImageView and one more text. inflate builds it from
 * home_selection_old_news_view, and the framework then calls onFinishInflate, which caches all
 * eight children by id. Callers fill them through the getters; the class binds no data and sets no
 * visibility.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 往日要闻楼层
 */
public class HomeSelectionOldNewsView extends LinearLayout implements ViewProvider {

    private TextView dayType; /* 往日要闻 */

    private TextView dayMore; /* 更多 */

    private GalvalioImageView homeSelectionPic;

    private TextView dayTitle;

    private RelativeLayout homeSelectionTagLayout;

    private TextView oldTag;

    private ImageView eyes;

    private TextView dayInvolveNum;

    /**
     * Instances built here in code never reach onFinishInflate, so all getters return null; use
     * inflate or XML instead.
     */
    public HomeSelectionOldNewsView(Context context) {
        super(context);
    }

    public HomeSelectionOldNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionOldNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionOldNewsView inflate(Context context) {
        // Throws ClassCastException if the root of home_selection_old_news_view is not this class.
        return (HomeSelectionOldNewsView) ViewInflater.inflate(context, R.layout.home_selection_old_news_view);
    }

    @Override
    protected void onFinishInflate() {
        // Super must run before the lookups, and the XML children are attached only once inflation
        // has finished.
        super.onFinishInflate();

        dayType = (TextView) findViewById(R.id.tv_day_type);
        dayMore = (TextView) findViewById(R.id.tv_day_more);
        homeSelectionPic = (GalvalioImageView) findViewById(R.id.home_selection_pic);
        dayTitle = (TextView) findViewById(R.id.tv_day_title);
        homeSelectionTagLayout = (RelativeLayout) findViewById(R.id.ll_home_selection_tag);
        oldTag = (TextView) findViewById(R.id.tv_old_tag);
        eyes = (ImageView) findViewById(R.id.tv_eyes);
        dayInvolveNum = (TextView) findViewById(R.id.tv_day_involve_num);
    }

    public TextView getTvDayType() {
        return dayType;
    }

    public TextView getTvDayMore() {
        return dayMore;
    }

    public GalvalioImageView getHomeSelectionPic() {
        return homeSelectionPic;
    }

    public TextView getTvDayTitle() {
        return dayTitle;
    }

    public RelativeLayout getLlHomeSelectionTag() {
        return homeSelectionTagLayout;
    }

    public TextView getTvOldTag() {
        return oldTag;
    }

    public ImageView getTvEyes() {
        return eyes;
    }

    public TextView getTvDayInvolveNum() {
        return dayInvolveNum;
    }

    @Override
    public View getView() {
        return this;
    }

}
