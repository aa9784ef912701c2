/*
 * A list item view for a liked subject. It is inflated from view_my_like_subject, looks up its
 * child views once inflation finishes, and then exposes them through getters. Callers use these
 * getters to fill in the picture, titles and off-sale image.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 *
 * 我喜欢的主题列表项
 *
 */
public class MyLikeSubjectItemView extends FrameLayout implements ViewProvider {

    private RelativeLayout listItemLayout;
    private GalvalioImageView picture;
    private TextView mainTitleView;
    private TextView subTitleView;
    private ImageView offsale;

    public MyLikeSubjectItemView(Context context) {
        super(context);
    }

    public MyLikeSubjectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast only works if the root element of view_my_like_subject is this class; any other
     * root throws ClassCastException here.
     */
    public static MyLikeSubjectItemView inflate(ViewGroup viewGroup) {
        return (MyLikeSubjectItemView) ViewInflater.inflate(viewGroup, R.layout.view_my_like_subject);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        // bindViews must run after super.onFinishInflate, when the children are in place. Before
        // this point every getter returns null.
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // Each lookup is cast to a fixed widget type, so changing a view's type in the layout
        // makes inflation throw ClassCastException.
        listItemLayout = (RelativeLayout) findViewById(R.id.brand_rcmd_list_item_layout);
        picture = (GalvalioImageView) findViewById(R.id.subject_picture);
        mainTitleView = (TextView) findViewById(R.id.subject_title);
        subTitleView = (TextView) findViewById(R.id.subject_sub_title);
        offsale = (ImageView) findViewById(R.id.offsale_img);
    }

    public RelativeLayout getListItemLayout() {
        return listItemLayout;
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getMainTitleView() {
        return mainTitleView;
    }

    public TextView getSubTitleView() {
        return subTitleView;
    }

    public ImageView getOffsale() {
        return offsale;
    }
}
