/*
 * A member card cell whose child views are looked up once the layout is inflated: a round logo
 * image, a grade label, a name label and the card container. Callers fill the logo and texts
 * through the getters and restyle the cell through the setters. None of these work until inflation
 * has finished.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.mvc.ViewProvider;

/**
 *
 * @Description: 我的会员卡列表
 */
public class MyMemberCardGridItemView extends RelativeLayout implements ViewProvider{

    /**
     * Computed once, when the class is loaded, from the application context's screen width. For
     * example, a 1080 px screen gives 540, and cardHeight becomes 540 * 180 / 288, which is 337
     * after integer division.
     */
    private static int halfScreenWidth = (Utils.getScreenWidth(AppContextHolder.getContext())+0) / 2;
    private static int cardHeight = halfScreenWidth * 180 / 288;

    private CircleAsyncImageView logoImage;
    private TextView gradeView;
    private TextView nameView;
    private RelativeLayout cardLayout;

    public MyMemberCardGridItemView(Context context) {
        super(context);
    }

    public MyMemberCardGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so every field stays null until this runs, and any
        // setter called earlier throws NullPointerException.
        initViews();
    }

    private void initViews() {
        logoImage = (CircleAsyncImageView)findViewById(R.id.iv_card_logo);
        gradeView = (TextView)findViewById(R.id.tv_card_grade);
        nameView = (TextView)findViewById(R.id.tv_card_name);
        cardLayout = (RelativeLayout)findViewById(R.id.rl_card);
    }

    public CircleAsyncImageView getImage() {
    	return logoImage;
    }
    
    public TextView getCardGrade() {
    	return gradeView;
    }
    
    public TextView getCardName() {
    	return nameView;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setGradeBg(int resId){
        gradeView.setBackgroundResource(resId);
    }

    public void setGradeTextColor(int color){
        gradeView.setTextColor(color);
    }

    public void setCardBackgroundResId(int resId){
        cardLayout.setBackgroundResource(resId);
    }

    /**
     * Recolors only the name label; the grade label's color is set separately through
     * setGradeTextColor.
     */
    public void setContentTextColor(int color){
        nameView.setTextColor(color);
    }
}
