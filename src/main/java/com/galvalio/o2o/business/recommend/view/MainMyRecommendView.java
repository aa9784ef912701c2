/*
 * Binds its child views once the layout has inflated, then fills the text view with id unpay_count
 * with the recommend award label in color c4. Callers can then toggle that label with
 * setIsRightVisibility, show an extra icon, or show or hide the new badge.
 */
package com.galvalio.o2o.business.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * 我的推荐按钮
 */

public class MainMyRecommendView extends RelativeLayout{
    private TextView nameText;
    private ImageView extraIcon;
    private ImageView icon;
    private ImageView isNewIcon;
    private TextView unpayCount;

    public MainMyRecommendView(Context context) {
        super(context);
    }

    public MainMyRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainMyRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    /**
     * Relies on these ids existing in the inflated layout; a missing unpay_count would make the
     * following setTextColor throw NullPointerException.
     */
    private void bindViews(){
        nameText = (TextView) findViewById(R.id.name);
        extraIcon = (ImageView) findViewById(R.id.extra_icon);
        icon = (ImageView) findViewById(R.id.icon);
        isNewIcon = (ImageView) findViewById(R.id.is_new_icon);
        unpayCount = (TextView) findViewById(R.id.unpay_count);

        unpayCount.setTextColor(getResources().getColor(R.color.c4));
        unpayCount.setText(R.string.label_recommend_award);

    }

    public void setIsRightVisibility(int isRight){
        // Only the text changes, not the view's visibility: VISIBLE restores the label, and
        // INVISIBLE, GONE or any other value clears it.
        if(isRight==View.VISIBLE) {
            unpayCount.setText(R.string.label_recommend_award);
        }else{
            unpayCount.setText(null);
        }

    }
    public void setExtraIcon(int resourceId){
        extraIcon.setImageResource(resourceId);
        extraIcon.setVisibility(View.VISIBLE);
    }

    public void setIsNewIconVisibility(int isNew){
        // Passes the argument straight to setVisibility, so callers must give View.VISIBLE,
        // INVISIBLE or GONE.
        isNewIcon.setVisibility(isNew);
    }
}
