/*
 * Header for the mission list that shows the coin balance, how many mission completions remain
 * today and how many coins those completions would still earn. obtain inflates the header from its
 * layout under a parent, and onFinishInflate binds three count TextViews and a layout. setData
 * then computes the counts from a mission model and writes them.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.model.CoinMissionResultModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 任务列表中的头部飞币数量信息视图
 *
 */
public class CoinCountHeaderContainer extends LinearLayout implements ViewProvider {

    private TextView mMyCoinCount;
    private TextView mMissionTodayCount;
    private TextView mEarnMoreTodayCount;
    private LinearLayout mCoinCount;

    public CoinCountHeaderContainer(Context context) {
        super(context);
    }

    public CoinCountHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CoinCountHeaderContainer obtain(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.container_coin_count_header);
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

    private void initViews() {
        mMyCoinCount = (TextView) findViewById(R.id.tv_my_coin_count);
        mMissionTodayCount = (TextView) findViewById(R.id.tv_mission_today_count);
        mEarnMoreTodayCount = (TextView) findViewById(R.id.tv_earn_more_today_count);
        mCoinCount = (LinearLayout) findViewById(R.id.ll_mycoin);
    }

    /**
     * Null data leaves the current text untouched, and an empty or null task list shows 0 for both
     * of today's counts.
     */
    public void setData(CoinMissionResultModel.CoinMissionModel data) {
        if (data != null) {
            mMyCoinCount.setText(data.getBalance() + "");

            List<CoinMissionDetailModel> task = data.getTask();
            if (CollectionUtils.isEmpty(task)) {
                mMissionTodayCount.setText("0");
                mEarnMoreTodayCount.setText("0");
            } else {
                // Each task that is not in time status 2 and has a non-null amount contributes
                // remaining = limit - completed, and only positive remainders count. Example:
                // limit "3", completed "1" and amount 5 give remaining 2, so missionCount rises by
                // 2 and earnMoreCount by 10. Limit "1" with completed "1" adds nothing.
                int missionCount = 0;
                int earnMoreCount = 0;
                try {
                    for (CoinMissionDetailModel model : task) {
                        if (model.getTimeStatus() != 2) {
                            if(model.getAmount() != null) {
                                int completed = parseCount(model.getCompleted());
                                int limit = parseCount(model.getLimit());
                                if (limit - completed > 0) {
                                    missionCount += (limit - completed);
                                    earnMoreCount += model.getAmount().intValue() * (limit - completed);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the loop throws partway through, the totals summed before the failure are
                // still shown.
                mMissionTodayCount.setText("" + missionCount);
                mEarnMoreTodayCount.setText("" + earnMoreCount);
            }
        }
    }

    /**
     * Returns the string as an int, or 0 when it is null or not a valid integer; for example, "4"
     * gives 4 and "abc" gives 0.
     */
    private int parseCount(String count) {
        int result = 0;
        try {
            result = Integer.parseInt(count);
        } catch (Exception e) {

        }
        return result;
    }

    public LinearLayout getCoinCount() {
        return mCoinCount;
    }

}
