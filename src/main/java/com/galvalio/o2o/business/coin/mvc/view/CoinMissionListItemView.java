/*
 * Row view for one mission in the mission list, built as a FrameLayout with text fields, a coupon
 * area, a link area and status icons. obtain builds it through ViewUtils.newInstance with the
 * parent, and onFinishInflate binds all twelve children. A list binder then fills these children
 * and shows or hides them through the getters.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 *
 * 任务列表的item
 */

public class CoinMissionListItemView extends FrameLayout implements ViewProvider {

    private TextView mTvMissionName;
    private TextView mTvTag;
    private TextView mTvCoinAmount;
    private TextView mTvMoneyAmount;
    private TextView mTvGrowthAmount;
    private LinearLayout mLlMissionCoupon;
    private TextView mMissionLink;
    private ImageView mMissionFinshed;
    private TextView mMissionRemainedTimes;
    private ImageView mTaskHelp;
    private TextView mMissionLimit;
    private RelativeLayout mMissionLinkContent;

    public CoinMissionListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinMissionListItemView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Uses ViewUtils.newInstance rather than ViewInflater, with the coin_mission_item_view layout
     * and the given parent.
     */
    public static CoinMissionListItemView obtain(ViewGroup parent) {
        return ViewUtils.newInstance(parent, R.layout.coin_mission_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each child is looked up once here; a missing id leaves its field null, and the matching
     * getter then returns null.
     */
    private void initViews() {
        mTvMissionName = (TextView) findViewById(R.id.tv_mission_name);
        mTvTag = (TextView) findViewById(R.id.tv_tag);
        mTvCoinAmount = (TextView) findViewById(R.id.tv_coin_amount);
        mTvMoneyAmount = (TextView) findViewById(R.id.tv_money_amount);
        mTvGrowthAmount = (TextView) findViewById(R.id.tv_growth_amount);
        mLlMissionCoupon = (LinearLayout) findViewById(R.id.ll_mission_coupon);
        mMissionLink = (TextView) findViewById(R.id.tv_mission_link);
        mMissionFinshed = (ImageView) findViewById(R.id.iv_mission_finished);
        mMissionRemainedTimes = (TextView) findViewById(R.id.tv_mission_remained_times);
        // The help icon has id iv_courtesy_help and is returned by getTaskHelp.
        mTaskHelp = (ImageView) findViewById(R.id.iv_courtesy_help);
        mMissionLimit = (TextView) findViewById(R.id.tv_mission_limit);
        // The link TextView (tv_mission_link) and this RelativeLayout (rl_mission_link) are bound
        // separately, so callers can style the text and the whole link area independently.
        mMissionLinkContent = (RelativeLayout) findViewById(R.id.rl_mission_link);
    }

    public TextView getTvTag() {
        return mTvTag;
    }

    /**
     * Replaces only the field that getTvTag returns. The tag TextView inside the layout remains a
     * child, so text set through the new view does not appear in this row unless that view is
     * already part of it.
     */
    public void setTvTag(TextView tvTag) {
        mTvTag = tvTag;
    }

    public TextView getMissionName() {
        return mTvMissionName;
    }

    public TextView getMissionCoinAmount() {
        return mTvCoinAmount;
    }

    public TextView getMissionMoneyAmount() {
        return mTvMoneyAmount;
    }

    public TextView getMissionGrowthAmount() {
        return mTvGrowthAmount;
    }

    public LinearLayout getLlMissionCoupon() {
        return mLlMissionCoupon;
    }

    public TextView getMissionLink() {
        return mMissionLink;
    }

    public ImageView getMissionFinshed() {
        return mMissionFinshed;
    }

    public TextView getMissionRemainedTimes() {
        return mMissionRemainedTimes;
    }

    public ImageView getTaskHelp() {
        return mTaskHelp;
    }
    public TextView getMissionLimit() {
        return mMissionLimit;
    }

    public RelativeLayout getMissionLinkContent() {
        return mMissionLinkContent;
    }
}
