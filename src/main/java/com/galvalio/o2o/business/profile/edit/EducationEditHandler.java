/*
 * Lets the user pick an education level and sends it to the server as a profile update. showPicker
 * opens a shared wheel picker with an EducationEditHandler$1 listener, and that listener's click
 * calls submitEducation. submitEducation shows a loading view when the context is a
 * BaseAsyncActivity and sends an UpdateUserRequest. The request's callback hides the loading view
 * and shows a toast for the outcome.
 */
package com.galvalio.o2o.business.profile.edit;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.account.g.AccountLoadCallback;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class EducationEditHandler {
    private Context context;

    public EducationEditHandler(Context context) {
        this.context = context;
    }

    /**
     * 顯示選擇器
     */
    public void showPicker() {
        ProfileWheelUtils.getInstance().showCommonPicker(this.context, ResourceUtils.getStringArray(R.array.education), 0, new EducationEditHandler$1(this));
    }

    /**
     * 提交數據
     */
    final void submitEducation(int index) {
        UpdateUserRequest request = new UpdateUserRequest();
        request.setKey("education");
        request.setValue(String.valueOf(index));
        request.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());
        // The callback is attached before build().execute() so the response reaches handleResult.
        request.setTypedCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                handleResult((BaseErrorModel) data);
            }
            
            public void handleResult(BaseErrorModel model) {
                if (context instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) context).dissmissLoadingView();
                }
                
                // There are three outcomes. A success status shows the success toast and refreshes
                // account data with no callback. A failure carrying a non-empty server message
                // shows that message. A null model or an empty message shows the generic failure
                // text.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    ToastUtils2.show(R.string.label_txt_data_modify_success);
                    //刷新數據
                    GalvalioAccountManager2.getInstance().refresh((AccountLoadCallback) null);
                } else if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                    ToastUtils2.show(model.getMessage());
                } else {
                    ToastUtils2.show(R.string.label_txt_data_modify_failed);
                }
            }
        });
        // The loading view is shown only for a BaseAsyncActivity context, which matches the hide
        // call in the callback.
        if (context instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity)context).showLoadingView();
        }
        request.build().execute();
    }
}
