/*
 * Builds the full home screen: a looping ad pager with a circle indicator, fed by
 * PlazaAdvertiseModel through the AbstractAdvertise base, and eight shortcut buttons whose taps
 * onClick routes to feature screens. Several routes depend on the current plaza's flags or on the
 * login state, and they fall back to the login screen, a map or an info dialog. The cinema button
 * works asynchronously: it shows a progress dialog, asks CinemaGlobal's remote model to resolve a
 * cinema for the plaza, and finishes in onCinemaResolvedSuccess or onCinemaResolvedFail. Both
 * dialogs are held in fields so onDestroyView can close them along with the view.
 */
package com.mirero.app.wanhui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.KtvHome;
import com.mirero.app.wanhui.PlazaProductList;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.StoreList;
import com.mirero.app.wanhui.apps.AppBrowser;
import com.mirero.app.wanhui.augmented_reality.AugmentedReality;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.PlazaAdvertiseModel;
import com.mirero.app.wanhui.parking.ParkingService;
import com.mirero.app.wanhui.profile.MemberCardActivity;
import com.mirero.app.wanhui.rtmap.RTMap;
import com.mirero.app.wanhui.wifi.AppWifi;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.mirero.uicomp.widget.pageindicator.CirclePageIndicator;
import com.galvalio.basecore.commonUI.widget.loopviewpager.LoopViewPager;
import com.calvotor.app.CinemaEntrance;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.model.RemoteModel;

