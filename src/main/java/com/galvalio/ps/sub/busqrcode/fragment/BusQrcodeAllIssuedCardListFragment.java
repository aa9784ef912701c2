/*
 * Shows two groups of cards that can be newly issued for a city. When loading starts it picks a
 * city id and name, requests the issuable cards for that id, and fills a RecyclerView with exactly
 * two groups. The first group is for the current city and is always open; the second is for other
 * cities and is collapsed but expandable. A successful login event closes the hosting activity.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.BusQrcodeRecyclerAdapter;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.a.AdapterItem;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.a.CardGroupAdapter;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.a.Expandable;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.a.ItemUtils;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeAllIssuedCardModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeIssuedCardList;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeIssuedCardModel;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeAllIssuedCardRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 扫码乘车所有地域户交系模块支持发卡的卡列表页面。
 */

public class BusQrcodeAllIssuedCardListFragment extends FFBaseAsyncFragment {
    private RecyclerView recyclerView;
    private BusQrcodeRecyclerAdapter adapter;
    private String cityId;
    private String cityName;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        setTitle(R.string.qr_bus_card_get_new_card);//修改界面title
        recyclerView = (RecyclerView) rootView.findViewById(R.id.qrcode_issued_cardlist);
        adapter = new BusQrcodeRecyclerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new BusQrcodeRecyclerAdapter.DividerDecoration(getContext()));
        // The subscription is bound to the fragment lifecycle, so login events stop arriving once
        // the fragment is gone.
        observeLoginState();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_issued_card_list_layout;
    }

    @Override
    protected void onStartLoading() {
        // loadCity must run first because requestCards sends the cityId it sets.
        loadCity();
        requestCards();
    }

    private void loadCity() {
        // The entry city from settings is the default and stays in place unless the location check
        // below overrides it.
        cityId = BusCardSettings.getInstance().getEntryCityId();
        cityName = BusCardSettings.getInstance().getEntryCityName();

        GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
        // The override applies only when there is a last location, its coordinates are valid, it
        // carries a non-empty city name, and PlazaManager finds that name. For example, if the
        // location's city name is found, both the id and the name come from the city item; if the
        // name is not found, the settings values stay.
        if (location != null && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())
                && !TextUtils.isEmpty(location.getCity())) {
            CityItemModel cityItem = PlazaManager.getInstance().getCityByName(location.getCity());
            if (cityItem != null) {
                cityId = cityItem.getCityId();
                cityName = cityItem.getCityName();
            }
        }
    }

    private void requestCards() {
        // The request shows a loading indicator and is bound to the lifecycle, so a result that
        // arrives after the fragment is destroyed is not delivered.
        new BusQrcodeAllIssuedCardRequest()
                .setCityId(cityId)
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver<BusQrcodeAllIssuedCardModel>() {
                    @Override
                    public void onNext(@NonNull BusQrcodeAllIssuedCardModel data) {
                        // An unsuccessful response shows the server message and leaves the current
                        // list untouched.
                        if (!data.isSuccess()) {
                            ToastUtils2.showToast(data.getMessage());
                            return;
                        }
                        // The whole list is replaced by the two new sections and then fully
                        // redrawn.
                        adapter.setItems(buildSections(data.getData()));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every failure shows the same network error string, whatever the cause.
                        ToastUtils2.showToast(R.string.overtime_network);
                    }
                });
    }

    /**
     *分成当前城市可发卡 和 其它可选城市的发卡 两个组
     */
    private List<AdapterItem> buildSections(BusQrcodeAllIssuedCardModel.Data data) {
        // Always returns two items, current city first and other cities second, even when both
        // card lists are null or empty.
        List<AdapterItem> items = new ArrayList<>();

        //进入时所在城市可选的发卡列表
        List<BusQrcodeIssuedCardModel> currentCityCards = data.getCurrentCities();
        String currentCityTitle = null;
        // A null or empty list gets a title formatted with cityName, the name chosen in loadCity;
        // otherwise a fixed title is used.
        if (currentCityCards == null || currentCityCards.isEmpty()) {
            //所在城市暂无可发卡时的标题
            currentCityTitle = ResourceUtils.getString(R.string.bus_qrcode_issued_card_not_have_currcity_title,
                    new Object[]{cityName});
        } else {
            currentCityTitle = ResourceUtils.getString(R.string.bus_qrcode_issued_card_currcity_title);
        }
        // ItemUtils wraps the section in an item rendered by CardGroupAdapter. The expand flags
        // are set only if that item implements Expandable.
        AdapterItem currentCityItem = ItemUtils.createItem(buildSection(currentCityTitle, currentCityCards), CardGroupAdapter.class, null);
        // The current-city group is forced open and cannot be collapsed.
        if (currentCityItem instanceof Expandable) {
            ((Expandable) currentCityItem).setExpanded(true);
            ((Expandable) currentCityItem).setExpandable(false);
        }
        items.add(currentCityItem);

        //其它城市组
        List<BusQrcodeIssuedCardModel> otherCityCards = data.getOtherCities();
        // The other-cities list is passed on as returned and may be null.
        String otherCityTitle = ResourceUtils.getString(R.string.bus_qrcode_issued_card_othercity_title);
        AdapterItem otherCityItem = ItemUtils.createItem(buildSection(otherCityTitle, otherCityCards), CardGroupAdapter.class, null);
        // Starts collapsed, and the user can expand it.
        if (otherCityItem instanceof Expandable) {
            ((Expandable) otherCityItem).setExpanded(false);
            ((Expandable) otherCityItem).setExpandable(true);
        }
        items.add(otherCityItem);
        return items;
    }

    /**
     * The section carries the group title as its message and the cards as its issued-card list.
     */
    private BusQrcodeIssuedCardList buildSection(String title, List<BusQrcodeIssuedCardModel> items) {
        BusQrcodeIssuedCardList section = new BusQrcodeIssuedCardList();
        section.setMessage(title);
        section.setIssuedCards(items);
        return section;
    }

    private void observeLoginState() {
        ServiceProvider.getRxBus().getLoginBus()
                .toObservable()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        onLoginChanged(aBoolean);
                    }

                    public void onLoginChanged(@NonNull Boolean success) throws Exception {
                        // Only a successful login closes the activity; a false event is ignored.
                        if (success) {
                            tryFinishActivity();
                        }
                    }
                });
    }
}
