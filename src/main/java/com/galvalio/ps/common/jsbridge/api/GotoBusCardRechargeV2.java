/*
 * Dispatches the goToBusCardRechargeV2 action on its cardType string. Each known type stores the
 * page's checkbox state and may report an event record. It then opens the matching
 * BusCardExManager flow, starts a Bluetooth box scan, or posts a WelcomeFlag on the
 * prepayment-welcome channel. A null request gets result false. Every other request, including one
 * with an unknown or null card type, gets result true after dispatch. The host activity is null
 * when no fragment is attached, and it is passed on as it is.
 */
package com.galvalio.ps.common.jsbridge.api;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.galvalio.ps.common.event.WelcomeFlag;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;

public class GotoBusCardRechargeV2 extends JSMessageHandler<GotoBusCardRechargeV2.RequestData, GotoBusCardRechargeV2.ResponseData> {

    @Override
    public String getActionName() {
        return "galvalio.card.goToBusCardRechargeV2";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        if(requestData == null) {
            respondSuccess(new ResponseData(false));
            return;
        }
        // Calling equals on the literal means a null cardType falls through every branch without
        // an exception.
        if("citizen".equals(requestData.getCardType())) {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("H5_PTC_NFC_GUIDE").setNodeId("H5_PTC_NFC_GUIDE"));
            // Each type has its own preference key, so each remembers its own checkbox. btbox
            // stores its state in BusCardSettings, while btboxprepay and onLine store nothing
            // here.
            RecommendPreferences.putBoolean(getHostActivity(), "everCitizenH5Show", requestData.isChecked());
            BusCardExManager.getInstance().openQueryAndRecharge(getHostActivity(), true);
        } else if("sim".equals(requestData.getCardType())) {
            RecommendPreferences.putBoolean(getHostActivity(), "everSimH5Show", requestData.isChecked());
            BusCardExManager.getInstance().openRechargeCheck(getHostActivity(), true);
        } else if("ffcard".equals(requestData.getCardType())) {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("H5_PTC_BT_GUIDE").setNodeId("H5_PTC_BT_GUIDE"));
            RecommendPreferences.putBoolean(getHostActivity(), "everFfcardH5Show", requestData.isChecked());
            BusCardExManager.getInstance().openCardManage(getHostActivity(), true);
        } else if("phonecard".equals(requestData.getCardType())) {
            RecommendPreferences.putBoolean(getHostActivity(), "everPhoneH5Show", requestData.isChecked());
            BusCardExManager.getInstance().openCardOperation(getHostActivity(), true);
        } else if("btbox".equals(requestData.getCardType())) {
            BusCardSettings.getInstance().setSkipBoxWelcome(requestData.isChecked());
            // This is the only branch that calls finishPage, after the scan has started with the
            // fragment's context.
            ServiceProvider.getCommonService().getBtBoxService().startScan(getFragment().getContext(), null);
            finishPage();
        } else if("btboxprepay".equals(requestData.getCardType())) {
            // Here the checkbox state is not stored; it goes to prepaymentWelcome subscribers
            // inside a WelcomeFlag.
            ServiceProvider.getRxBus().prepaymentWelcome().post(buildWelcomeFlag(requestData));
        } else if("yctOnline".equals(requestData.getCardType())) {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("H5_PTC_ORE_GUIDE").setNodeId("H5_PTC_ORE_GUIDE"));
            RecommendPreferences.putBoolean(getHostActivity(), "everOnlineH5Show", requestData.isChecked());
            BusCardExManager.getInstance().openCardDetail(getHostActivity(), true);
        } else if("onLine".equals(requestData.getCardType())) {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("H5_PTC_ET_ORE_SH").setNodeId("H5_PTC_ET_ORE_SH"));
            BusCardExManager.getInstance().openCardSettings(getHostActivity(), true);
        }
        respondSuccess(new ResponseData(true));
    }

    /** 关闭H5宿主Activity */
    private void finishPage() {
        if (getFragment() != null) getFragment().tryFinishActivity();
    }

    @NonNull
    private WelcomeFlag buildWelcomeFlag(RequestData requestData) {
        WelcomeFlag welcomeFlag = new WelcomeFlag();
        welcomeFlag.setChecked(requestData.isChecked);
        return welcomeFlag;
    }

    private FragmentActivity getHostActivity() {
        // Null when no fragment is attached; the callers pass the result straight to preferences
        // and managers.
        return getFragment() == null ? null : getFragment().getActivity();
    }

    public class RequestData implements JSMessageHandler.RequestData {

        /**
         * sim 公交白名单卡卡类型
         * citizen 市民卡类型
         */
        private String cardType;

        /** 存储复选框状态 */
        private boolean isChecked;

        public String getCardType() {
            return cardType;
        }

        public boolean isChecked() {
            return isChecked;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        /** 请求结果 */
        private boolean result;

        public ResponseData(boolean result) {
            this.result = result;
        }
    }
}
