/*
 * Routes entry points of the SIM bus-card feature through a lazily created singleton: recharge
 * checks, query and recharge screens, card management, detail, settings and operation, plus a
 * dialog that dials customer service. Recharge paths run checkRechargePreconditions first, which
 * shows a dialog and returns false at the first failed check. The open methods can finish the
 * calling activity after launching. RightViewCreator supplies a phone icon for H5Activity's title
 * bar that opens the same call dialog.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.common.dialog.FfpayCommonTwoBtnDialog;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.activity.BusCardQueryAndRechargeActivity;
import com.galvalio.ps.sub.buscard.activity.SimBusCardChargingActivity;
import com.galvalio.ps.sub.buscard.activity.SimCardRechargeCheckActivity;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.jalmetro.tsm.sdk.AppConfig;

public class BusCardExManager {

    private static BusCardExManager instance;

    public static BusCardExManager getInstance() {
        if (instance == null) {
            instance = new BusCardExManager();
        }
        return instance;
    }

    /**
     * 是否可以充值
     */
    public boolean canRecharge(FragmentActivity activity, RechargeOrderDetailModel.Data result) {

        // The card's mid must equal the SIM serial read during the check. false is passed as the
        // finish flag, so a failure dialog leaves the current screen open.
        String mid = result.getMideId();
        return checkRechargePreconditions(activity, mid, false);

    }


    public void startCharging(Context context, RechargeOrderDetailModel.Data data) {
        // The charging screen receives the raw data together with the order info that
        // RechargeOrderMapper builds from the same data.
        SimBusCardChargingActivity.launch(context, data, RechargeOrderMapper.createOrderInfo(data));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own dialog: SIM
     * serial present, serial equals mid when mid is given, region or city code present, then NFC
     * enabled. A null mid skips the match check, which openRechargeCheck relies on. For example,
     * with a SIM present but a different mid, the card-invalid dialog appears and NFC is never
     * checked.
     */
    private boolean checkRechargePreconditions(FragmentActivity activity, String mid, boolean finishCurrentActivity){
        boolean ret = false;
        String imsi = SimCardUtil.getSimSerialNumber2(activity);
        //无SIM卡
        if (TextUtils.isEmpty(imsi)) {
            CitizenCardDialogs.showDialog(activity, R.string.sim_card_not_exist, finishCurrentActivity);
            return ret;
        }
        //检测充值号码是否匹配
        if(mid != null && !imsi.equals(mid)){
            CitizenCardDialogs.showDialog(activity, R.string.bus_card_recharge_card_invalid, finishCurrentActivity);
            return ret;
        }

        // Recharge is refused only when both codes are missing; either one alone passes.
        if(!SimCardUtil.hasRegionCode(activity) && !SimCardUtil.hasCityCode11(activity)){
            CitizenCardDialogs.showDialog(activity, R.string.sim_bus_card_not_support_recharge, finishCurrentActivity);
            return ret;
        }


        //检查NFC是否开启
        if (!NfcUtils.isEnabled(activity)) {
            CitizenCardDialogs.showDialog(activity, R.string.sure_to_nfc, finishCurrentActivity);
            return ret;
        }


        ret = true;
        return ret;
    }


    /**
     * The new screen is launched before the current one finishes, and only when every precondition
     * passes. On failure, finishCurrentActivity goes to the dialog instead.
     */
    public void openRechargeCheck(FragmentActivity activity, boolean finishCurrentActivity){
        if(!checkRechargePreconditions(activity, null, finishCurrentActivity))
            return;
        SimCardRechargeCheckActivity.launch(activity);
        if(finishCurrentActivity)
            activity.finish();
    }


    /**
     * Only NFC is checked here; no SIM serial or region or city code is needed before launching.
     */
    public void openQueryAndRecharge(FragmentActivity activity, boolean finishCurrentActivity){
        //检查NFC是否开启
        if (!NfcUtils.isEnabled(activity)) {
            CitizenCardDialogs.showDialog(activity, R.string.sure_to_nfc, finishCurrentActivity);
            return;
        }

        BusCardQueryAndRechargeActivity.launch(activity);
        if(finishCurrentActivity)
            activity.finish();
    }




    /**
     * Card management, detail and settings open through the common service's RxBus with no NFC
     * check, unlike openCardOperation.
     */
    public void openCardManage(FragmentActivity activity, boolean finishCurrentActivity){
        ServiceProvider.getCommonService().getRxBus().openCardManage(activity);
        if(finishCurrentActivity)
            activity.finish();
    }

    public void openCardOperation(FragmentActivity activity, boolean finishCurrentActivity){
        //检查NFC是否开启
        if (!NfcUtils.isEnabled(activity)) {
            CitizenCardDialogs.showDialog(activity, R.string.sure_to_nfc, finishCurrentActivity);
            return;
        }

        // The fixed literals and AppConfig.SEID, passed twice, are forwarded unchanged to the
        // RxBus handler.
        ServiceProvider.getCommonService().getRxBus().openCardOperation(activity, "4",  "002", AppConfig.SEID, AppConfig.SEID);
        if(finishCurrentActivity)
            activity.finish();


    }


    public void openCardDetail(FragmentActivity activity, boolean finishCurrentActivity){
        ServiceProvider.getCommonService().getRxBus().openCardDetail(activity);
        if(finishCurrentActivity)
            activity.finish();

    }


    public void openCardSettings(FragmentActivity activity, boolean finishCurrentActivity){
        ServiceProvider.getCommonService().getRxBus().openCardSettings(activity);
        if(finishCurrentActivity)
            activity.finish();
    }


    /**
     * The left button only dismisses. The right button dismisses and then starts ACTION_DIAL with
     * a tel: URI built from phoneNumber, which opens the dialer with the number filled in rather
     * than placing the call.
     */
    public static void showTwoButtonDialog(final FragmentActivity activity, String title, String content, int leftResId, int rightResId, final String phoneNumber)
    {
        final FfpayCommonTwoBtnDialog dialog = new FfpayCommonTwoBtnDialog();
        dialog.setDTitle(title)
                .setDDes(content)
                .setDLeft(activity.getString(leftResId))
                .setDRight(activity.getString(rightResId))
                .setDescColor(activity.getResources().getColor(R.color.color_blue_light))
                .setLeftBtnColor(activity.getResources().getColor(R.color.c3))
                .setDOnClick(new DialogClickListener()
                {
                    @Override
                    public void onDialogButtonClick(View view)
                    {
                        int id = view.getId();
                        if (R.id.tv_left_common_dialog == id)
                        {
                            // The isShowing guard avoids a second dismiss.
                            // dismissAllowingStateLoss lets the dismiss go through even after the
                            // activity has saved its state.
                            if (dialog.isShowing())
                            {
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                        else if (R.id.tv_right_common_dialog == id)
                        {
                            if (dialog.isShowing())
                            {
                                dialog.dismissAllowingStateLoss();
                            }
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            activity.startActivity(intent);
                        }

                    }
                });
        dialog.showD(activity.getSupportFragmentManager());
    }

    public static void showCallServiceDialog(final FragmentActivity activity, String title, String content, int leftResId, int rightRedId){
        // Uses the customer service number from resources as the dial target.
        showTwoButtonDialog(activity, title, content, leftResId, rightRedId, activity.getString(R.string.customer_service_number));
    }


    /**
     * Title-bar view provider for H5Activity. It writes nothing to a parcel and the Parcel
     * constructor reads nothing, so a rebuilt copy is a fresh instance; this works because the
     * class has no fields.
     */
    public static class RightViewCreator extends H5Activity.RightViewCreator
    {
        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {

        }


        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>()
        {
            @Override
            public RightViewCreator createFromParcel(Parcel source)
            {
                return new RightViewCreator(source);
            }

            @Override
            public RightViewCreator[] newArray(int size)
            {
                return new RightViewCreator[size];
            }
        };

        @Override
        public View getCustomView(final Context context)
        {
            // The call dialog needs a FragmentActivity's fragment manager, so any other context
            // gets null and no custom view.
            if (context instanceof FragmentActivity)
            {
                ImageView ivDispute = (ImageView) LayoutInflater.from(context).inflate(R.layout.title_more_menu_bank_card_btn_view, null);
                ivDispute.setImageResource(R.drawable.bus_card_ex_title_phone);
                ivDispute.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showCallServiceDialog((FragmentActivity) context, context.getString(R.string.customer_service),
                                context.getString(R.string.bus_card_call_number_show), R.string.plaza_switch_cancel, R.string.bus_card_call);
                    }

                });
                return ivDispute;
            }
            return null;
        }

        public RightViewCreator()
        {
            super();
        }

        public RightViewCreator(Parcel in)
        {
            super();
        }
    }


}
