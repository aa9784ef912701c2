/*
 * Shows a liked subject as a picture with a main title, a subtitle and an off-sale image, all
 * inside an inner RelativeLayout under a FrameLayout root. After inflation from
 * view_my_like_subject it captures the five children and exposes them through getters for the
 * binding code.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyLikeSubjectItemView extends FrameLayout implements ViewProvider {

    private RelativeLayout listItemLayout;
    private GalvalioImageView picture;
    private TextView        mainTitle;
    private TextView        subTitle;
    private ImageView       offsale;

    public MyLikeSubjectItemView(Context context) {
        super(context);
    }
    
    public MyLikeSubjectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static MyLikeSubjectItemView create(ViewGroup container){
        return ViewInflater.inflate(container, R.layout.view_my_like_subject);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    /**
     * Called once from onFinishInflate. The casts require brand_rcmd_list_item_layout to be a
     * RelativeLayout and subject_picture a GalvalioImageView in the layout.
     */
    private void initViews(){
        listItemLayout = (RelativeLayout)findViewById(R.id.brand_rcmd_list_item_layout);
        picture = (GalvalioImageView)findViewById(R.id.subject_picture);
        mainTitle = (TextView)findViewById(R.id.subject_title);
        subTitle =  (TextView)findViewById(R.id.subject_sub_title);
        offsale = (ImageView) findViewById(R.id.offsale_img);
    }

    /**
     * Gives callers the inner row layout, for example to attach a click listener or change its
     * padding. This is separate from the FrameLayout root that getView returns.
     */
    public RelativeLayout getListItemLayout() {
        return listItemLayout;
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getMainTitleView() {
        return mainTitle;
    }

    public TextView getSubTitleView() {
        return subTitle;
    }

    public ImageView getOffsale() {
        return offsale;
    }  
}
