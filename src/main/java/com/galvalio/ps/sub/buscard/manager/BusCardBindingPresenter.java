/*
 * Runs the binding of a bus card held on a SIM. initCardLoader checks the card record and the SIM
 * operator, then starts one of two SIM setup flows, and both report back to this object. On setup
 * success it shows loading and reads the card in one of two ways, chosen by card type: through the
 * applet list, or through the second flow's SIM handle. A readable, supported card is stored in
 * busCard and passed to rechargeCard, which starts asynchronous processing with this object as the
 * outcome listener. On success the card is bound and the host activity finishes; on failure a
 * retry reuses busCard, and a cancel from setup also finishes the host activity.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.model.AppletInfo;
import com.galvalio.ps.sub.buscard.model.AppsModel;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * 公交卡绑定、充值流程
 * 1、初始化公交卡SIM卡
 * 2、充值（安装失败、安装中止，直接结束后续流程）
 */
public class BusCardBindingPresenter extends BusCardBasePresenter implements SimCardInstallPresenter.SimFlowListener, SimCardDownloadController.SimCardCallback, BusCardRechargeHelper.BusCardOutcomeListener {

    /**
     * Card record passed in. initCardLoader does nothing when it is null, so later callbacks can
     * assume it is set; onRechargeSuccess writes the card number and SIM serial into it before
     * binding.
     */
    private BoundCitizenCardListModel.Data cardData;
    /**
     * Last card read successfully. Both query callbacks set it before calling rechargeCard, and
     * the retry button in onRechargeFailed recharges this same card again.
     */
    BusCard busCard;

    // 电信卡
    private SimCardInstallPresenter simCardPresenter;

    // 联通卡
    private SimCardDownloadController secondaryCardPresenter;

    public BusCardBindingPresenter(FragmentHost host, BoundCitizenCardListModel.Data cardData) {
        super(host);
        this.cardData = cardData;
    }

    // ************************************************************************
    //
    // SIM卡初始化
    //
    // ************************************************************************

    public void initCardLoader() {
        // Returns silently unless the record exists, its mide type id is "2" and a SIM card is
        // present. No listener callback fires in that case, so no loading is shown and the
        // activity stays open.
        if (cardData == null || !"2".equals(cardData.getMideTypeId()) || !SimCardUtil.checkSimCardPresent(getActivity())) {
            return;
        }

        // The operator code picks the flow: "2003" creates SimCardInstallPresenter and "2002"
        // creates SimCardDownloadController. Any other code starts neither. Both flows get this
        // object as listener, so onSuccess and onCancel below serve both.
        if ("2003".equals(SimCardUtil.getSimOperatorCode(getActivity()))) {
            // 加载电信的SIM卡
            simCardPresenter = new SimCardInstallPresenter(activity, this);
            simCardPresenter.startSimFlow();
        } else if ("2002".equals(SimCardUtil.getSimOperatorCode(getActivity()))) {
            // 加载联通的SIM卡
            secondaryCardPresenter = new SimCardDownloadController(activity, this);
            secondaryCardPresenter.startSimCardFlow();
        }
    }

    @Override
    public void onSuccess() {
        // 电信、联通启动成功
        showLoading();
        // Card type "8" reads the card through the applet list and "9" through
        // secondaryCardPresenter's SIM handle. Any other type starts no query.
        if ("8".equals(cardData.getCardType())) {
            bindWithApplet();
        } else if ("9".equals(cardData.getCardType())) {
            bindWithCurrentChannel();
        }
    }

    // ********************************************************************************************************
    //
    // 电信卡初始化
    //
    // ********************************************************************************************************

