/*
 * Header view of the recommend person list, created with inflate from layout_recommend_person_head
 * and handed out as itself through ViewProvider. After inflation it looks up eight text views: two
 * reward slots, each with a label, number and unit, plus the direct and indirect recommend counts.
 * It sets no text itself; callers fetch the text views through the getters and fill them.
 */
package com.galvalio.o2o.business.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class RecommendPersonHeadView extends LinearLayout implements ViewProvider{


    private TextView tvAlreadyEarnOne;//我的推荐奖励
    private TextView tvAlreadyEarnNumberOne;
    private TextView tvAlreadyEarnUnitOne;
    private TextView tvAlreadyEarnTwo;//我的推荐奖励
    private TextView tvAlreadyEarnNumberTwo;
    private TextView tvAlreadyEarnUnitTwo;
    private TextView tvDirectRecommendNum;//人头/直接推荐人数
    private TextView tvIndirectRecommendNum;


    public RecommendPersonHeadView(Context context) {
        super(context);
    }

    public RecommendPersonHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendPersonHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendPersonHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast holds only if the layout's root element is RecommendPersonHeadView; any other root
     * throws ClassCastException.
     */
    public static RecommendPersonHeadView inflate(ViewGroup parent){
        return (RecommendPersonHeadView) ViewInflater.inflate(parent, R.layout.layout_recommend_person_head);
    }


    /**
     * Returns the instance itself, so a ViewProvider consumer adds this view directly.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so the lookups run here rather than in
        // the constructors; until then every getter returns null.
        initViews();
    }
    /**
     * Public and repeatable: calling it again only repeats the findViewById lookups, and any id
     * absent from the layout leaves its field null.
     */
    public  void initViews(){
        tvAlreadyEarnOne = (TextView) findViewById(R.id.tv_already_earn_one);
        tvAlreadyEarnNumberOne = (TextView) findViewById(R.id.tv_already_earn_number_one);
        tvAlreadyEarnUnitOne = (TextView) findViewById(R.id.tv_already_earn_unit_one);
        tvAlreadyEarnTwo = (TextView) findViewById(R.id.tv_already_earn_two);
        tvAlreadyEarnNumberTwo = (TextView) findViewById(R.id.tv_already_earn_number_two);
        tvAlreadyEarnUnitTwo = (TextView) findViewById(R.id.tv_already_earn_unit_two);
        tvDirectRecommendNum = (TextView) findViewById(R.id.tv_direct_recommend_num);
        tvIndirectRecommendNum = (TextView) findViewById(R.id.tv_indirect_recommend_num);
    }

    public TextView getTvAlreadyEarnOne() {
        return tvAlreadyEarnOne;
    }

    public TextView getTvAlreadyEarnNumberOne() {
        return tvAlreadyEarnNumberOne;
    }

    public TextView getTvAlreadyEarnUnitOne() {
        return tvAlreadyEarnUnitOne;
    }

    public TextView getTvAlreadyEarnTwo() {
        return tvAlreadyEarnTwo;
    }

    public TextView getTvAlreadyEarnNumberTwo() {
        return tvAlreadyEarnNumberTwo;
    }

    public TextView getTvAlreadyEarnUnitTwo() {
        return tvAlreadyEarnUnitTwo;
    }

    public TextView getTvDirectRecommendNum() {
        return tvDirectRecommendNum;
    }

    public TextView getTvIndirectRecommendNum() {
        return tvIndirectRecommendNum;
    }
}
