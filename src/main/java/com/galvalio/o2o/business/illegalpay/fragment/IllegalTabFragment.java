/*
 * Hosts the untreated and processed ticket tabs for one car, with a header listing cars. The
 * current car's plate, engine number and frame number start from the arguments. When logged in, a
 * background query replaces them with the user's first saved car and rebuilds the tabs; an empty
 * or failed query finishes the activity. When logged out, the header shows the car from the
 * arguments, and exiting offers to save it by logging in. On login, the car is bound to the
 * account and a "refresh_data" event is posted, which the observer in bindListeners answers by
 * reloading the car list. Choosing another car in the header switches the current fields and
 * refreshes the tabs.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.illegalpay.model.IllegalCarInfoModel;
import com.galvalio.o2o.business.illegalpay.model.QueryUserResultModel;
import com.galvalio.o2o.business.illegalpay.model.RefreshModeHeader;
import com.galvalio.o2o.business.illegalpay.request.BindCarRequest;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.illegalpay.view.IlleaglTabHeaderContainer;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class IllegalTabFragment extends TabHostFragment {

    private IlleaglTabHeaderContainer headerContainer;
    private String carNumber;
    private String carDriveNumber;
    private String carCode;
    /**
     * Written by the background query in loadUserCars and read by the header's page-change
     * listener, which indexes into its data list. onActivityResult clears it before reloading.
     */
    private QueryUserResultModel queryResult;
    /**
     * Holds the "refresh_data" subscription so onDestroy can dispose it.
     */
    private Disposable refreshSubscription;

    /**
     * Only onLogin acts. It binds the current car fields to the new account, and on any response
     * delivered to onSuccess it posts "refresh_data".
     */
    private LoginListener loginListener = new LoginListener() {

        @Override
        public void onLogout() {

        }

        @Override
        public void onLoginError(String arg0) {

        }

        @Override
        public void onLogin(WandaAccountModel arg0) {
            BindCarRequest request = new BindCarRequest();
            request.setCarNumber(carNumber).setCarCode(carCode).setCarDriveNumber(carDriveNumber)
                    .setCallback(new ResponseCallback<BaseErrorModel>() {

                        @Override
                        public void onSuccess(BaseErrorModel data) {
                            RefreshModeHeader refresh = new RefreshModeHeader();
                            EventBus.getInstance().post("refresh_data",refresh);
                        }
                    });
            request.build().execute();
        }
    };

    @Override
    public List<TabDelegate> getFragmentDelegates() {
        List<TabDelegate> fragmmentDelegate = new ArrayList<TabDelegate>();
        // One bundle is shared by both tabs and filled from the fields at call time, so after the
        // fields change this method has to run again for the tabs to get the new car.
        Bundle bundle = new Bundle();
        bundle.putString("carName", carNumber);
        bundle.putString("engineNum", carDriveNumber);
        bundle.putString("bodyFrameNum", carCode);

        TabHeaderInfo headerInfo = new TabHeaderInfo("untreated",ResourceUtils.getString(R.string.lllegal_untreated));
        fragmmentDelegate.add(new TabDelegate(headerInfo, IllegalUntreatedFragment.class, bundle));

        headerInfo = new TabHeaderInfo("processed", ResourceUtils.getString(R.string.lllegal_processed));
        fragmmentDelegate.add(new TabDelegate(headerInfo, IllegalProcessedFragment.class, bundle));
        return fragmmentDelegate;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.illegal_tab_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the fields are set before onInflated, whose logged-out path passes
        // them to the header.
        readArguments();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The header must be found before loadUserCars and bindListeners, because both use
        // headerContainer.
        setupHeader();
        loadUserCars();
        bindListeners();
        super.onInflated(contentView, savedInstanceState);
    }

    private void setupHeader() {
        headerContainer = (IlleaglTabHeaderContainer) mContentView.findViewById(R.id.header_view);
        headerContainer.setContext(getActivity());
    }

    private void loadUserCars() {

        if (GalvalioAccountManager.getInstance().isLogin()) {
            // The API call runs off the main thread. Views are then updated through
            // ToastUtils2.post, and isAdded is checked first because the fragment may be gone by
            // the time the call returns.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // The network call runs on this worker thread. isAdded is checked only after
                    // it returns, because the fragment may be gone by then.
                    queryResult = ApiClient.queryUserCars();
                    if (!isAdded()) {
                        return;
                    }
                    // The first car in the list becomes the current car; the header, tabs and
                    // adapter are then refreshed on the main thread.
                    if (queryResult != null && !CollectionUtils.isEmpty(queryResult.getData())) {
                        carNumber = queryResult.getData().get(0).getCarNumber();
                        carDriveNumber = queryResult.getData().get(0).getCarDriveNumber();
                        carCode = queryResult.getData().get(0).getCarCode();

                        ToastUtils2.post(new Runnable() {

                            @Override
                            public void run() {
                                headerContainer.setData(queryResult);
                                setFragments(getFragmentDelegates());
                                notifyDataSetChange();
                            }
                        });

                    } else {
                        // No cars or a failed query closes the host activity if it is still
                        // attached.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            }).start();
        } else {
            // When logged out there is no car list, so the header shows only the car from the
            // arguments.
            headerContainer.addCarInfo(carNumber, carCode, carDriveNumber);
        }
    }

    /**
     * 更换车牌号
     * 
     */
    private void bindListeners() {
        headerContainer.setOnChangePageListener(new IlleaglTabHeaderContainer.OnChangePageListener() {

            @Override
            public void onChangePage(IllegalCarInfoModel modeHeadr, int pos) {
                // pos is used directly as an index into the list loaded by loadUserCars, so header
                // positions follow that list's order.
                carNumber = queryResult.getData().get(pos).getCarNumber();
                carDriveNumber = queryResult.getData().get(pos).getCarDriveNumber();
                carCode = queryResult.getData().get(pos).getCarCode();
                notifyDataSetChange();
            }
        });

        // Events are delivered on the main thread, so the logged-out branch of loadUserCars
        // touches headerContainer from there; the logged-in branch starts its own thread.
        refreshSubscription = EventBus.getInstance().observe("refresh_data", RefreshModeHeader.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RefreshModeHeader>() {

                    @Override
                    public void accept(RefreshModeHeader arg0) {
                        onRefresh(arg0);
                    }

                    // The event object is ignored; any "refresh_data" event triggers a full reload
                    // of the user's cars.
                    public void onRefresh(RefreshModeHeader arg0) {
                        loadUserCars();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            carNumber = bundle.getString("carName");
            carDriveNumber = bundle.getString("engineNum");
            carCode = bundle.getString("bodyFrameNum");
        }
    }

    /**
     * 退出，如果已登录，直接退出页面；否则提示是否保存车辆信息.
     * 
     */
    public void exitWithConfirm() {
        // A logged-in user's car is already saved, so the page closes at once; otherwise the user
        // is asked whether to save.
        if (GalvalioAccountManager.getInstance().isLogin()) {
            getActivity().finish();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setMessage(ResourceUtils.getString(R.string.lllegal_save_info))
                .setLeftText(ResourceUtils.getString(R.string.lllegal_save_no))
                .setRightText(ResourceUtils.getString(R.string.vehicle_save))
                .setButtonListener(new DialogButtonListener() {

                    @Override
                    public void onButtonClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_left_common_dialog://不保存
                                getActivity().finish();
                                break;
                            case R.id.tv_right_common_dialog://保存
                                // Saving means logging in. loginListener is registered so that
                                // onLogin can bind the car held in the fields.
                                GalvalioAccountManager.getInstance().startLogin(getContext());
                                GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
                                break;
                            default:
                                break;
                        }
                        // The dialog closes after either button, using the same
                        // state-loss-tolerant dismiss.
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });

        dialog.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginListener != null) {
            loginListener = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 with RESULT_OK clears the cached car list and queries it again;
        // every result is still passed to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            queryResult = null;
            loadUserCars();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
