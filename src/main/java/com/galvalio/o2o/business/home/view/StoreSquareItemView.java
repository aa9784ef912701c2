/*
 * Mall row with picture, name, address, distance, recommend icon and up to four tag labels.
 * Setters write data straight into the children bound after inflation, and each tag setter shows
 * or hides its label depending on whether the text is empty. Once the tags are set,
 * adjustTagVisibility defers a width check that drops the fourth and then the third label when
 * they don't fit in the tag row, so it belongs after the setSquareTv calls for a row.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页-逛街-商场列表项ItemView
 *
 */
public class StoreSquareItemView extends LinearLayout implements ViewProvider {
    //商场图片
    private GalvalioImageView plazaImg;
    //商场名称
    private TextView plazaName;
    //商场地址
    private TextView plazaAddress;
    //标签
    private LabelTextView squareTag1;
    private LabelTextView squareTag2;
    private LabelTextView squareTag3;
    private LabelTextView squareTag4;
    //推荐icon
    private ImageView recommendIcon;
    //标签容器
    private LinearLayout squareTagLayout;
    //距离
    private TextView distance;
    public StoreSquareItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StoreSquareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreSquareItemView(Context context) {
        super(context);
    }
    
    public static StoreSquareItemView inflate(ViewGroup parent) {
        return (StoreSquareItemView) ViewInflater.inflate(parent, R.layout.layout_store_square_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the children are not looked up, so every field stays null
        // in that mode.
        if(!isInEditMode()) {
            bindViews();
        }
    }
    
    private void bindViews() {
        plazaImg = (GalvalioImageView) findViewById(R.id.plaza_img);
        recommendIcon = (ImageView) findViewById(R.id.iv_recommend);
        plazaName = (TextView) findViewById(R.id.plaza_name_tv);
        plazaAddress = (TextView) findViewById(R.id.plaza_address_tv);
        squareTag1 = (LabelTextView) findViewById(R.id.square_tag_tv_1);
        squareTag2 = (LabelTextView) findViewById(R.id.square_tag_tv_2);
        squareTag3 = (LabelTextView) findViewById(R.id.square_tag_tv_3);
        squareTag4 = (LabelTextView) findViewById(R.id.square_tag_tv_4);
        // All four tags share recommend_tag_color, applied once here rather than on each bind.
        squareTag1.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
        squareTag2.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
        squareTag3.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
        squareTag4.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
        distance = (TextView) findViewById(R.id.distance);
        squareTagLayout = (LinearLayout) findViewById(R.id.square_tag);
    }
    
    public void setPlazaImg(String lastWifiIcon) {
        plazaImg.loadImage(lastWifiIcon);
    }

    public void setPlazaNameTv(String lastWifiId) {
        plazaName.setText(lastWifiId);
    }

    public void setPlazaAddressTv(String lastWifiId) {
        plazaAddress.setText(lastWifiId);
    }

    /**
     * Text is set first, then the view is hidden for null or empty text so it takes no space.
     */
    public void setDistance(String distanceStr) {
        distance.setText(distanceStr);
        if (TextUtils.isEmpty(distanceStr)) {
            distance.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public ImageView getRecommendIcon() {
        return recommendIcon;
    }

    /**
     * Hides all four labels without clearing their text.
     */
    public void hideSquareTags() {
        squareTag1.setVisibility(View.GONE);
        squareTag2.setVisibility(View.GONE);
        squareTag3.setVisibility(View.GONE);
        squareTag4.setVisibility(View.GONE);
    }
    
    /**
     * Empty or null text hides the label and keeps its old text; the other three setters follow
     * the same pattern for their own tag.
     */
    public void setSquareTv1(String str) {
        if(!TextUtils.isEmpty(str)) {
            squareTag1.setVisibility(View.VISIBLE);
            squareTag1.setText(str);
        }
        else {
            squareTag1.setVisibility(View.GONE);
        }
    }

    public void setSquareTv2(String str) {
        if(!TextUtils.isEmpty(str)) {
            squareTag2.setVisibility(View.VISIBLE);
            squareTag2.setText(str);
        }
        else {
            squareTag2.setVisibility(View.GONE);
        }
    }

    public void setSquareTv3(String str) {
        if(!TextUtils.isEmpty(str)) {
            squareTag3.setVisibility(View.VISIBLE);
            squareTag3.setText(str);
        }
        else {
            squareTag3.setVisibility(View.GONE);
        }
    }

    public void setSquareTv4(String str) {
        if(!TextUtils.isEmpty(str)) {
            squareTag4.setVisibility(View.VISIBLE);
            squareTag4.setText(str);
        }
        else {
            squareTag4.setVisibility(View.GONE);
        }
    }
    
    public void adjustTagVisibility()
    {
        // Posting defers the check to a later turn of the UI thread, so it reads widths from a
        // layout pass after the new texts rather than from before.
        squareTagLayout.post(new Runnable() {
            @Override
            public void run() {
                hideOverflowTags();
            }
        });
    }

    private void hideOverflowTags() {
        int width = squareTagLayout.getWidth();
        
        // The casts assume each tag sits in a LinearLayout parent. Each shown tag's width includes
        // the start and end margins, and a gone tag counts as 0.
        LayoutParams params1 = (LayoutParams) squareTag1.getLayoutParams();
        int w1 = squareTag1.getVisibility() == View.GONE ? 0 : squareTag1.getWidth() + params1.getMarginStart() + params1.getMarginEnd();
        
        LayoutParams params2 = (LayoutParams) squareTag2.getLayoutParams();
        int w2 = squareTag2.getVisibility() == View.GONE ? 0 : squareTag2.getWidth() + params2.getMarginStart() + params2.getMarginEnd();
        
        LayoutParams params3 = (LayoutParams) squareTag3.getLayoutParams();
        int w3 = squareTag3.getVisibility() == View.GONE ? 0 : squareTag3.getWidth() + params3.getMarginStart() + params3.getMarginEnd();
        
        LayoutParams params4 = (LayoutParams) squareTag4.getLayoutParams();
        int w4 = squareTag4.getVisibility() == View.GONE ? 0 : squareTag4.getWidth() + params4.getMarginStart() + params4.getMarginEnd();
        
        // Example: a 300 px row with tags of 90, 80, 70 and 65 px sums to 305 and loses tag 4,
        // while 90 + 80 + 70 = 240 fits, so tag 3 stays.
        int tagWidth = w4 + w1 + w2 + w3;
        if(tagWidth > width)
        {
            squareTag4.setVisibility(View.GONE);
        }
        // Uses the widths measured before tag 4 was hidden; tags 1 and 2 are never hidden here
        // even if they alone overflow.
        if(w1 + w2 + w3 > width)
        {
            squareTag3.setVisibility(View.GONE);
        }
    }
    
    /**
     * These getters return the LabelTextView labels typed as TextView.
     */
    public TextView getSquare_tag_tv_1() {
        return squareTag1;
    }

    public TextView getSquare_tag_tv_2() {
        return squareTag2;
    }

    public TextView getSquare_tag_tv_3() {
        return squareTag3;
    }

    public TextView getSquare_tag_tv_4() {
        return squareTag4;
    }
}
