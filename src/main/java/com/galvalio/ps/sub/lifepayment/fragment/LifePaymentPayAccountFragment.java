/*
 * Shows a user's family groups as horizontal tabs and the selected group's bills as a vertical
 * list. The bill list also carries an address header, an add-account footer and an advertising
 * footer. After the views are built, onStartLoading fetches the groups, picks one to select and
 * copies its bills into the list the bill adapter shows. Adding an account goes through a lazily
 * created dialog that may first query whether the chosen city is supported. Deleting a bill,
 * family-state bus events and the static reload flag each lead back to a reload or a list refresh.
 */
package com.galvalio.ps.sub.lifepayment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.view.MyCardAdvertiseView;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.HeaderFooterAdapter;
import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.dialog.AddAccountDialog;
import com.galvalio.ps.sub.lifepayment.dialog.DeleteAccountDialog;
import com.galvalio.ps.sub.lifepayment.dialog.EditOrDeleteAccountDialog;
import com.galvalio.ps.sub.lifepayment.model.AdvertiseDocModel;
import com.galvalio.ps.sub.lifepayment.model.CityBusinessSupportStatusModel;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.galvalio.ps.sub.lifepayment.model.FamilyStateModel;
import com.galvalio.ps.sub.lifepayment.mvc.adapter.BillListAdapter;
import com.galvalio.ps.sub.lifepayment.mvc.adapter.FamilyTabAdapter;
import com.galvalio.ps.sub.lifepayment.navigation.LifePaymentNavigator;
import com.galvalio.ps.sub.lifepayment.request.CitySupportStatusRequest;
import com.galvalio.ps.sub.lifepayment.request.FamilyGroupBillListRequest;
import com.galvalio.ps.sub.lifepayment.request.UserAccountRequest;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentUrls;
import com.galvalio.ps.sub.lifepayment.views.AutoScrollAdvertiseView;
import com.galvalio.ps.sub.lifepayment.views.LifePaymentRightTitleView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class LifePaymentPayAccountFragment extends FFBaseAsyncFragment {

    private RecyclerView familyContainer;
    private LinearLayout addressLayout;
    private LinearLayout addAccountLayout;
    private ImageView addFamilyImage;
    private RecyclerView billRecyclerView;

    private AutoScrollAdvertiseView noticeView;
    private TextView addressTextView;
    private TextView remarkTextView;

    private FamilyTabAdapter familyAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private BillListAdapter billAdapter;

    private ViewGroup headerView;
    private ViewGroup footerView;

    /**
     * Adapter-backed copy of currentGroup's bills, refilled by selectGroup; because it is a
     * separate list, a deletion must be removed from both this list and currentGroup's own list.
     */
    private ArrayList<FamilyGroupBillListModel.FamilyBillModel> billList = new ArrayList<>();
    /**
     * Stays null until the first successful load; after that it holds the response's data list
     * itself, cast to ArrayList.
     */
    private ArrayList<FamilyGroupBillListModel.Data> familyGroups;
    /**
     * Set by selectGroup and cleared to null on a DELETE family event, so the next selection falls
     * back to the first group that has bills.
     */
    FamilyGroupBillListModel.Data currentGroup;
    /**
     * Built on the first add-account click and reused for every later click.
     */
    AddAccountDialog cityDialog;
    /**
     * Static, so it is shared by every instance; onResume resets it and reloads the groups when it
     * is true.
     */
    public static boolean needReload = false;

    /**
     * Group id taken from an ADD family event; findSelectedGroupIndex clears it once a loaded
     * group matches it.
     */
    private String pendingGroupId;

    /**
     * City the fragment currently targets: seeded from PlazaManager when the dialog is created and
     * replaced by the city-picker result; checkCityChange compares it with the dialog's city name.
     */
    String cityName;
    String cityId;
    LifePaymentRightTitleView rightTitleView;

    /**
     * Also used as the empty view's retry action, so a retry reloads both the notice advertising
     * and the groups.
     */
    @Override
    protected void onStartLoading() {
        noticeView.loadAdvertise(1);
        loadFamilyGroups();
    }

    /**
     * Header and footer must be inflated before bindClickListeners, because the address and
     * add-account layouts it wires up live inside them.
     */
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        initViews(rootView);
        initHeaderView();
        initFooterView();
        initRightTitle();
        bindClickListeners();
        initFamilyList();

        observeFamilyState();
    }

    private void initRightTitle(){
        rightTitleView = LifePaymentRightTitleView.inflate(getActivity());
        rightTitleView.showRecordButton();

        setRightTitleView(rightTitleView);

    }
    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            needReload = false;
            loadFamilyGroups();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pay_account_fragment;
    }

    private void initViews(View rootView) {
        noticeView = (AutoScrollAdvertiseView) rootView.findViewById(R.id.astv_notice);

        familyContainer = (RecyclerView) rootView.findViewById(R.id.family_container);
        addFamilyImage = (ImageView) rootView.findViewById(R.id.add_family_img);

        billRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billRecyclerView.setLayoutManager(layoutManager);
        // Notice clicks are only reported to stats here; no navigation happens.
        noticeView.setOnAdvertiseClickListener(new AutoScrollAdvertiseView.OnAdvertiseClickListener() {
            @Override
            public void onClick(View view, AdvertiseDocModel.Data model) {
                LifePaymentStats.reportNoticeClick();
            }
        });
    }

    private void initHeaderView() {
        // Inflated with a null parent so the HeaderFooterAdapter can attach it later in
        // refreshBillList.
        headerView = (ViewGroup) View.inflate(getContext(), R.layout.life_payment_account_header_layout, null);
        addressTextView = (TextView) headerView.findViewById(R.id.family_address_tv);
        remarkTextView = (TextView) headerView.findViewById(R.id.family_remark_tv);
        addressLayout = (LinearLayout) headerView.findViewById(R.id.family_address_ll);
    }

    private void initFooterView() {
        footerView = (ViewGroup) View.inflate(getContext(), R.layout.life_payment_account_foot_layout, null);
        addAccountLayout = (LinearLayout) footerView.findViewById(R.id.lL_add_account);
    }

    private void bindClickListeners() {
        addAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city name and id are read from PlazaManager only when the dialog is first
                // built; later changes come only from onActivityResult.
                if (cityDialog == null) {
                    cityDialog = new AddAccountDialog(getContext());
                    cityDialog.setActivity(LifePaymentPayAccountFragment.this);
                    cityName = PlazaManager.getInstance().getCurrentCityName();
                    cityId = PlazaManager.getInstance().getCurrentCityId();
                }
                // Before each check, the current group's id goes into setAccountNo and its name
                // into setCityId.
                cityDialog.setAccountNo(currentGroup.getGroupId());
                cityDialog.setCityId(currentGroup.getGroupName());
                checkCityChange();

                LifePaymentStats.reportBillAccount();
            }
        });
        addFamilyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null group is passed here, while the address click below passes currentGroup.
                LifePaymentNavigator.launchAddFamily(getActivity(), null);

                LifePaymentStats.reportFirstPageAddFamilyClick();
            }
        });
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LifePaymentNavigator.launchAddFamily(getActivity(), currentGroup);
            }
        });
    }

    private void initFamilyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        familyContainer.setLayoutManager(layoutManager);

        familyAdapter = new FamilyTabAdapter(getContext());
        familyContainer.setAdapter(familyAdapter);

        familyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FamilyGroupBillListModel.Data>() {
            @Override
            public void onItemClick(View v, FamilyGroupBillListModel.Data model, int position) {
                selectGroup(position);
            }
        });
    }

    /**
     * Created hidden, with a 10dp bottom margin and the life-payment resource alias.
     */
    private View createAdvertiseView() {
        MyCardAdvertiseView view = new MyCardAdvertiseView(getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        view.setLayoutParams(params);
        view.setVisibility(View.GONE);
        view.setResourceAlias(getString(R.string.advertise_alias_lifepayment_type));
        return view;
    }

    /**
     * The first call builds the bill adapter, its click handlers and the header/footer wrapper,
     * and attaches it; later calls only hand over billList again and notify the wrapper.
     */
    private void refreshBillList() {
        if (wrapperAdapter == null) {
            billAdapter = new BillListAdapter(getContext());
            billAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FamilyGroupBillListModel.FamilyBillModel>() {
                @Override
                public void onItemClick(View v, FamilyGroupBillListModel.FamilyBillModel model, int position) {
                    // The bill type is stored as a string and is parsed to an int for the URL
                    // builder.
                    openBillPayPage(model.getBillKey(), model.getOrgCode(),
                            Integer.valueOf(model.getBillType()), model.getOwnCityId(), model.getGroupId());
                }
            });
            billAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<FamilyGroupBillListModel.FamilyBillModel>() {
                @Override
                public void onItemLongClick(View v, FamilyGroupBillListModel.FamilyBillModel model, int position) {
                    showBillOptions(model);
                }
            });

            wrapperAdapter = new HeaderFooterAdapter(billAdapter);
            wrapperAdapter.addHeaderView(headerView);
            wrapperAdapter.addFooterView(footerView);
            wrapperAdapter.addFooterView(createAdvertiseView());
            billRecyclerView.setAdapter(wrapperAdapter);
        }
        billAdapter.setItems(billList);
        // The wrapper is notified rather than billAdapter, so header and footer positions stay
        // consistent.
        wrapperAdapter.notifyDataSetChanged();
    }

    private void showGroupAddress(FamilyGroupBillListModel.Data group) {
        // When both address and remark are empty, only a city line is shown. For example, a group
        // with no address, no remark and an empty city name shows PlazaManager's current city
        // name.
        if (TextUtils.isEmpty(group.getAddress()) && TextUtils.isEmpty(group.getRemark())) {
            addressTextView.setText(TextUtils.isEmpty(group.getCityName())
                    ? PlazaManager.getInstance().getCurrentCityName() : group.getCityName());
            remarkTextView.setVisibility(View.GONE);
            addressTextView.setVisibility(View.VISIBLE);
        } else {
            addressTextView.setText(group.getAddress());
            remarkTextView.setText(group.getRemark());
            remarkTextView.setVisibility(View.VISIBLE);
            addressTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Chooses one of three paths. If the dialog has no city yet, the status is queried with a
     * loading view. If the dialog's city differs from cityName, for example "A" against a picked
     * "B", it is queried without one. If the names match, the dialog is shown directly.
     */
    final void checkCityChange() {
        if (cityDialog != null) {
            if (TextUtils.isEmpty(cityDialog.getCityName())) {
                requestCityStatus(true);
            } else if (!TextUtils.equals(cityDialog.getCityName(), cityName)) {
                requestCityStatus(false);
            } else {
                cityDialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1000 with RESULT_OK and non-null data changes the city; any other
        // result is ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        // result of the city selection
        if (requestCode == 1000
                && resultCode == Activity.RESULT_OK && data != null) {
            cityName = data.getStringExtra("CITY_NAME");
            cityId = data.getStringExtra("CITY_ID");
            checkCityChange();
        }
    }

    /**
     * isInitStatus only controls whether a loading view is shown; dismissLoadingView runs on both
     * success and error either way.
     */
    private void requestCityStatus(boolean isInitStatus) {
        if (isInitStatus) {
            showLoadingView();
        }
        final CitySupportStatusRequest request = new CitySupportStatusRequest();
        request.setOwnCityId(cityId);
        request.buildObservable().compose(bindToLifecycle()).subscribe(new SimpleObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                CityBusinessSupportStatusModel model = (CityBusinessSupportStatusModel) o;
                handleCityStatus(model);
            }

            // The fragment's city is copied into the dialog before showing it, so the next
            // checkCityChange with an unchanged city finds equal names and skips the request.
            public void handleCityStatus(@NonNull CityBusinessSupportStatusModel model) {
                dismissLoadingView();
                if (cityDialog != null) {
                    cityDialog.setCityName(cityName);
                    cityDialog.setUserId(cityId);
                    if (model.isSuccess() && model.getData() != null) {
                        cityDialog.showPaymentStatus(model.getData());
                    } else {
                        // The cast picks the Data overload of showPaymentStatus for the null
                        // argument; the dialog is still shown when the request reports failure.
                        cityDialog.showPaymentStatus((CityBusinessSupportStatusModel.Data) null);
                    }
                    cityDialog.show();
                }
            }

            // On a network error only a toast appears; the dialog is not shown.
            @Override
            public void onError(@NonNull Throwable e) {
                dismissLoadingView();
                ToastUtils2.show(R.string.network_default_error);
            }
        });
    }

    private void openBillPayPage(String billKey, String orgCode, int type, String city, String groupId) {
        // LifePaymentUrls builds the page URL from the bill's key, org code, type, city and group,
        // and the common service opens it.
        final String billUrl = LifePaymentUrls.buildBillKeyUrl(billKey, orgCode, type, city, groupId);
        ServiceProvider.getCommonService()
                .with(getContext())
                .setUrl(billUrl)
                .start();
    }

    /**
     * Reached by a long press on a bill; a null model shows nothing.
     */
    private void showBillOptions(final FamilyGroupBillListModel.FamilyBillModel model) {
        if (model != null) {
            final EditOrDeleteAccountDialog dialog = new EditOrDeleteAccountDialog(getActivity());
            dialog.setListener(new EditOrDeleteAccountDialog.OnEditOrDeleteListener() {
                @Override
                public void onEdit() {
                    dialog.dismiss();

                    // For editing, the bill is tagged with the current group's name and receives
                    // bill-free copies of every group, made by createSelfWithoutBills.
                    model.setGroupName(currentGroup.getGroupName());
                    ArrayList<FamilyGroupBillListModel.Data> groups =
                            new ArrayList<>(familyGroups.size());
                    for (FamilyGroupBillListModel.Data group : familyGroups) {
                        groups.add(group.createSelfWithoutBills());
                    }
                    LifePaymentNavigator.launchBillQuery(getContext(), model, groups);
                }

                @Override
                public void onDelete() {
                    dialog.dismiss();
                    // The options dialog is dismissed first, then a separate confirmation dialog
                    // asks before anything is deleted.
                    confirmDeleteBill(model);
                }
            });
            dialog.show();
        }
    }

    private void confirmDeleteBill(final FamilyGroupBillListModel.FamilyBillModel model) {
        final DeleteAccountDialog dialog = new DeleteAccountDialog(getActivity());
        dialog.setMessage(getString(R.string.life_payment_delete_account_dialog_msg))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request starts before the confirmation dialog closes; the result
                        // comes back asynchronously.
                        deleteBill(model);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    final void deleteBill(final FamilyGroupBillListModel.FamilyBillModel model) {
        UserAccountRequest request = new UserAccountRequest();
        request.setBillKey(model.getBillKey());
        request.setCity(model.getOwnCityId());
        request.setOrgCode(model.getOrgCode());
        // RxLoadings shows and hides the loading state around the request, and bindToLifecycle
        // ties the subscription to the fragment's lifecycle.
        request.buildObservable()
                .compose(RxLoadings.handleLoading(LifePaymentPayAccountFragment.this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleDeleteResult((Response) o);
                    }

                    public void handleDeleteResult(@NonNull Response response) {
                        // On success the bill is removed by equality from both lists; nothing is
                        // reloaded from the server.
                        if (response.isSuccess()) {
                            billList.remove(model);
                            currentGroup.getBillList().remove(model);
                            wrapperAdapter.notifyDataSetChanged();
                        } else {
                            // A failed delete leaves both lists untouched and only shows the
                            // server message.
                            ToastUtils2.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(getString(R.string.network_default_error));
                    }
                });
    }

    private void loadFamilyGroups() {
        new FamilyGroupBillListRequest().buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                FamilyGroupBillListModel model = (FamilyGroupBillListModel) o;
                handleGroupList(model);
            }

            public void handleGroupList(@NonNull FamilyGroupBillListModel model) {
                // A success with a non-empty list shows the content. A success with a null or
                // empty list shows the query-failed empty view, and a failed response shows the
                // server message.
                if (model.isSuccess()) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        mContentView.setVisibility(View.VISIBLE);
                        familyGroups = (ArrayList<FamilyGroupBillListModel.Data>) model.getData();
                        familyAdapter.setItems(familyGroups);

                        // The selection is restored through findSelectedGroupIndex, so a reload
                        // keeps or moves the chosen tab instead of resetting it to the first.
                        selectGroup(findSelectedGroupIndex());
                        // The add-family button hides at five or more groups, for example 5 groups
                        // hides it and 4 shows it.
                        if (familyGroups.size() >= 5) {
                            addFamilyImage.setVisibility(View.GONE);
                        } else {
                            addFamilyImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showEmptyView(getString(R.string.life_payment_query_fail));
                    }
                } else {
                    showEmptyView(model.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any network error replaces the content with the no-network empty view, which
                // offers a retry.
                showEmptyView(getString(R.string.base_default_no_network_message));
            }
        });
    }

    /**
     * Does nothing while familyGroups is null or empty. Otherwise the position comes from
     * findSelectedGroupIndex or a tab click and indexes familyGroups directly.
     */
    private void selectGroup(int position) {
        if (!CollectionUtils.isEmpty(familyGroups)) {
            currentGroup = familyGroups.get(position);
            billList.clear();
            if (!CollectionUtils.isEmpty(currentGroup.getBillList())) {
                billList.addAll(currentGroup.getBillList());
            }
            showGroupAddress(currentGroup);
            refreshBillList();
            familyAdapter.setSelectedPosition(position);
        }
    }


    /**
     * Priority order is: a match for pendingGroupId, else a match for currentGroup's id, else the
     * first group with bills, else 0. For example, with groups [g1 without bills, g2 with bills]
     * and nothing pending or current, it returns 1. A pendingGroupId that matches no group yields
     * 0 and stays set.
     */
    private int findSelectedGroupIndex() {
        if (!CollectionUtils.isEmpty(familyGroups)) {
            for (int i = 0; i < familyGroups.size(); i++) {
                if (!TextUtils.isEmpty(pendingGroupId)) {
                    if (TextUtils.equals(familyGroups.get(i).getGroupId(), pendingGroupId)) {
                        pendingGroupId = null;
                        return i;
                    }
                } else if (currentGroup != null) {
                    if (TextUtils.equals(familyGroups.get(i).getGroupId(), currentGroup.getGroupId())) {
                        return i;
                    }
                } else {
                    if (!CollectionUtils.isEmpty(familyGroups.get(i).getBillList())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * DELETE clears currentGroup and ADD records the new group's id from model.name. Every event,
     * these two or any other state, triggers a full reload.
     */
    public void observeFamilyState() {
        ServiceProvider.getRxBus().getFamilyStateBus().toObservable().compose(bindToLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        FamilyStateModel model = (FamilyStateModel) o;
                        handleState(model);
                    }

                    public void handleState(@NonNull FamilyStateModel model) throws Exception {
                        if (model.state == FamilyStateModel.State.DELETE) {
                            currentGroup = null;
                        } else if (model.state == FamilyStateModel.State.ADD) {
                            pendingGroupId = model.name;
                        }
                        loadFamilyGroups();
                    }
                });
    }

    /**
     * The empty view takes over mContentView; loadFamilyGroups makes it visible again after a
     * non-empty success.
     */
    private void showEmptyView(String tips) {
        EmptyTipsHelper.showEmpty(mContentView, tips, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                onStartLoading();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the notice view's flipper when the view hierarchy goes away.
        noticeView.releaseFlipper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
