package com.galvalio.o2o.business.illegalpay.mvc.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.fragment.IllegalAddCarFragment;
import com.galvalio.o2o.business.illegalpay.fragment.IllegalEditCarFragment;
import com.galvalio.o2o.business.illegalpay.model.IllegalCarInfoModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketDetailModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketResultModel;
import com.galvalio.o2o.business.illegalpay.mvc.view.IllegalCarInfoItemView;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One car of the fines page's car pager: its plate, and the count, points and money of its
 * untreated fines once the untreated list posts them ("refresh_header"). The edit button opens
 * the car's edit page, the add button the add-car page; both answer the host with request code
 * 10, which reloads the cars.
 */
public class IllegalCarInfoController extends BasePresenter<IllegalCarInfoItemView, IllegalCarInfoModel> {

    static final int REQUEST_CARS_CHANGED = 10;

    private final Activity activity;
    private Disposable headerSubscription;

    public IllegalCarInfoController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(final IllegalCarInfoItemView view, final IllegalCarInfoModel model) {
        view.getNameCar().setText(model.getCarName());
        view.getEditCar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("carName", model.getCarName());
                bundle.putString("engineNum", model.getCarDriveNumber());
                bundle.putString("bodyFrameNum", model.getCarCode());
                open(IllegalEditCarFragment.class, bundle);
            }
        });
        view.getAddCar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasdata", true);
                open(IllegalAddCarFragment.class, bundle);
            }
        });
        if (headerSubscription != null) {
            headerSubscription.dispose();
        }
        headerSubscription = EventBus.getInstance().observe("refresh_header", UntreatedTicketResultModel.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UntreatedTicketResultModel>() {
                    @Override
                    public void accept(UntreatedTicketResultModel result) {
                        if (result != null && model.getCarName() != null && model.getCarName().equals(result.getCarName())) {
                            showTotals(view, result);
                        }
                    }
                });
    }

    private void showTotals(IllegalCarInfoItemView view, UntreatedTicketResultModel result) {
        int count = 0;
        int points = 0;
        int money = 0;
        if (result.getData() != null && result.getData().getRecords() != null) {
            for (UntreatedTicketDetailModel record : result.getData().getRecords()) {
                count++;
                points += record.getDegree();
                money += record.getCount();
            }
        }
        view.getCount().setText(String.valueOf(count));
        view.getPoint().setText(String.valueOf(points));
        view.getMoney().setText(ResourceUtils.getString(R.string.lllegal_money, money + ""));
    }

    private void open(Class<? extends Fragment> page, Bundle bundle) {
        activity.startActivityForResult(FFSimpleFragmentUI.buildIntent(activity, page, bundle), REQUEST_CARS_CHANGED);
    }

    @Override
    public void unbind() {
        super.unbind();
        if (headerSubscription != null) {
            headerSubscription.dispose();
            headerSubscription = null;
        }
    }
}
