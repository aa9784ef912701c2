/*
 * Member page view holding the card header, a background image, a rights entry and its texts, a
 * growth entry and panel, a points entry and three MemberParkView rows. The constructors inflate
 * the layout into this view, and onFinishInflate binds every child and hides the point-lottery row
 * and the points entry. The getters hand each child to the code that fills it.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.mirero.mvc.ViewProvider;

/**
 * 我的会员
 */
public class FFMemberView extends LinearLayout implements ViewProvider {

    private MemberCardHeadView memberCardHeadView;
    private ImageView imageBg;
    private CommonItemView memberRight;

    private TextView parkFree;
    private TextView pointRight;
    private TextView birthdayRight;
    private TextView waitingPlease;

    /**
     * An entry row; the growth panel with its level and progress views is the separate
     * ffMemberGrowthView.
     */
    private CommonItemView growthView;
    private FFMemberGrowthView ffMemberGrowthView;

    private CommonItemView pointView;

    /**
     * Three rows of the same MemberParkView type, told apart only by their layout ids.
     */
    private MemberParkView dayByDay;
    private MemberParkView weekByWeek;
    private MemberParkView pointLottery;

    public FFMemberView(Context context) {
        super(context);
        initView(context);
    }

    public FFMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FFMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Adds the layout under this view; the layout must declare every id that bindViews looks
        // up.
        inflate(context, R.layout.view_ffmember, this);
    }

    @Override
    protected void onFinishInflate() {
        // Binding waits for this callback instead of following the inflate call in initView, so
        // every getter returns null until it runs.
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // Each cast assumes the layout gives that id that type; otherwise a ClassCastException is
        // thrown here.
        memberCardHeadView = (MemberCardHeadView) findViewById(R.id.view_member_card_head);
        imageBg = (ImageView)findViewById(R.id.image_bg);
        memberRight = (CommonItemView)findViewById(R.id.member_right);
        parkFree = (TextView)findViewById(R.id.tv_park_free);
        pointRight = (TextView)findViewById(R.id.tv_point_right);
        birthdayRight = (TextView)findViewById(R.id.tv_birthday_right);
        waitingPlease = (TextView)findViewById(R.id.tv_wait_please);
        growthView = (CommonItemView) findViewById(R.id.my_member_growth_view);
        ffMemberGrowthView = (FFMemberGrowthView) findViewById(R.id.my_member_growth);
        pointView = (CommonItemView) findViewById(R.id.member_point_view);
        dayByDay = (MemberParkView) findViewById(R.id.member_park_day_by_day);
        weekByWeek = (MemberParkView) findViewById(R.id.member_park_week_by_week);
        pointLottery = (MemberParkView) findViewById(R.id.member_park_point_lottery);
        // If either id is missing from the layout, these calls throw NullPointerException. Both
        // views start hidden on every bind, and a caller must make them visible to show them.
        pointLottery.setVisibility(GONE);
        pointView.setVisibility(GONE);

    }

    public MemberCardHeadView getMemberCardHeadView() {
        return memberCardHeadView;
    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public CommonItemView getMemberRight() {
        return memberRight;
    }

    public TextView getParkFree() {
        return parkFree;
    }

    public TextView getPointRight() {
        return pointRight;
    }

    public TextView getBirthDayRight() {
        return birthdayRight;
    }

    public TextView getWaitingPlease() {
        return waitingPlease;
    }

    public CommonItemView getGrowthView() {
        return growthView;
    }

    public FFMemberGrowthView getFFMemberGrowthView() {
        return ffMemberGrowthView;
    }

    public CommonItemView getPointView() {
        return pointView;
    }

    public MemberParkView getDayByDay() {
        return dayByDay;
    }

    public MemberParkView getWeekByWeek() {
        return weekByWeek;
    }

    public MemberParkView getPointLottery() {
        return pointLottery;
    }

    @Override
    public View getView() {
        return this;
    }
}