public class HomeIndex extends AbstractAdvertise<PlazaAdvertiseModel.Response> implements View.OnClickListener,
        RemoteModel.OnCinemaResolveListener {

    private AlertDialog mAlertDialog;
    private ProgressiveDialog mProgressiveDialog;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base setup runs first. The views below are then wired under fragment_stub2 in the
        // activity's decor view, and null is returned because nothing is inflated here.
        super.onCreateFragmentView(inflater, container, savedInstanceState);

        View stubView = getActivity().getWindow().getDecorView().findViewById(R.id.fragment_stub2);

        // 不需要分页
        mPageSize = 100;
        mViewPager = (LoopViewPager) stubView.findViewById(R.id.viewpager);
        mIndicator = (CirclePageIndicator) stubView.findViewById(R.id.indicator);
        mAdapter = new AdvertiseAdapter(getActivity(), null, false);
        mCursorAdapterImpl = mAdapter;

        mIndicator.setSnap(true);
        // Page changes from the indicator are reported to this fragment itself.
        mIndicator.setOnPageChangeListener(this);

        // All eight buttons share onClick, which tells them apart by view id.
        stubView.findViewById(R.id.btn_wifi).setOnClickListener(this);
        stubView.findViewById(R.id.btn_parking).setOnClickListener(this);
        stubView.findViewById(R.id.btn_augmented_reality).setOnClickListener(this);
        stubView.findViewById(R.id.btn_membercard).setOnClickListener(this);
        stubView.findViewById(R.id.btn_store).setOnClickListener(this);
        stubView.findViewById(R.id.btn_product).setOnClickListener(this);
        stubView.findViewById(R.id.btn_ktv).setOnClickListener(this);
        stubView.findViewById(R.id.btn_cinema).setOnClickListener(this);

        return null;
    }

    @Override
    public void onDestroyView() {
        // The dialogs are closed before the base tears the view down. The progress dialog is also
        // dropped, so the next one is built for whatever activity is attached at that time.
        dismissDialog();
        dismissProgressDialog();
        mProgressiveDialog = null;
        super.onDestroyView();
    }

    private void showProgressDialog() {
        // Nothing is shown for a missing or finishing activity. The dialog is created once with
        // the loading message, reused afterwards, and never shown twice at once.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(getActivity());
            mProgressiveDialog.setMessage(R.string.loading);
        }
        if (!mProgressiveDialog.isShowing()) {
            mProgressiveDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    private void dismissDialog() {
        // Clearing the field after dismissing means each parking tap builds a fresh dialog, and
        // calling this twice does nothing the second time.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    public void onEvent(PlazaAdvertiseModel.Response event) {
        handleProviderResponse(event);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return PlazaAdvertiseModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "HOME_AD");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Wi-Fi needs both a logged-in user and a non-empty token in the extended user data;
        // otherwise the login screen opens. HOME_WIFI is logged only when the Wi-Fi screen opens.
        if (R.id.btn_wifi == id) {
            if (Global.getInst().mLoginModel.isLogin()
                    && !TextUtils.isEmpty(Global.getInst().mUserExtendModel.getUserExtend().getToken())) {
                startActivity(AppWifi.buildIntent(getActivity()));
                MobclickAgent.onEvent(getActivity(), "HOME_WIFI");
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }

        } else if (R.id.btn_parking == id) {
            // 当前广场不支持停车服务时提示功能不可用
            if (Global.getInst().mRemoteModel.getCurrentPlaza().getIsSupportParking().intValue() == 1) {
                // Parking support is marked by the value 1; any other value leads to the info
                // dialog.
                startActivity(ParkingService.buildIntent(getActivity()));
            } else {
                // Any previous alert is closed first, so mAlertDialog only ever holds the one on
                // screen.
                dismissDialog();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.feature_unavailable);
                builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mAlertDialog = builder.create();
                mAlertDialog.show();
            }
            // HOME_PARKING is logged whether the service opened or the dialog was shown.
            MobclickAgent.onEvent(getActivity(), "HOME_PARKING");

        } else if (R.id.btn_augmented_reality == id) {
            // With AR support (flag 1) the AR screen opens; otherwise the map screen opens with
            // null and zero arguments. HOME_AR is logged in both cases.
            if (Global.getInst().mRemoteModel.getCurrentPlaza().getIsSupportAR().intValue() == 1) {
                startActivity(AugmentedReality.buildIntent(getActivity()));
            } else {
                startActivity(RTMap.buildIntent(getActivity(), null, null, 0, 0, 0));
            }
            MobclickAgent.onEvent(getActivity(), "HOME_AR");

        } else if (R.id.btn_membercard == id) {

            // A logged-out user goes to login. A logged-in user for whom isWXBindPhone is false
            // goes to WXBindPhone first. Only after both checks pass does the member card open and
            // HOME_MEMBER_CARD get logged.
            if (Global.getInst().mLoginModel.isLogin()) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(getActivity()));
                } else {
                    startActivity(MemberCardActivity.buildIntent(getActivity()));
                    MobclickAgent.onEvent(getActivity(), "HOME_MEMBER_CARD");
                }
            } else {
                startActivity(Login.buildIntent(getActivity()));
            }

        } else if (R.id.btn_store == id) {
            startActivity(StoreList.buildIntent(getActivity()));
            MobclickAgent.onEvent(getActivity(), "HOME_STORE");
        } else if (R.id.btn_product == id) {
            startActivity(PlazaProductList.buildIntent(getActivity()));
            MobclickAgent.onEvent(getActivity(), "HOME_PRODUCT_LIST");
        } else if (R.id.btn_ktv == id) {
            startActivity(KtvHome.buildIntent(getActivity()));
            MobclickAgent.onEvent(getActivity(), "HOME_KTV");
        } else if (R.id.btn_cinema == id) {
            // The progress dialog stays up until one of the two cinema callbacks closes it; this
            // fragment is the listener for the result.
            showProgressDialog();
            CinemaGlobal.getInst().mRemoteModel.resolveCinemaByPlazaId(Global.getInst().mRemoteModel
                    .getCurrentPlaza().getPlazaId(), this);
        }

    }

    @SuppressWarnings("unused")
    private void openWandaApp(String packageName, String halfAppURL) {
        Activity activity = getActivity();
        // 本地是否安装app
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // 跳转到app
        if ((intent != null) && (IntentUtils.startIntentSafe(activity, intent, 0))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            startActivity(intent);
        } else {
            // 无法打开app，跳转到下载页面
            startActivity(AppBrowser.buildIntent(getActivity(), halfAppURL, null, null));
        }
    }

    @Override
    protected DisplayImageOptions getAdapterDisplayImageOptions() {
        // Ad images use Global's custom options with the home ad placeholder drawable.
        return Global.getInst().getCustomDisplayImageOptions(R.drawable.default_photo_adverse_home_layer);
    }

    @Override
    public void onCinemaResolvedSuccess(boolean bHaveCinema) {
        // The progress dialog is closed first in every case. The cinema channel then opens only
        // while the fragment is still added and its activity is alive; bHaveCinema is not read
        // here.
        dismissProgressDialog();
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            startActivity(CinemaEntrance.buildCinemaChannelIntent(getActivity()));
            MobclickAgent.onEvent(getActivity(), "HOME_CALVOTOR");
        }
    }

    @Override
    public void onCinemaResolvedFail(String errorInfo) {
        dismissProgressDialog();
        // A failure shows the error text as a short toast, but only when the message is non-empty
        // and the fragment is still attached.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !TextUtils.isEmpty(errorInfo)) {
            Toast.makeText(getActivity(), errorInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
