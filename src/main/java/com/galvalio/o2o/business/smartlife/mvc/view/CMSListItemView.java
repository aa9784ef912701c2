package com.galvalio.o2o.business.smartlife.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * One CMS article in the smart-life list. It holds two forms and shows one: a text panel with a
 * small cover (showType 1) or a large poster with the title over it (showType 2).
 */
public class CMSListItemView extends LinearLayout implements ViewProvider {

    private RelativeLayout relativeLayout;
    private GalvalioImageView img;
    private TextView titleTv;
    private TextView subTitleTv;

    private View posterView;
    private GalvalioImageView posterImg;
    private TextView posterTitle;
    private TextView posterSubTitle;

    public CMSListItemView(Context context) {
        super(context);
    }

    public CMSListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CMSListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CMSListItemView create(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.cms_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_cms_article);
        img = (GalvalioImageView) findViewById(R.id.iv_cms_article_cover);
        titleTv = (TextView) findViewById(R.id.tv_cms_article_title);
        subTitleTv = (TextView) findViewById(R.id.tv_cms_article_subtitle);
        posterView = findViewById(R.id.rl_cms_article_poster);
        posterImg = (GalvalioImageView) findViewById(R.id.iv_cms_article_poster);
        posterTitle = (TextView) findViewById(R.id.tv_cms_article_poster_title);
        posterSubTitle = (TextView) findViewById(R.id.tv_cms_article_poster_subtitle);
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public GalvalioImageView getImg() {
        return img;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getSubTitleTv() {
        return subTitleTv;
    }

    public View getPosterView() {
        return posterView;
    }

    public GalvalioImageView getPosterImg() {
        return posterImg;
    }

    public TextView getPosterTitle() {
        return posterTitle;
    }

    public TextView getPosterSubTitle() {
        return posterSubTitle;
    }

    @Override
    public View getView() {
        return this;
    }
}
