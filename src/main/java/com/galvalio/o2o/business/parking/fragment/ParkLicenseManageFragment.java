/*
 * Fragment that lists the user's bound car licenses and lets the user pick one to unbind or open
 * the add-license screen. loadLicenseList sends the list request, and LicenseListCallback fills
 * the adapter, toggles the empty view and stores the license count. deleteLicense sends an unbind
 * request, and DeleteLicenseCallback reports the outcome and reloads. selectedLicense is the only
 * selection state: item clicks toggle it, updateSelection copies it into the items' select flags,
 * and updateButtons shows either the delete button or the add button from it. The host activity
 * must implement OnFragmentInteractionListener, which onAttach checks; it receives add-screen
 * requests and unbind notices.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.dialog.SingleBtnDialog;
import com.galvalio.o2o.business.parking.model.ParkBaseModel;
import com.galvalio.o2o.business.parking.model.ParkingLicenseListModel;
import com.galvalio.o2o.business.parking.mvc.adapter.ParkingLicenseListAdapter;
import com.galvalio.o2o.business.parking.request.BindLicenseRequestBuilder;
import com.galvalio.o2o.business.parking.request.LicenseListRequestBuilder;
import com.galvalio.o2o.business.parking.view.ParkingListEmptyView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 车牌管理页面
 */
public class ParkLicenseManageFragment extends ParkBaseTitleFragment {

    /**
     * 已保存的车牌列表
     */
    private ListView licenseListView;
    /**
     * Backs licenseListView; its items carry the select flags that updateSelection writes.
     */
    private ParkingLicenseListAdapter licenseAdapter;

    /**
     * Host activity, set in onAttach; the add listener and DeleteLicenseCallback call it.
     */
    OnFragmentInteractionListener interactionListener;
    /**
     * 操作车牌的按钮
     */
    private RelativeLayout addLicenseView;
    /**
     * Shown only while a license is selected; updateButtons and DeleteLicenseCallback set its
     * visibility.
     */
    private RelativeLayout deleteLicenseView;
    private Boolean needRefresh;

    // 当前选中的车牌
    ParkingLicenseListModel.DataBean selectedLicense = null;

    /**
     * Swipe container; a swipe turns its spinner on, and LicenseListCallback turns it off on every
     * result.
     */
    private BaseSwipeRefreshLayout refreshLayout;

    /**
     * Shown with an error text when the list load fails or returns a non-success status; its retry
     * reloads the list.
     */
    private ParkingListEmptyView emptyView;
    /**
     * Kept INVISIBLE from onViewCreated until a successful list load makes it visible.
     */
    private LinearLayout licenseLayout;

    /**
     * License count from the last successful non-empty load. Because it is static, every instance
     * shares it; exactly 3 hides the add button.
     */
    private static int licenseCount = 0;

    public ParkLicenseManageFragment() {
        // Required empty public constructor
    }

    // 供删除按钮的点击监听调用
    static void accessDeleteLicense(ParkLicenseManageFragment fragment, String carLicense) {
        fragment.deleteLicense(carLicense);
    }

