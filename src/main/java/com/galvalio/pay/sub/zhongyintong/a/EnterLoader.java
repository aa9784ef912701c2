/*
 * Drives the entry checks for the virtual card: it asks whether the user holds a card and in what
 * status, opens the matching page, and when needed leads the user through binding a bank card and
 * setting or checking a pay password. The int state chooses the ending: startCheck sets 1 and ends
 * at the password-setting pages, and startBind sets 2 and ends by calling the BindResultListener.
 * Each network step shows a loading view, drops the reply if the host view is no longer active,
 * and toasts the message on failure. Activities are launched through RxActivityResult observables
 * that unsubscribe after the first result.
 */
package com.galvalio.pay.sub.zhongyintong.a;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.o2o.base.rx.DisposableHolder;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.manager.BindCardManager;
import com.galvalio.pay.activity.ZhongyinTongSetPayPasswordActivity;
import com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongDialog;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongCheckPasswordFragment;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongBaseDataModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardInfoModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardStatusModel;
import com.galvalio.pay.sub.zhongyintong.request.CardInfoRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @description 中银通入口加载类
 */

public class EnterLoader {
    private FullHost view;
    private String cardNo;
    /**
     * 0 until startCheck or startBind sets it; at 0, routeAfterBind does nothing and
     * handleCardState opens the apply page for a user without a card.
     */
    private int state;
    private BindResultListener listener;
    private Fragment fragment;

    private boolean ready = true;

    /**
     * fragment launches every activity whose result is awaited, so results come back through it;
     * view supplies the activity, the loading view and the active check.
     */
    public EnterLoader(FullHost view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }


    private boolean isStateOne() {
        return state == 1;
    }

    private boolean isStateTwo() {
        return state == 2;
    }


    /**
     * 启动鉴权,并更改状态
     */
    public void startCheck(boolean isQuery) {
        // Not logged in: login is launched with no follow-up intent, state is left unchanged and
        // no query runs.
        if (!WandaAccountManager.getInstance().isLogin()) {
            AccountConsolidationManager.getInstance().launchAfterLogin(view.getActivity(), null);
        } else {
            state = 1;
            // true goes straight to the card status query; false first asks whether a card exists,
            // and because state is now 1 a "false" answer falls through to the same status query.
            if (isQuery) {
                queryCardStatus();
            } else {
                queryCardState();
            }
        }
    }

    /**
     * 查用户是否开通过中银通卡
     */
    public void queryCardState() {
        view.showLoadingView();
        // The loading view shown above is dismissed only if the view is still active when the
        // reply arrives.
        ZhongyinTongNavigator.fetchBaseData(new DataCallback<ZhongyinTongBaseDataModel>() {
            @Override
            public void onDataCallback(ZhongyinTongBaseDataModel model) {
                handleBaseData(model);
            }

            public void handleBaseData(ZhongyinTongBaseDataModel model) {
                // Replies that arrive after the host view is gone are ignored, loading view
                // included; a null model only dismisses loading.
                if (view.isViewActive()) {
                    view.dismissLoadingView();
                    if (model == null) {
                        return;
                    }

                    ZhongyinTongBaseDataModel.Data data = model.getData();
                    if (!ResponseUtils.isSuccess(model.getStatus()) || data == null) {
                        ToastUtils2.show(model.getMessage());
                    } else {
                        handleCardState(model, data);
                    }
                }
            }
        });
    }

