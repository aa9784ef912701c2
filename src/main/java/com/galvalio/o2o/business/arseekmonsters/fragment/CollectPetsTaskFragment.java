/*
 * Loads the pet-collection task status when the async fragment starts loading. It then fills a
 * grid of monsters, the date text, the total count and the rank line. A loading tip covers the
 * content while the request runs, and the single callback then shows a no-network view, an empty
 * view or the data. Both fallback views retry through onStartLoading, which reruns the whole
 * request. The task status in the response picks which of the grid, the all-collected block, the
 * stop notice and the go-catch button are visible.
 */
package com.galvalio.o2o.business.arseekmonsters.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.arseekmonsters.camera.CameraHelper;
import com.galvalio.o2o.business.arseekmonsters.request.CollectMonsterRequest;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsData;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsModel;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsRankInfo;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterModel;
import com.galvalio.o2o.business.arseekmonsters.mvc.adapter.CollectPetsAdapter;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMGridView;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.Arrays;

public class CollectPetsTaskFragment extends AsyncLoadFragment {
    private LinearLayout contentLayout, messageLayout;
    private ImageView backButton;
    private TextView timeText, allNumberText, stopText;
    private ARSMGridView gridView;
    private LinearLayout collectAllLayout;
    private TextView myRankText;
    private LinearLayout gotoCatchLayout;
    private CollectPetsAdapter adapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_collect_pets_task;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views are bound before listeners because the listeners are set on the bound back and
        // go-catch views.
        bindViews(contentView);
        bindClickListeners();
    }

    private void bindViews(View contentView) {
        contentLayout = (LinearLayout) contentView.findViewById(R.id.lL_content);
        messageLayout = (LinearLayout) contentView.findViewById(R.id.lL_message);
        backButton = (ImageView) contentView.findViewById(R.id.img_back);
        timeText = (TextView) contentView.findViewById(R.id.tv_time);
        allNumberText = (TextView) contentView.findViewById(R.id.tv_all_number);
        stopText = (TextView) contentView.findViewById(R.id.tv_activity_stop);
        gridView = (ARSMGridView) contentView.findViewById(R.id.gridView);
        collectAllLayout = (LinearLayout) contentView.findViewById(R.id.lL_collect_all_pets);
        myRankText = (TextView) contentView.findViewById(R.id.tv_my_rank);
        gotoCatchLayout = (LinearLayout) contentView.findViewById(R.id.lL_goto_catch);
    }

    private void bindClickListeners() {
        // Back and go-catch both just finish the host activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { getActivity().finish(); }
        });

        gotoCatchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { getActivity().finish(); }
        });
    }

    @Override
    protected void onStartLoading() {
        // This is also the retry target of both fallback views, so every retry shows the loading
        // tip again and sends a fresh request.
        loadData();
    }

    private void loadData() {
        TipsHelper.show(contentLayout, TipsType.LOADING);
        CollectMonsterRequest collectPetsRequest = new CollectMonsterRequest();
        collectPetsRequest.setCallback(new ResponseCallback<CollectPetsModel>() {
            @Override
            public void onResponse(CollectPetsModel response) {
                // Passing no tip types takes the loading tip off before any result view is chosen.
                TipsHelper.show(contentLayout, new TipsType[]{});
                // The network is checked only once the response has arrived. With no network the
                // no-network view wins even if a response came back, and nothing is logged.
                if (!NetworkUtils.isNetworkAvailable()) {
                    showNoNetwork();
                } else {
                    // Data is shown only when the response, a success status and its data are all
                    // present. Any other case, including a null response, shows the empty view.
                    if (null != response && ResponseUtils.isSuccess(response.getStatus()) && null != response.getData()) {
                        showData(response.getData());
                    } else {
                        showEmpty();
                    }
                    // The server message is logged for both success and failure responses, but
                    // never for a null one.
                    if (null != response) {
                        CameraHelper.log("", "", "", response.getMessage());
                    }
                }
            }
        });
        // The callback is set above before the request is built and sent.
        collectPetsRequest.build().execute();
    }

    /**
     * 显示无网提示
     */
    private void showNoNetwork() {
        EmptyTipsHelper.show(contentLayout, getString(R.string.base_default_no_network_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        onStartLoading();
                    }
                });
    }

    /**
     * 显示暂无数据界面
     */
    private void showEmpty() {
        EmptyTipsHelper.show(contentLayout, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                onStartLoading();
            }
        });
    }

    private void showData(CollectPetsData data) {
        if (data != null) {
            int status = data.getStatus();
            // Without rank info, rank stays -1 and total stays 0, so the rank line is left
            // untouched and the total shows as 0.
            int rank = -1;
            int total = 0;
            CollectPetsRankInfo rankInfo = data.getRankInfo();
            if (rankInfo != null) {
                rank = rankInfo.getRank();
                total = rankInfo.getTotal();
            }
            MonsterModel[] result = data.getMonsterInfo();
            String dateString = data.getDateString();

            //adapter
            adapter = new CollectPetsAdapter(rank);
            gridView.setAdapter(adapter);
            if (null != result && result.length > 0) {
                adapter.setData(Arrays.asList(result));
            }

            //time
            if (!TextUtils.isEmpty(dateString)) {
                // This runs only for a non-empty date; otherwise the time text keeps whatever it
                // already held.
                timeText.setText(getContext().getString(R.string.arsm_collect_pet_time, dateString));
            }

            //all_number
            if (total >= 0) {
                // Any total of 0 or more is shown as a number, so a missing rank info prints 0,
                // while a negative total fills the placeholder with an empty string.
                allNumberText.setText(getContext().getString(R.string.arsm_collect_pet_allnumber, "" + total));
            } else {
                allNumberText.setText(getContext().getString(R.string.arsm_collect_pet_allnumber, ""));
            }

            //my_rank
            if (rank > 0) {
                // This runs only for rank 1 or higher; for -1 or 0 the rank text is not set.
                String myRank = "" + rank;
                String rankText = getContext().getString(R.string.arsm_collect_pet_my_rank, myRank);
                ForegroundColorSpan orangeSpan = new ForegroundColorSpan(getResources().getColor(R.color.arsm_color41));
                AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(20, true);
                SpannableString spannableString = new SpannableString(rankText);
                // The size and color spans both start at index 3, so the formatted string has to
                // put the number there. For rank 12, both cover characters 3 and 4 (end 5
                // exclusive), drawn at 20 dp in arsm_color41.
                spannableString.setSpan(textSpan, 3, 3 + myRank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(orangeSpan, 3, 3 + myRank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                myRankText.setText(spannableString);
            }

            // Status 1 shows the grid and hides the other blocks. With a rank, statuses 2 and 3
            // show the all-collected block instead of the grid. Without a rank, status 2 adds the
            // go-catch button and status 3 adds the stop notice. Any other status leaves every
            // visibility as it was.
            switch (status) {
                case 1:
                    messageLayout.setVisibility(View.VISIBLE);
                    stopText.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    collectAllLayout.setVisibility(View.GONE);
                    gotoCatchLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    messageLayout.setVisibility(View.VISIBLE);
                    stopText.setVisibility(View.GONE);
                    if (rank > 0) {
                        gridView.setVisibility(View.GONE);
                        collectAllLayout.setVisibility(View.VISIBLE);
                        gotoCatchLayout.setVisibility(View.GONE);
                    } else {
                        gridView.setVisibility(View.VISIBLE);
                        collectAllLayout.setVisibility(View.GONE);
                        gotoCatchLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    messageLayout.setVisibility(View.VISIBLE);
                    if (rank > 0) {//有排名
                        stopText.setVisibility(View.GONE);
                        gridView.setVisibility(View.GONE);
                        collectAllLayout.setVisibility(View.VISIBLE);
                        gotoCatchLayout.setVisibility(View.GONE);
                    } else {//无排名
                        stopText.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        collectAllLayout.setVisibility(View.GONE);
                        gotoCatchLayout.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }
}