    private void bindWithApplet() {
        // The applet list arrives on a non-UI thread, so all dialog and loading work is posted to
        // the UI thread first.
        SimCardServiceManager.getInstance().loadAppletList(new SimCardServiceManager.AppletListener() {
            @Override
            public void onAppletsLoaded(final AppsModel model) {
                // 通知回调在非UI线程
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Returns null when no applet matches the Beijing AID; loading is then
                        // hidden and the flow stops without a message.
                        String aid = findBeijingAid(model);
                        if (aid != null) {
                            // 查询公交卡、充值
                            BusCardRechargeHelper.queryCard(activity, aid, SimCardServiceManager.getInstance().getSeService(), new BusCardRechargeHelper.BusCardLoadCallback() {
                                @Override
                                public void onSuccess(final BusCard card) {
                                    // 读取成功，解密成功
                                    busCard = card;
                                    // showUnsupportedCardDialog returns null when it shows
                                    // nothing. Only then does recharge start; otherwise its dialog
                                    // stays up and loading is hidden.
                                    if (BusCardRechargeHelper.showUnsupportedCardDialog(getActivity(), card) == null) {
                                        rechargeCard(card);
                                    } else {
                                        hideLoading();
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    hideLoading();
                                    // 查询公交卡、充值失败
                                    CitizenCardDialogs.showDialog(getActivity(), R.string.operator_interface_error, true);
                                }
                            });
                        } else {
                            hideLoading();
                        }

                    }
                });
            }
        });
    }

    // ********************************************************************************************************
    //
    // 联通卡初始化
    //
    // ********************************************************************************************************

    private void bindWithCurrentChannel() {
        // Needs secondaryCardPresenter, which only the "2002" branch of initCardLoader creates.
        BusCardRechargeHelper.queryBeijingCard(activity, secondaryCardPresenter.getSimCard(), new BusCardRechargeHelper.BusCardLoadCallback() {
            @Override
            public void onSuccess(final BusCard card) {
                // 读取成功，解密成功
                busCard = card;
                if (BusCardRechargeHelper.showUnsupportedCardDialog(getActivity(), card) == null) {
                    rechargeCard(card);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure() {
                hideLoading();
                // 查询公交卡、充值失败
                CitizenCardDialogs.showDialog(getActivity(), R.string.operator_interface_error, true);
            }
        });
    }

    /**
     * The setup flow calls this when the user declines, dismisses the NFC prompt, cancels
     * progress, or ends an error dialog; each of these closes the host activity.
     */
    @Override
    public void onCancel() {
        // 安装失败，取消安装
        finishHostActivity();
    }

    // ********************************************************************************************************
    //
    // 公交充值
    //
    // ********************************************************************************************************

    private String findBeijingAid(AppsModel model) {
        // A null model or an empty applet list gives null. Otherwise the first applet whose AID
        // string equals the Beijing AID wins.
        if (model != null && !CollectionUtils.isEmpty(model.getApplets())) {
            for (AppletInfo applet : model.getApplets()) {
                if (BusCardFactory.City.BEIJING.getAid().equals(applet.getAppletAID())) {
                    return applet.getAppletAID();
                }
            }
        }
        return null;
    }

    private void rechargeCard(BusCard card) {
        // 检测网络是否连接
        if (!NetworkUtils.isConnected()) {
            // When offline, loading is hidden and a toast is shown. busCard is kept, but no retry
            // dialog appears on this path.
            hideLoading();
            ToastUtils2.showToast(R.string.network_error);
            return;
        }

        // 底层处理数据使用
        final BusCardFactory.Builder builder = new BusCardFactory.Builder();
        // Inner card type "9" selects SIM_CUCC and "8" selects SIM_CTCC; any other value leaves
        // the builder's channel unset.
        if ("9".equals(card.getCardInnerType())) {
            builder.setChannel(BusCardFactory.Channel.SIM_CUCC);
        } else if ("8".equals(card.getCardInnerType())) {
            builder.setChannel(BusCardFactory.Channel.SIM_CTCC);
        }

        // 构建Runner
        builder.setOrderId(card.getCardNo()).setCity(card.getCity());
        BusCardRecharger recharger = BusCardFactory.createRechargeRunner2(builder);
        // When the factory builds no recharger, no processing starts.
        if (recharger == null) {
            // 构建失败
            return;
        }

        // Auto return is turned on only when the built recharger is a RechargeRunner.
        if (recharger instanceof RechargeRunner) {
            ((RechargeRunner) recharger).setAutoReturn(true);
        }

        // 显示Loading框
        showLoading();
        // Processing runs asynchronously, and its outcome arrives in onRechargeSuccess or
        // onRechargeFailed on this object.
        BusCardRechargeHelper.asyncProcessCard(card, builder, this);
    }

    @Override
    public void onRechargeFailed(Throwable error) {
        // 充值失败
        // 弹框提示
        hideLoading();
        // BUTTON_NEGATIVE (retry) calls rechargeCard again with busCard, which rechecks the
        // network and shows loading again. Any other button only dismisses the dialog.
        CitizenCardDialogs.showTwoButtonDialog(getActivity(), R.string.bus_card_recharge_system_exception_pls_try_sim, R.string.i_know, R.string.bus_card_dialog_button_retry, new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment fragment, int which) {
                fragment.dismiss();

                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    rechargeCard(busCard);
                }
            }
        }, true);
    }

    @Override
    public void onRechargeSuccess(final BusCard card) {
        // 充值成功
        // 获取手机SIM卡ID（编号）
        if (cardData != null) {
            // The SIM serial is read once and stored as both mideId and device name.
            cardData.setCardNo(card.getCardNo());
            String serialNumber = SimCardUtil.getSimSerialNumber2(getActivity());
            cardData.setMideId(serialNumber);
            cardData.setDeviceName(serialNumber);
        }

        // 绑定公交卡
        hideLoading();
        // The serial is read again for the bind call, and finishHostActivity runs as soon as
        // bindCard returns.
        ServiceProvider.getCommonService().getBusCardService().bindCard(getActivity(), card, cardData, SimCardUtil.getSimSerialNumber2(getContext()));
        finishHostActivity();
    }

    // ********************************************************************************************************
    //
    // 公用函数
    //
    // ********************************************************************************************************

    private void finishHostActivity() {
        // getActivity() may be null when an asynchronous callback arrives after the host is gone,
        // so finish is only called when it exists.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
