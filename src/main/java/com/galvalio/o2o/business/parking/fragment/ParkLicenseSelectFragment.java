/*
 * Fragment that lets the user pick one of their bound car licenses and reports the choice to the
 * host activity. onViewCreated builds the adapter's selection listener first, then the empty view,
 * the refresh layout and the list, and the list setup starts the first load.
 * LicenseSelectListCallback fills the adapter or, when no license is bound, pops this fragment and
 * asks the host to show the add-license screen. Picking a license or clearing the selection both
 * pop the back stack and notify the host through OnLicenseSelectListener, which onAttach requires.
 * The back key and close requests finish the whole activity.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.model.ParkingLicenseListModel;
import com.galvalio.o2o.business.parking.mvc.adapter.ParkingLicenseListSelectAdapter;
import com.galvalio.o2o.business.parking.request.LicenseListRequestBuilder;
import com.galvalio.o2o.business.parking.view.ParkingListEmptyView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 选择车牌界面
 */
public class ParkLicenseSelectFragment extends ParkBaseTitleFragment {
    private ListView licenseListView;
    /**
     * Receives adapterListener at construction, so its selection events reach this fragment.
     */
    private ParkingLicenseListSelectAdapter licenseAdapter;
    private BaseSwipeRefreshLayout refreshLayout;

    private ParkingListEmptyView emptyView;
    private LinearLayout licenseLayout;

    /**
     * Host activity, set in onAttach; the selection callbacks and the empty-list redirect call it.
     */
    private OnLicenseSelectListener interactionListener;

    /**
     * Must be built before initLicenseList, which passes it to the adapter constructor; built
     * later, the adapter would receive null.
     */
    ParkingLicenseListSelectAdapter.OnSelectListener adapterListener;

    public ParkLicenseSelectFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getTitleRes() {
        return R.string.parking;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parking_license_select_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLicenseSelectListener) {
            interactionListener = (OnLicenseSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        licenseLayout = (LinearLayout)view.findViewById(R.id.license_layout);
        // Stays hidden until a successful non-empty load makes it visible.
        licenseLayout.setVisibility(View.INVISIBLE);
        adapterListener = new ParkingLicenseListSelectAdapter.OnSelectListener(){
            @Override
            public void onSelected(String licenseId, List<String> data) {
                // Pops this fragment before notifying the host; onSelectionCleared uses the
                // opposite order, notifying first.
                getFragmentManager().popBackStack();
                interactionListener.onLicenseSelected(licenseId, data);
            }

            @Override
            public void onSelectionCleared() {
                // 返回到上级页面
                interactionListener.onSelectCancelled();
                getFragmentManager().popBackStack();
            }
        };
        initEmptyView(view);
        initRefreshLayout(view);
        // Runs last because it starts the load, whose callback uses refreshLayout and emptyView.
        initLicenseList(view);
    }

    private void initLicenseList(View view) {
        licenseListView = (ListView) view.findViewById(R.id.parking_license_list);
        licenseAdapter = new ParkingLicenseListSelectAdapter(getActivity(), adapterListener);
        licenseListView.setAdapter(licenseAdapter);
        loadLicenseList();
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BaseSwipeRefreshLayout)view.findViewById(R.id.park_record_detail_scroll_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe turns the spinner on; LicenseSelectListCallback turns it off on any
                // result.
                refreshLayout.setRefreshing(true);
                loadLicenseList();
            }
        });
    }

    /**
     * 获得用户已经绑定的车牌
     */
    private void loadLicenseList() {
        LicenseListRequestBuilder<ParkingLicenseListModel> builder = new LicenseListRequestBuilder<>();
        builder.setCallback(new LicenseSelectListCallback(this));
        builder.build().start();
    }

    /**
     * Turns the list response into screen state. A null model or a non-success status shows the
     * empty view with a message. An empty list leaves this screen for the add screen. A non-empty
     * list fills the adapter and shows the layout.
     */
    static class LicenseSelectListCallback extends ParkBaseCallback<ParkingLicenseListModel, ParkLicenseSelectFragment> {
        public LicenseSelectListCallback(ParkLicenseSelectFragment mvcView) {
            super(mvcView);
        }
        @Override
        public void onLoadResult(ParkingLicenseListModel model, ParkLicenseSelectFragment mvcView) {
            if (mvcView != null && !mvcView.isDetached()) {
                // The spinner stops on every result, failed or not.
                mvcView.refreshLayout.setRefreshing(false);
                if (model == null) {
                    mvcView.emptyView.show();
                    mvcView.emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                } else {
                    mvcView.emptyView.hide();
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        if (CollectionUtils.isEmpty(model.getData())){
                            // 当没有绑定车牌的时候，重定向到添加车牌界面
                            mvcView.getFragmentManager().popBackStack();
                            // The host receives a fresh add fragment each time the list comes back
                            // empty.
                            mvcView.interactionListener.showFragment(ParkAddLicenseFragment.newInstance());
                        }else {
                            List<ParkingLicenseListModel.DataBean> data = model.getData();
                            mvcView.licenseAdapter.setItems(data);
                            // The same list goes to the adapter twice, as rows and as the car
                            // licenses it reports on selection.
                            mvcView.licenseAdapter.setCarLicenses(data);
                            mvcView.licenseLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success status shows the server message in the empty view.
                        mvcView.emptyView.show();
                        mvcView.emptyView.setEmptyText(model.getMessage());
                    }
                }
            }
        }
    }

    private void initEmptyView(View view) {
        emptyView = (ParkingListEmptyView) view.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty view repeats the same request as a swipe.
                loadLicenseList();
            }
        });
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Back finishes the whole activity instead of popping this fragment, and every key, back
        // or not, is reported as handled by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
        }

        return true;
    }

    @Override
    public void onCloseRequested() {
        // A close request also ends the whole activity, not just this screen.
        getActivity().finish();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnLicenseSelectListener {
        /**
         * Shows the given fragment.
         *
         * @param fragment fragment of the class extended ParkBaseFragment
         */
        void showFragment(ParkBaseFragment fragment);

        /**
         * 已经选定车牌
         * @param carLicense 选定的车牌ID
         * @param data    当前车牌列表
         */
        void onLicenseSelected(String carLicense, List<String> data);

        /**
         * 取消车牌的选择，退出车牌选择页面
         */
        void onSelectCancelled();
    }
}
