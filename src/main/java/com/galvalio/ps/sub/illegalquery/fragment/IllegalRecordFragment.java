package com.galvalio.ps.sub.illegalquery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarRecordModel;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalDetailModel;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalResultModel;
import com.galvalio.ps.sub.illegalquery.mvc.adapter.UntreatedIllegalDetailAdapter;
import com.galvalio.ps.sub.illegalquery.mvc.controller.IllegalCarPagerController;
import com.galvalio.ps.sub.illegalquery.request.CarListRequest;
import com.galvalio.ps.sub.illegalquery.request.IllegalInfoRequest;
import com.galvalio.ps.sub.illegalquery.view.IllegalListHeaderContainer;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * 违章查询: the user's cars in a pager (the last page adds a car) and, under it, the untreated
 * violations of the car on the current page. A violation opens its detail. The cars are loaded
 * again when a car is added or deleted.
 */
public class IllegalRecordFragment extends FFBaseAsyncFragment {

    private IllegalCarPagerController pagerController;
    private UntreatedIllegalDetailAdapter recordAdapter;
    private List<IllegalCarRecordModel.Data> cars = new ArrayList<>();
    /** Shown under the pager while the current car has no untreated violation. */
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceProvider.getRxBus().newCarAdded().observe()
                .compose(this.<IllegalCarRecordModel.Data>bindToLifecycle())
                .subscribe(new BaseObserver<IllegalCarRecordModel.Data>() {
                    @Override
                    public void onNext(@NonNull IllegalCarRecordModel.Data car) {
                        loadCars();
                    }
                });
        ServiceProvider.getRxBus().carDeleted().observe()
                .compose(this.<IllegalCarInfoModel>bindToLifecycle())
                .subscribe(new BaseObserver<IllegalCarInfoModel>() {
                    @Override
                    public void onNext(@NonNull IllegalCarInfoModel car) {
                        loadCars();
                    }
                });
    }

    @Override
    protected int getTitleResId() {
        return R.string.illegal_detail_title;
    }

    @Override
    protected int getLayoutResId() {
        // The page is built in onCreateView; this layout is the empty view under the list.
        return R.layout.illegal_query_empty_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        emptyView = super.onCreateView(inflater, container, savedInstanceState);

        IllegalListHeaderContainer header = IllegalListHeaderContainer.create(context);
        ListView recordList = new ListView(context);
        recordList.addHeaderView(header, null, false);
        recordAdapter = new UntreatedIllegalDetailAdapter();
        recordList.setAdapter(recordAdapter);
        recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof UntreatedIllegalDetailModel) {
                    ServiceProvider.getCommonService().getIllegalQueryNavigator()
                            .showUntreatedIllegalDetail(getContext(), (UntreatedIllegalDetailModel) item);
                }
            }
        });

        pagerController = new IllegalCarPagerController(this, header);
        pagerController.setPageListener(new IllegalCarPagerController.PageSelectListener() {
            @Override
            public void onPageSelected4(int position) {
                loadRecords(position);
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(recordList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(emptyView);
        emptyView.setVisibility(View.GONE);
        mContentView = root;
        return root;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void onStartLoading() {
        loadCars();
    }

    private void loadCars() {
        new CarListRequest().buildObservable()
                .compose(this.<IllegalCarRecordModel>bindToLifecycle())
                .compose(RxLoadings.<IllegalCarRecordModel>handleLoading(this))
                .subscribe(new BaseObserver<IllegalCarRecordModel>() {
                    @Override
                    public void onNext(@NonNull IllegalCarRecordModel model) {
                        if (!model.isSuccess()) {
                            ToastUtils2.show(model.getMessage());
                            return;
                        }
                        cars = model.getData() != null ? model.getData() : new ArrayList<IllegalCarRecordModel.Data>();
                        // Selects the last car, whose violations are then loaded.
                        pagerController.loadCars(cars);
                        loadRecords(cars.size() - 1);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.network_error);
                    }
                });
    }

    /**
     * position is the pager page; the add-car page (and no car at all) shows no violations.
     */
    private void loadRecords(int position) {
        if (position < 0 || position >= cars.size()) {
            recordAdapter.setItems(null);
            emptyView.setVisibility(View.GONE);
            return;
        }
        IllegalCarRecordModel.Data car = cars.get(position);
        new IllegalInfoRequest()
                .setCarNumber(car.getCarNumber())
                .setCarDriveNumber(car.getCarDriveNumber())
                .setCarCode(car.getCarCode())
                .buildObservable()
                .compose(this.<UntreatedIllegalResultModel>bindToLifecycle())
                .compose(RxLoadings.<UntreatedIllegalResultModel>handleLoading(this))
                .subscribe(new BaseObserver<UntreatedIllegalResultModel>() {
                    @Override
                    public void onNext(@NonNull UntreatedIllegalResultModel model) {
                        if (!model.isSuccess() || model.getData() == null) {
                            ToastUtils2.show(model.getMessage());
                            return;
                        }
                        pagerController.bindIllegalResult(model);
                        List<UntreatedIllegalDetailModel> records = model.getData().getRecords();
                        recordAdapter.setItems(records);
                        emptyView.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.network_error);
                    }
                });
    }
}