    /**
     * 根据用户中银通卡的信息处理
     */
    private void handleCardState(ZhongyinTongBaseDataModel model, ZhongyinTongBaseDataModel.Data data) {
        // hasZytCard is a string: null or empty toasts the reply's message, "false" and "true"
        // branch, and any other value does nothing.
        if (TextUtils.isEmpty(data.getHasZytCard())) {
            // 基本数据有问题
            ToastUtils2.show(model.getMessage());
        } else if ("false".equals(data.getHasZytCard())) {
            if (isStateOne()) {
                queryCardStatus();
            } else {
                ZhongyinTongNavigator.openPage(view.getActivity(), ZhongyinTongNavigator.ACTION_APPLY_CARD, null);
            }
        } else if ("true".equals(data.getHasZytCard())) {
            // Any card status other than "0" opens the status page with the card number and
            // status; "0" opens the detail page with the whole Data object.
            if (!"0".equals(data.getZytCardStatus())) {
                Bundle bundle = new Bundle();
                bundle.putString("zyt_card_no", data.getZytCardNo());
                bundle.putString("zyt_card_status", data.getZytCardStatus());
                ZhongyinTongNavigator.openPage(view.getActivity(), ZhongyinTongNavigator.ACTION_CARD_STATUS, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("zyt_base_data", data);

                ZhongyinTongNavigator.openPage(view.getActivity(), ZhongyinTongNavigator.ACTION_VIRTUAL_CARD_DETAIL, bundle);
                // Removing the current activity from ZhongyinTongManager keeps a later finishAll
                // from closing it.
                ZhongyinTongManager.getInstance().unregister(view.getActivity());
            }
        }
    }


    /**
     * A null listener returns before anything is stored, because loadCardInfo and
     * launchCheckPassword call it without a null check.
     */
    public void startBind(String cardNo, BindResultListener listener) {
        if (listener == null) {
            return;
        }
        // cardNo and listener are stored before the login check, but state 2 is set only when the
        // user is logged in.
        this.cardNo = cardNo;
        this.listener = listener;
        if (!WandaAccountManager.getInstance().isLogin()) {
            AccountConsolidationManager.getInstance().launchAfterLogin(view.getActivity(), null);
        } else {
            state = 2;
            queryCardStatus();
        }
    }


    private void showDialog(String title, String content, String buttonHiht,
                            ZhongyinTongDialog.ConfirmClickListener confirmClickListener) {
        ZhongyinTongDialog zhongyinTongDialog = new ZhongyinTongDialog();
        zhongyinTongDialog.setTitle(title)
                .setContent(content)
                .setHint(buttonHiht)
                .setListener(confirmClickListener)
                .showD(view.getActivity().getSupportFragmentManager());
    }

    /**
     * 获取卡的状态并进行处理
     */
    private void queryCardStatus() {
        view.showLoadingView();
        ZhongyinTongNavigator.fetchCardStatus(new DataCallback<ZhongyinTongCardStatusModel>() {
            @Override
            public void onDataCallback(ZhongyinTongCardStatusModel model) {
                handleCardStatusResult(model);
            }

            public void handleCardStatusResult(ZhongyinTongCardStatusModel model) {
                if (view.isViewActive()) {
                    view.dismissLoadingView();
                    if (model == null) {
                        return;
                    }
                    // A successful status with null data is handled as a failure and toasts the
                    // message.
                    if (!ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                        ToastUtils2.show(model.getMessage());
                    } else {
                        handleCardStatus(model.getData());
                    }
                }
            }

        });
    }

    private String getStringRes(int resId) {
        return view.getActivity().getString(resId);
    }

    private void handleCardStatus(ZhongyinTongCardStatusModel.Data data) {
        String bankCardStatus = data.getBankCardStatus();
        // Only the exact string "false" asks the user to bind a card first; null, empty or any
        // other value goes straight to routeAfterBind.
        if (!TextUtils.isEmpty(bankCardStatus) && "false".equals(bankCardStatus)) {
            showDialog(getStringRes(R.string.zyt_band_card), getStringRes(R.string.zyt_band_card_content), getStringRes(R.string.zyt_band_card),
                    new ZhongyinTongDialog.ConfirmClickListener() {
                        @Override
                        public void onClick(View v, ZhongyinTongDialog dialog) {
                            // The dialog is dismissed before the bind flow starts, so it is not
                            // left behind it.
                            dialog.dismiss();
                            // 普通绑定卡
                            launchBindCard();
                        }
                    });
        } else {
            routeAfterBind();
        }
    }

    private void launchBindCard() {
        BindCardManager bindCardManager = new BindCardManager(false, true);
        // The bind page opens behind a pre-check loading screen that receives the BindCardManager.
        Intent intent = FFPreCheckLoadingUI.buildIntent(view.getActivity(), bindCardManager);

        // Each launch uses its own request code: 1006 here, 1034 and 1004 below. The flow
        // continues only when result.isOk() is true.
        startActivityForResult(fragment, intent, 1006)
                .subscribe(new Consumer<cn.nekocode.rxactivityresult.ActivityResult>() {
                    @Override
                    public void accept(@NonNull cn.nekocode.rxactivityresult.ActivityResult result) throws Exception {
                        if (result.isOk()) {
                            routeAfterBind();
                        }
                    }
                });
    }

    /**
     * 绑卡后的跳转
     */
    private void routeAfterBind() {
        // State 1 ends at password setup, state 2 at the card-info check, and any other state does
        // nothing.
        if (isStateOne()) {
            launchSetPassword();
        } else if (isStateTwo()) {
            loadCardInfo();
        }
    }

    /**
     * 绑定银行卡之后判断卡的状态来进行跳转
     */
    private void loadCardInfo() {
        view.showLoadingView();

        // Uses the cardNo stored by startBind; only state 2 leads here.
        CardInfoRequest request = new CardInfoRequest(cardNo);
        request.setDataCallback(new DataCallback<ZhongyinTongCardInfoModel>() {
            @Override
            public void onDataCallback(ZhongyinTongCardInfoModel model) {
                handleCardInfo(model);
            }
            public void handleCardInfo(ZhongyinTongCardInfoModel model) {
                if (view.isViewActive()) {
                    view.dismissLoadingView();
                    if (model == null) {
                        return;
                    }
                    if (!ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                        ToastUtils2.show(model.getMessage());
                    } else {
                        // upPassFlag "1" puts a password-check page before the listener hears of
                        // success; any other value reports success at once.
                        if ("1".equals(model.getData().getUpPassFlag())) {
                            // 跳转修改密码
                            launchCheckPassword();
                        } else {
                            listener.onBound();
                        }
                    }
                }
            }
        }).build().send();
    }

    /**
     * 该正交易密码的时候的铺满页
     */
    private void launchCheckPassword() {
        // The check page is ZhongyinTongCheckPasswordFragment hosted by FFSimpleFragmentUI, with
        // no arguments.
        Intent intent = FFSimpleFragmentUI.buildIntent(view.getActivity(),
                ZhongyinTongCheckPasswordFragment.class.getName(), null);
        startActivityForResult(fragment, intent, 1034)
                .subscribe(new Consumer<cn.nekocode.rxactivityresult.ActivityResult>() {
                    @Override
                    public void accept(@NonNull cn.nekocode.rxactivityresult.ActivityResult result) throws Exception {
                        // A cancelled or failed check page leaves the listener uncalled.
                        if (result.isOk()) {
                            listener.onBound();
                        }
                    }
                });
    }

    /**
     * 第一次开通中银通的时候的密码设置页
     */
    private void launchSetPassword() {
        // Title and tip for the pay-password page come from string resources.
        Intent intent = InputPayPasswordActivity.buildIntent(view.getActivity(),
                getStringRes(R.string.pay_input_pay_password_for_pay_title),
                getStringRes(R.string.pay_input_pay_password_for_pay_tip));
        startActivityForResult(fragment, intent, 1004)
                .subscribe(new Consumer<cn.nekocode.rxactivityresult.ActivityResult>() {
                    @Override
                    public void accept(@NonNull cn.nekocode.rxactivityresult.ActivityResult result) throws Exception {
                        if (result.isOk()) {
                            // The set-password page opens only when the pay-password page returns
                            // a result for which isOk() is true.
                            ZhongyinTongSetPayPasswordActivity.launch(view.getActivity());
                        }
                    }
                });
    }

    private static Observable<cn.nekocode.rxactivityresult.ActivityResult> startActivityForResult(
            Fragment fragment, Intent intent, int requestCode) {
        // Each launch gets a fresh transformer, so after the first result the upstream
        // subscription is disposed.
        return cn.nekocode.rxactivityresult.compact.RxActivityResultCompact.startActivityForResult(fragment, intent, requestCode).compose(
                EnterLoader.<cn.nekocode.rxactivityresult.ActivityResult>activityResultTransformer());
    }

    public interface BindResultListener {
        /**
         * 绑卡结果回调
         */
        default void onBound() {
            onSuccess();
        }

        /** The card is bound. */
        void onSuccess();
    }

    /**
     * 收到结果后取消订阅
     */
    public static <T> ObservableTransformer<T, T> activityResultTransformer() {
        // One holder per transformer: applying the same transformer to a second stream would
        // overwrite the stored disposable.
        final DisposableHolder holder = new DisposableHolder();
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                // Keeps the upstream subscription so that doOnNext can end it.
                                holder.setDisposable(disposable);
                            }
                        })
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public void accept(@NonNull T it) throws Exception {
                                // doOnNext runs before the item is passed on, so the first result
                                // still reaches the subscriber while the upstream is disposed.
                                holder.getDisposable().dispose();
                            }
                        });
            }
        };
    }
}
