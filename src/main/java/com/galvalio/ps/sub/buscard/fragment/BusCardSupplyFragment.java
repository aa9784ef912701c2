/*
 * Lists pending supply recharge orders for one bound card and launches the deal screen for the
 * order the user taps. onCreate reads the card, seid, card number and device name from the
 * arguments written by createArguments. The order list is re-requested on every resume and rebuilt
 * from scratch. In parallel, onStartLoading listens on the rx bus and keeps the latest
 * BusCardResult. Once that result is held, an empty order list closes the activity instead of only
 * showing the empty tips.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.ShanghaiSupplyRechargeModel;
import com.galvalio.ps.sub.buscard.mvc.adapter.SupplyRechargeAdapter;
import com.galvalio.ps.sub.buscard.request.SupplyRechargeRequest;
import com.mirero.base.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;

public class BusCardSupplyFragment extends FFBaseAsyncFragment {

    private RecyclerView orderList;

    private TextView servicePhone;

    private LinearLayout supplyTips;

    private SupplyRechargeAdapter orderAdapter;

    /**
     * The seid is sent as both the seid and the user name of the supply request, and it becomes
     * the mide id of the order built on item click.
     */
    private String seid;

    private BoundCitizenCardListModel.Data cardData;

    private String cardNo;

    private String deviceName;

    private LinearLayout parentLayout;

    /**
     * This is set only by the rx bus observer. When it is non-null, an empty order list finishes
     * the activity.
     */
    private BusCardResult userAccount;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match those written by createArguments; a missing key leaves the
            // field null.
            seid = bundle.getString("seid");
            cardNo = bundle.getString("cardno");
            deviceName = bundle.getString("devicename");
            cardData = (BoundCitizenCardListModel.Data) bundle.getSerializable("data");
        }
    }

    public static Bundle createArguments(BoundCitizenCardListModel.Data data, String seid, String devicename, String cardno) {
        Bundle bundle = new Bundle();
        bundle.putString("seid", seid);
        bundle.putString("cardno", cardno);
        bundle.putString("devicename", devicename);
        // The card is stored as a Serializable so that onCreate can cast it back to
        // BoundCitizenCardListModel.Data.
        bundle.putSerializable("data", data);
        return bundle;
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        parentLayout = (LinearLayout) inflatedView.findViewById(R.id.parent);
        orderList = (RecyclerView) inflatedView.findViewById(R.id.supply_order_list);
        servicePhone = (TextView) inflatedView.findViewById(R.id.service_phone);
        supplyTips = (LinearLayout) inflatedView.findViewById(R.id.supply_order_tips);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        orderList.setLayoutManager(linearLayoutManager);
        // A tap on the service phone goes through SupplyClickListener, whose body calls customer
        // service with this fragment's context.
        servicePhone.setOnClickListener(new SupplyClickListener(this));

    }

    @Override
    protected int getTitleResId() {
        return R.string.buscard_supply_recharge_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_supply_recharge_layout;
    }
    
    @Override
    public void onResume() {
        // The load starts before the base onResume on every resume, so returning from the deal
        // screen refetches the list.
        loadSupplyOrders();
        super.onResume();
    }

    @Override
    protected void onStartLoading() {
        // This only starts listening; userAccount stays null until the bus emits.
        loadUserAccount();
    }

    private void loadSupplyOrders() {
        new SupplyRechargeRequest()
                .setSeid(seid)
                .setUserName(seid)
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object supplyRechargeModel) {
                        showSupplyOrders((ShanghaiSupplyRechargeModel) supplyRechargeModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    public void showSupplyOrders(@NonNull ShanghaiSupplyRechargeModel supplyRechargeModel){
                        // A null model or an empty data list goes to the no-data state; any other
                        // result shows the phone and tips views and fills the list.
                        if(supplyRechargeModel == null || CollectionUtils.isEmpty(supplyRechargeModel.getData())){
                            showNoData();
                        }else{
                            servicePhone.setVisibility(View.VISIBLE);
                            supplyTips.setVisibility(View.VISIBLE);
                            // A new adapter is built on each load, so the previous list and its
                            // click listener are replaced rather than merged.
                            orderAdapter = new SupplyRechargeAdapter();
                            orderAdapter.setItems(supplyRechargeModel.getData());
                            orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShanghaiSupplyRechargeModel.Data>() {
                                @Override
                                public void onItemClick(View view, ShanghaiSupplyRechargeModel.Data data, int position) {
                                    try {
                                        // The order starts from the bound card's data. Then the
                                        // amount comes from the tapped supply item, the trans type
                                        // is fixed to "10", the mide id is the seid and the card
                                        // number comes from the arguments.
                                        RechargeOrderDetailModel.Data orderInfo = RechargeOrderMapper.toRechargeOrderDetailData(cardData);
                                        orderInfo.setTransAmount(data.getTransAmont());
                                        orderInfo.setTransType("10");
                                        orderInfo.setMideId(seid);
                                        orderInfo.setCardNo(cardNo);
                                        // The deal screen receives the tapped supply item, the
                                        // built order and the device name.
                                        Bundle bundle = ShBluetoothRechargeDealFragment.buildArguments(data, orderInfo, deviceName);
                                        FFSimpleFragmentUI.launch(getContext(), ShBluetoothRechargeDealFragment.class, bundle);
                                    }catch (Exception e){
                                    }

                                }
                            });
                            orderList.setAdapter(orderAdapter);
                        }
                    }
                });

    }

    private void showNoData() {
        servicePhone.setVisibility(View.GONE);
        supplyTips.setVisibility(View.GONE);
        // The empty tips are drawn into the parent layout after the phone and tips views are
        // hidden.
        EmptyTipsHelper.showEmpty(parentLayout, getString(R.string.bus_card_supply_order_no_data), null);
        
        // Suppose a BusCardResult arrived earlier and a later resume returns no orders: the screen
        // closes. On a first visit with no event, only the empty tips show.
        if(userAccount!=null){
            tryFinishActivity();
        }
    }

    private void loadUserAccount(){
        // Each object the stream emits is cast to BusCardResult and stored. The subscription ends
        // with the fragment lifecycle.
        ServiceProvider.getRxBus().c().stream().compose(bindToLifecycle()).subscribe(new BaseObserver() {
            @Override
            public void onNext(@NonNull Object userAccount) {
                onAccount((BusCardResult)userAccount);
            }
            public void onAccount(@NonNull BusCardResult userAccount){
                BusCardSupplyFragment.this.userAccount = userAccount;
            }
        });
    }
}
