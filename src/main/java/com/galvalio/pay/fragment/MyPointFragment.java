/*
 * Point summary screen that makes a single request for the first page of point records. From the
 * reply it shows the available point amount and at most the first five records, or shows an empty
 * view. Taps open the full record list in MyPointDetailActivity or a help page built from the
 * app's base URL.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.config.url.AppUrls;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.MyPointDetailActivity;
import com.galvalio.pay.model.PointModel;
import com.galvalio.pay.mvc.adapter.PointDetailAdapter;
import com.galvalio.pay.sub.point.request.PointListRequest;
import com.galvalio.pay.view.MyListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.thememanager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The list fragment which show the content of my point.
 * 
 */
public class MyPointFragment extends AsyncLoadFragment {
    private MyListView listView;
    private PointDetailAdapter adapter; //用于listView显示所需要的的适配器
    private TextView pointsText; //用于显示当前积分数目

    /**
     * ListView的空状态布局
     */
    private LinearLayout emptyView;

    private View pointsContainer;
    /**
     * Appended to AppUrls.getBaseUrl() to form the help page address.
     */
    private final String helpPath = "/app/onecard/helpjf";

    /**
     * Never changes in this class, so only page 1 is ever requested.
     */
    private int pageIndex = 1;


    @Override
    protected void onStartLoading() {
        showLoadingView();
        PointListRequest request = new PointListRequest();
        request.setPageIndex(pageIndex).enqueue(new ResponseListener<PointModel>() {
            @Override
            public void onResponse(PointModel pointModel) {
                // The reply may arrive after the fragment is detached; it is dropped then, before
                // any view is touched.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null reply, a failed status or missing data all lead to the empty view, the
                // same as an empty list.
                if (pointModel != null && ResponseUtils.isSuccess(pointModel.getStatus()) && pointModel.getData() != null) {
                    if (pointModel.getData().getAccountInfo() != null) {
                        pointsText.setText(String.format("",
                                pointModel.getData().getAccountInfo().getAvailAmount()));//显示积分
                    }else {
                        // Without account info the points text is cleared, while the list below
                        // can still be filled.
                        pointsText.setText("");
                    }

                    if (!CollectionUtils.isEmpty(pointModel.getData().getList())) {//当获得积分消费明细列表不为空的时候
                        // The adapter receives at most five records; the full list is reached
                        // through the detail link.
                        adapter.setDetails(getRecentPoints(pointModel));
                    } else {//当获得积分消费明细列表为空的时候
                        showEmptyView();
                    }
                } else {//当整个请求出现错误的时候
                    showEmptyView();
                }
            }
        });
        // The listener is attached in the enqueue call above, before this starts the task.
        request.newTask().start();//开始执行该请求
    }

    /**
     * 仅取最近五条数据
     *
     * @param pointModel 服务器返回数据
     * @return 处理完成后的list
     */
    private List<PointModel.PointDetail> getRecentPoints(PointModel pointModel) {
        // With eight records a new list holds the items at positions 0 to 4; with five or fewer,
        // the reply's own list is returned unchanged.
        List<PointModel.PointDetail> temp;
        if (pointModel.getData().getList().size() > 5) {
            temp = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                temp.add(i, pointModel.getData().getList().get(i));
            }
        } else {
            temp = pointModel.getData().getList();
        }
        return temp;
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        // Only shows the empty layout; nothing in this class hides it again.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        listView = (MyListView) rootView.findViewById(R.id.common_fragment_listview);
        emptyView = (LinearLayout) rootView.findViewById(R.id.empty);
        ((RelativeLayout) rootView.findViewById(R.id.rl_my_point_detail)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Opens the full, paged record list.
                MyPointDetailActivity.start(getActivity());
            }
        });
        pointsText = (TextView) rootView.findViewById(R.id.tv_feifanpoint);
        ((ImageView) rootView.findViewById(R.id.iv_help)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                H5Activity.launch(getActivity(), AppUrls.getBaseUrl() + helpPath);
            }
        });

        // Starts with no details; onStartLoading fills it once the reply arrives.
        adapter = new PointDetailAdapter();
        listView.setAdapter(adapter);

        /*初始化界面成员变量pointsContainer*/
        pointsContainer = rootView.findViewById(R.id.my_point);
        // The header background comes from ThemeManager, so the current theme decides its
        // drawable.
        pointsContainer.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.bg_blue));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.point_fragment;
    }
}
