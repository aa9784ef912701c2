/*
 * Shows chat room search results. The list pages through ApiClient.searchChatRoom using whatever
 * text is in the search box when each page is fetched. onInflated gets the input method manager
 * and wires the back and search buttons. The search button rejects blank text, then hides the
 * keyboard, shows loading tips and refreshes. An empty result inflates a custom empty view half a
 * second later.
 */
package com.galvalio.o2o.business.fvchart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.fvchart.model.FVChatRoomItemModel;
import com.galvalio.o2o.business.fvchart.model.FVChatRoomListModel;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 聊天室搜索结果显示
 *
 */
public class FVChatRoomSearchFragment extends AsyncLoadListFragment<FVChatRoomItemModel> {

    /**
     * Read by fetchPage on every page request, so its text defines the query for each page.
     */
    private EditText searchEdit;
    private TextView searchButton;
    /**
     * Obtained in onInflated before the views are wired, and used only to hide the keyboard when a
     * search starts.
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected DataLoader<FVChatRoomItemModel> createDataLoader() {
        return new DataLoader<FVChatRoomItemModel>() {

            /**
             * 进行实际的网络请求
             */
            @Override
            protected List<FVChatRoomItemModel> fetchPage(int pageSize, int pageIndex) {
                // The query text is read at fetch time; for example page 1 with pageSize 20
                // searches from offset 20 with the current box contents.
                FVChatRoomListModel listDataModel = ApiClient.searchChatRoom(pageIndex * pageSize, pageSize, searchEdit.getText().toString());
                List<FVChatRoomItemModel> returnList;

                // A null or failed response gives an empty list; a null data field gives an empty
                // list on any page.
                if (listDataModel != null && ResponseUtils.isSuccess(listDataModel.getStatus())) {
                    if (listDataModel.getData() == null) {
                        returnList = new ArrayList<>();
                    } else if (CollectionUtils.isEmpty(listDataModel.getData())) {
                        // An empty first page returns one default-constructed item so it is not
                        // empty; an empty later page returns an empty list.
                        if (pageIndex == getStartPage()) {
                            returnList = new ArrayList<>();
                            returnList.add(new FVChatRoomItemModel());
                        } else {
                            returnList = new ArrayList<>();
                        }
                    } else {
                        returnList = listDataModel.getData();
                    }
                } else {
                    returnList = new ArrayList<>();
                }
                return returnList;
            }
        };
    }

    @Override
    protected void onPrepareLoading() {

    }

    protected void initView(View contentView) {

    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new com.galvalio.o2o.business.fvchart.adapter.FVChatRoomSearchAdapter();
    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Fetched before initViews so the search click handler can use it.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();
    }

    private void initViews() {
        searchEdit = (EditText) mContentView.findViewById(R.id.fvchat_search_edit);
        // 返回按钮
        mContentView.findViewById(R.id.fvchat_search_left_btn).setOnClickListener(new View.OnClickListener() {

            // Each listener builds its own static part once, in its initializer.
            private final JoinPoint.StaticPart onClickStaticPart;

            {
                Factory factory = new Factory("FVChatRoomSearchFragment.java", getClass());
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"),
                        97);
            }

            private void handleClick() {
                getActivity().finish();
            }

            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // 点击统计
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                StatTracker.aspectOf().beforeClick(joinPoint);
                handleClick();
            }

        });
        searchButton = (TextView) mContentView.findViewById(R.id.fvchat_search_search);
        // 调用搜索
        searchButton.setOnClickListener(new View.OnClickListener() {

            private final JoinPoint.StaticPart onClickStaticPart;

            {
                Factory factory = new Factory("FVChatRoomSearchFragment.java", getClass());
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"),
                        106);
            }

            private void handleClick() {
                String searchString = searchEdit.getText().toString();
                // Text made only of spaces counts as empty; for example "   " trims to length 0
                // and shows the empty-room-id tip.
                if (searchString == null || searchString.trim().length() <= 0 || searchString.length() <= 0) {

                    ToastUtils2.show(R.string.fvchat_search_roomid_empty_tips);
                } else {

                    // The keyboard is hidden before the loading tips appear, so it does not cover
                    // the results.
                    if (inputMethodManager != null && searchEdit != null)
                        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    // The loading tips go on mRefreshView, then refreshData starts the search from
                    // the first page.
                    TipsHelper.showTips(mRefreshView, TipsType.LOADING);
                    refreshData();
                }
            }

            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // 点击统计
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                StatTracker.aspectOf().beforeClick(joinPoint);
                handleClick();
            }

        });

    }

    @Override
    protected void showEmptyView() {
        // The Handler is bound to the calling thread's looper, and the empty view is built after a
        // 500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TipsHelper.showTips(mRefreshView, new TipsType[]{});
                // The empty layout is inflated without a parent, added to the list view's parent,
                // and then registered as the list's empty view.
                View emptyView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.fvchat_search_empty_tips, null);
                ((ViewGroup) getListView().getParent()).addView(emptyView);
                getListView().setEmptyView(emptyView);
            }
        }, 500);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fvchat_room_search_layout;
    }

}