    /**
     * @return A new instance of fragment ParkLicenseManageFragment.
     */
    public static ParkLicenseManageFragment newInstance() {
        return new ParkLicenseManageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getTitleRes() {
        return R.string.parking_licence_manager;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parking_license_manage_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here at attach time surfaces a wrong host at once instead of on the first add
        // click or unbind.
        if (context instanceof OnFragmentInteractionListener) {
            interactionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    public void setNeedRefresh(Boolean needRefresh) {
        // Any value, true or false, triggers a reload; the current selection is kept because
        // loadLicenseList does not clear it.
        this.needRefresh = needRefresh;
        loadLicenseList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        licenseLayout = (LinearLayout)view.findViewById(R.id.license_layout);
        // Stays hidden until LicenseListCallback gets a successful result.
        licenseLayout.setVisibility(View.INVISIBLE);
        initEmptyView(view);
        initRefreshLayout(view);
        // Must run last: initLicenseViews calls reload, and that callback uses refreshLayout and
        // emptyView, which the two calls above set.
        initLicenseViews(view);
    }

    /**
     * 初始化车牌管理页面
     * @param view
     */
    private void initLicenseViews(View view) {
        licenseListView = (ListView) view.findViewById(R.id.parking_license_list);
        licenseAdapter = new ParkingLicenseListAdapter(getActivity());
        licenseListView.setAdapter(licenseAdapter);
        // Tapping the selected license again clears the selection, and tapping another license
        // selects it. Either way, the item flags, the list and the buttons are refreshed in that
        // order.
        licenseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Each branch ends with onItemClickExit, pairing it with the onItemClickEnter
                // above.
                if (selectedLicense != null && selectedLicense.getCarLicense() == licenseAdapter.getItems().get(position).getCarLicense()) {
                    // 再次点击，取消选中状态的车牌
                    selectedLicense = null;
                    updateSelection(licenseAdapter.getItems());
                    licenseAdapter.notifyDataSetChanged();
                    updateButtons();
                    NBSEventTraceEngine.onItemClickExit();
                } else {
                    selectedLicense = licenseAdapter.getItems().get(position);
                    updateSelection(licenseAdapter.getItems());
                    licenseAdapter.notifyDataSetChanged();
                    updateButtons();
                    NBSEventTraceEngine.onItemClickExit();
                }
            }
        });

        // 删除车牌
        deleteLicenseView = (RelativeLayout) view.findViewById(R.id.delete_license_view);
        // The listener keeps this fragment to read selectedLicense and start the delete when
        // tapped.
        deleteLicenseView.setOnClickListener(new ParkLicenseManageFragment$2(this));

        // 添加车牌
        addLicenseView = (RelativeLayout)view.findViewById(R.id.add_license_view);
        addLicenseView.setOnClickListener(new ParkLicenseManageFragment$3(this));

        // First load of the list; it also sets the buttons to the no-selection state before data
        // arrives.
        reload();
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BaseSwipeRefreshLayout)view.findViewById(R.id.park_record_detail_scroll_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // A swipe clears the selection before reloading.
                ParkLicenseManageFragment.this.reload();
            }
        });
    }

    /**
     * Drops the selection and resets the buttons before requesting, so no selection carries over
     * into the new list.
     */
    private void reload() {
        selectedLicense = null;
        updateButtons();
        loadLicenseList();
    }

    // 删除车牌
    private void deleteLicense(String carLicense) {
        // The loading view stays up until DeleteLicenseCallback hides it.
        showLoadingView();
        BindLicenseRequestBuilder<ParkBaseModel> builder = new BindLicenseRequestBuilder<>();
        // 类型 2 表示解绑
        builder.setCarLicense(carLicense).setType(2)
                .setCallback(new DeleteLicenseCallback(this))
                .build().start();
    }

    /**
     * Handles the unbind response. A null model shows a network error and finishes the host
     * activity. A success shows a confirmation, clears the selection, notifies the host and
     * reloads. Any other status shows its message, in a dialog for 2064 and 2073 or as a toast
     * otherwise.
     */
    static class DeleteLicenseCallback extends ParkBaseCallback<ParkBaseModel, ParkLicenseManageFragment> {
        private DeleteLicenseCallback(ParkLicenseManageFragment mvcView) {
            super(mvcView);
        }

        @Override
        public void onLoadResult(ParkBaseModel model, ParkLicenseManageFragment mvcView) {
            // A result that arrives after the fragment is gone or detached is ignored, since every
            // branch touches views or the activity.
            if (mvcView != null && !mvcView.isDetached()) {
                mvcView.hideLoadingView();
                if (model == null) {
                    ParkToast.showToastRes(R.string.net_error);
                    if (mvcView.getActivity() != null && !mvcView.getActivity().isFinishing()) {
                        mvcView.getActivity().finish();
                    }
                } else if ( model.checkStatusCode()) {
                    ParkToast.showImageToast(R.drawable.park_right_icon, R.string.parking_setting_label_cancel_bind);
                    // 车牌删除后，刷新车牌列表
                    mvcView.selectedLicense = null;
                    // Hidden directly; reload then runs updateButtons with no selection, which
                    // also sets the add button from licenseCount.
                    mvcView.deleteLicenseView.setVisibility(View.GONE);
                    mvcView.interactionListener.onLicenseUnbound();
                    mvcView.reload();
                } else {
                    if(model.getStatus() == 2064 || model.getStatus() == 2073){
                        // showStatusMessage returns without a dialog when the message is empty or
                        // the activity is finishing.
                        mvcView.showStatusMessage(model.getMessage());

                    }else{
                        // Other failures that carry no message show nothing.
                        if (!TextUtils.isEmpty(model.getMessage())) {
                            ParkToast.showToast(model.getMessage());
                        }
                    }

                }
            }
        }
    }

    // 根据当前选中的车牌,修改车牌被选中的状态
    private void updateSelection(List<ParkingLicenseListModel.DataBean> licenses) {
        // A null list is left untouched.
        if (licenses != null) {
            // Clearing every flag first means a deselection leaves no item marked.
            for (int i = 0; i < licenses.size(); i++) {
                licenses.get(i).setSelect(false);
            }
            if (selectedLicense != null){
                for (int i = 0; i < licenses.size(); i++) {
                    // The loop stops at the first match, so at most one item ends up flagged.
                    if (selectedLicense.getCarLicense() == licenses.get(i).getCarLicense()){
                        licenses.get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    // 根据当前选中的车牌，调整按钮的样式
    private void updateButtons(){
        // With no selection, the add button shows unless licenseCount is 3, and delete is hidden.
        // With a selection, only delete shows. Example: two bound licenses and none selected gives
        // add VISIBLE and delete GONE.
        if (selectedLicense == null){
            if (licenseCount == 3){
                addLicenseView.setVisibility(View.GONE);
            }else {
                addLicenseView.setVisibility(View.VISIBLE);
            }
            deleteLicenseView.setVisibility(View.GONE);
        }else {
            addLicenseView.setVisibility(View.GONE);
            deleteLicenseView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获得用户已经绑定的车牌
     */
    private void loadLicenseList() {
        // Leaves selectedLicense alone; callers that need it cleared go through reload.
        LicenseListRequestBuilder<ParkingLicenseListModel> builder = new LicenseListRequestBuilder<>();
        builder.setCallback(new LicenseListCallback(this));
        builder.build().start();
    }

    /**
     * Turns the list response into screen state: a null model or a non-success status shows the
     * empty view with a message. An empty list shows the layout with only the add button. A
     * non-empty list fills the adapter and updates licenseCount and the add button.
     */
    static class LicenseListCallback extends ParkBaseCallback<ParkingLicenseListModel, ParkLicenseManageFragment> {
        public LicenseListCallback(ParkLicenseManageFragment mvcView) {
            super(mvcView);
        }

        @Override
        public void onLoadResult(ParkingLicenseListModel model, ParkLicenseManageFragment mvcView) {


            if (mvcView != null && !mvcView.isDetached()) {

                // The spinner is stopped on every result, failed or not.
                mvcView.refreshLayout.setRefreshing(false);

                if (model == null) {
                    mvcView.emptyView.show();
                    mvcView.emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                } else {
                    mvcView.emptyView.hide();
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        // An empty list hides the list view but shows the layout, so the add
                        // button stays reachable.
                        if (CollectionUtils.isEmpty(model.getData())){
                            mvcView.addLicenseView.setVisibility(View.VISIBLE);
                            mvcView.licenseLayout.setVisibility(View.VISIBLE);
                            mvcView.licenseListView.setVisibility(View.GONE);
                        }else {
                            mvcView.licenseListView.setVisibility(View.VISIBLE);
                            List<ParkingLicenseListModel.DataBean> mData = model.getData();
                            mvcView.licenseAdapter.setItems(mData);
                            // Stored in the static field; exactly 3 hides the add button, for
                            // example 3 items give GONE and 2 give VISIBLE.
                            ParkLicenseManageFragment.licenseCount = model.getData().size();
                            if (licenseCount == 3){
                                mvcView.addLicenseView.setVisibility(View.GONE);
                            }else {
                                mvcView.addLicenseView.setVisibility(View.VISIBLE);
                            }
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
                // A retry from the empty view reloads without clearing the selection, unlike a
                // swipe refresh.
                loadLicenseList();
            }
        });
    }

    /**
     * Shows a status message of the server in a one-button dialog; the button closes it.
     */
    void showStatusMessage(String message) {
        // Nothing is shown without an attached, non-finishing activity or with a null or empty
        // message.
        if (getActivity() == null || getActivity().isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        SingleBtnDialog dialog = new SingleBtnDialog();
        // The closer holds this same dialog, so its button can dismiss it.
        dialog.setContent(message).setOnDialogClickListener(new StatusDialogCloser(dialog));
        dialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Button handler for the status dialog; it dismisses only while the dialog reports isShowing,
     * so a repeated click does nothing.
     */
    static class StatusDialogCloser implements DialogClickListener {
        private final SingleBtnDialog dialog;

        StatusDialogCloser(SingleBtnDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onDialogButtonClick(View v) {
            if (dialog.isShowing()) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Shows the given fragment.
         *
         * @param fragment fragment of the class extended ParkBaseFragment
         */
        void showFragment(ParkBaseFragment fragment);

        /**
         * 车牌被解绑
         */
        void onLicenseUnbound();
    }
}
