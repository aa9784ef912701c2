/*
 * Row view for one recommended person, inflated from layout_recommend_person_item. It holds text
 * views for the nickname, registration, card binding and bonus, plus a progress track made of two
 * dividers and two circles. Callers fill the nickname and bonus through the getters and choose one
 * of three progress states. Each state method rewrites all four track views and both status texts,
 * so the last call alone decides what is shown.
 */
package com.galvalio.o2o.business.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;

public class RecommendPersonItemView extends RelativeLayout implements ViewProvider{

    private TextView tvRecommendNick;
    private TextView tvAlreadyBind;
    private TextView tvAlreadyReg;
    private TextView tvBonus;
    private View dividerStatusTwo;
    private View dividerStatusThree;
    private View recommendStateTwo;
    private View recommendStateThree;

    public RecommendPersonItemView(Context context) {
        super(context);
    }

    public RecommendPersonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendPersonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendPersonItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * As with the header view, the cast holds only when the layout's root is this class.
     */
    public static RecommendPersonItemView inflate(ViewGroup parent){
        return (RecommendPersonItemView) ViewInflater.inflate(parent, R.layout.layout_recommend_person_item);
    }
    @Override
    public View getView() {
        return this;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Runs from onFinishInflate; the state methods use these fields, so calling them before
     * inflation finishes throws NullPointerException.
     */
    private void bindViews() {
        tvRecommendNick = (TextView) findViewById(R.id.tv_recommend_nick);
        tvAlreadyBind = (TextView) findViewById(R.id.tv_already_bind);
        tvAlreadyReg = (TextView) findViewById(R.id.tv_already_reg);
        tvBonus = (TextView) findViewById(R.id.tv_bonus);
        dividerStatusTwo = findViewById(R.id.divider_status_two);
        dividerStatusThree = findViewById(R.id.divider_status_three);
        recommendStateTwo = findViewById(R.id.recommend_state_two);
        recommendStateThree = findViewById(R.id.recommend_state_three);
    }

    public TextView getTvRecommendNick() {
        return tvRecommendNick;
    }

    public TextView getTvAlreadyBind() {
        return tvAlreadyBind;
    }

    public TextView getTvAlreadyReg() {
        return tvAlreadyReg;
    }


    public TextView getTvBonus() {
        return tvBonus;
    }

    /**
     * First state: divider two gets c8, divider three gets my_recommend_gray and both circles use
     * the unchecked drawable. Colors come from the AppContextHolder context rather than the view's
     * own context.
     */
    public void setUnboundState() {
            dividerStatusTwo.setBackgroundColor(AppContextHolder.getContext().getColor(R.color.c8));
            dividerStatusThree.setBackgroundColor(AppContextHolder.getContext().getColor(R.color.my_recommend_gray));
            recommendStateTwo.setBackgroundResource(R.drawable.recommend_status_circle_unchecked);
            recommendStateThree.setBackgroundResource(R.drawable.recommend_status_circle_unchecked);
            tvAlreadyReg.setText("已注册");
            tvAlreadyBind.setText("未绑卡");
    }
    /**
     * Compared with setUnboundState, divider three turns c8, circle two switches to the checked
     * drawable and the bind text becomes "已绑卡". Circle three stays unchecked.
     */
    public void setBoundState() {
            dividerStatusTwo.setBackgroundColor(AppContextHolder.getContext().getColor(R.color.c8));
            dividerStatusThree.setBackgroundColor(AppContextHolder.getContext().getColor(R.color.c8));
            recommendStateTwo.setBackgroundResource(R.drawable.recommend_status_circle);
            recommendStateThree.setBackgroundResource(R.drawable.recommend_status_circle_unchecked);
            tvAlreadyReg.setText("已注册");
            tvAlreadyBind.setText("已绑卡");
    }

    /**
     * Differs from setBoundState only in circle three, which also takes the checked drawable; the
     * texts match, so only the track tells the two states apart. For example, calling
     * setUnboundState afterwards returns circle three to unchecked and divider three to gray.
     */
    public void setFullyBoundState() {
            dividerStatusTwo.setBackgroundColor(AppContextHolder.getContext().getColor(R.color.c8));
            dividerStatusThree.setBackgroundColor(AppContextHolder.getContext().getColor(R.color.c8));
            recommendStateTwo.setBackgroundResource(R.drawable.recommend_status_circle);
            recommendStateThree.setBackgroundResource(R.drawable.recommend_status_circle);
            tvAlreadyReg.setText("已注册");
            tvAlreadyBind.setText("已绑卡");
    }
}
