/*
 * Lets the member change their birthday. showBirthdayPicker opens a date wheel seeded from the
 * stored birthday, and a tap on a date reaches setBirthday through BirthDayClickListener.
 * setBirthday sends the date as epoch milliseconds in one profile-update request, shows the
 * loading view while the request runs and calls loadMember on success.
 */
package com.galvalio.o2o.business.profile.edit;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.ffcommon.utils.TimeFormatUtil;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.Calendar;

/**
 * 生日修改处理
 */
public class BirthDayEditHandler {

    /**
     * The loading view is used only when this is a BaseAsyncActivity; otherwise only toasts
     * appear.
     */
    private Context context;

    public BirthDayEditHandler(Context context) {
        this.context = context;
    }

    /**
     * Without a member from the account manager, no picker opens. The range runs from 1 January
     * 1930 up to now, and a birthday that does not parse starts the wheel on today.
     */
    public void showBirthdayPicker() {
        Calendar currentCal = Calendar.getInstance();

        Calendar selectedCal = null;

        GalvalioMemberModel memberModel = GalvalioAccountManager2.getInstance().getMember();
        if (memberModel != null) {
            selectedCal = TimeFormatUtil.parseCalendar(memberModel.getBirthday());
            if (selectedCal == null) {
                // 如果选中时间为空，则使用当前时间
                selectedCal = currentCal;
            }

            Calendar minCall = Calendar.getInstance();
            // Month 0 is January in Calendar.
            minCall.set(1930, 0, 1);

            ProfileWheelUtils.getInstance().showDatePicker(context, selectedCal, minCall, currentCal, new BirthDayClickListener(this));
        }
    }

    final void setBirthday(int y, int m, int d) {
        UpdateUserRequest request = new UpdateUserRequest();

        Calendar calendar = Calendar.getInstance();
        // Example: setBirthday(1990, 4, 20) gives 20 May 1990 at 00:00:00 local time, since month
        // 4 is May, and its epoch milliseconds are sent as a decimal string.
        calendar.set(y, m, d, 0, 0, 0);

        request.setKey("birthday");
        request.setValue(String.valueOf(calendar.getTimeInMillis()));
        request.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());

        request.setTypedCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                handleModifyResult((BaseErrorModel) object);
            }

            public void handleModifyResult(BaseErrorModel errorModel) {

                // Hidden before the result is checked, so it goes away on success and on failure
                // alike.
                if (context instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) context).dissmissLoadingView();
                }

                if (errorModel != null && ResponseUtils.isSuccess(errorModel.getStatus())) {
                    ToastUtils2.show(R.string.label_txt_data_modify_success);

                    // On success the account manager is asked to load the member again, so the
                    // stored birthday follows the server.
                    GalvalioAccountManager2.getInstance().loadMember(null);
                } else {
                    if (errorModel != null && !TextUtils.isEmpty(errorModel.getMessage())) {
                        ToastUtils2.show(errorModel.getMessage());
                    } else {
                        ToastUtils2.show(R.string.label_txt_data_modify_failed);
                    }
                }
            }
        });

        // Shown only after the callback is set and just before the request runs.
        if (context instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) context).showLoadingView();
        }

        request.build().execute();
    }

}
