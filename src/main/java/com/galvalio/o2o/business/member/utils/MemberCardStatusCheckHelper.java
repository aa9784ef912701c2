/*
 * Asks the server for the member's card bindings and reports through the inherited result callback
 * whether the member's state is normal. When a successful response holds a bound entry with
 * relation 0 whose mobile differs from the account mobile, the first such entry opens
 * MemberVerifyActivity with its business name, formatted update date, mobile and business id, and
 * the result is false. Otherwise the result is true. The two check overloads share this logic, and
 * the one taking a request code, result code and bundle passes them on to the activity.
 */
package com.galvalio.o2o.business.member.utils;

import android.content.Context;
import android.os.Bundle;

import com.galvalio.basecore.checker.BaseStatusChecker;
import com.galvalio.basecore.util.ClassUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.MemberVerifyActivity;
import com.galvalio.o2o.business.member.model.MemberCardCheckModel;
import com.galvalio.o2o.business.member.request.MemberCardCheckRequestBuilder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 会员卡状态检测
 */
public class MemberCardStatusCheckHelper extends BaseStatusChecker {

    /**
     * The constructor throws IllegalStateException when ClassUtils.isClassEqual rejects this
     * string against the class, so it must stay in step with the class's package and name.
     */
    private static final String CLASS_NAME = "com.galvalio.o2o.business.member.utils.MemberCardStatusCheckHelper";

    public MemberCardStatusCheckHelper(OnCheckResultCallback onCheckResultCallback) {
        if(!ClassUtils.isClassEqual(CLASS_NAME, MemberCardStatusCheckHelper.class)){
            throw new IllegalStateException("Someone is reflect this class, you should not change the class path:" + CLASS_NAME);
        }
        // mOnCheckResultCallback is inherited from BaseStatusChecker and may be null. The result
        // handlers below check for that.
        mOnCheckResultCallback = onCheckResultCallback;
    }

    @Override
    public void check(final Context context) {
        // With a null context no request is sent and the callback is never invoked.
        if (context != null) {
            MemberCardCheckRequestBuilder memberCardCheckRequestBuilder = new MemberCardCheckRequestBuilder();
            memberCardCheckRequestBuilder.setDataCallback(new DataCallback<MemberCardCheckModel>() {
                @Override
                public void onDataCallback(MemberCardCheckModel data) {
                    handleResult(data);
                }

                public void handleResult(MemberCardCheckModel data) {
                    boolean isNormal = true;
                    // A null or failed response leaves isNormal true, so the check reports normal
                    // instead of an error.
                    if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                        if (!CollectionUtils.isEmpty(data.getData().getUids())) {
                            for (MemberCardCheckModel.UID uid : data.getData().getUids()) {
                                // Entries are considered only when they are non-null, have
                                // relation 0 and carry a mobile.
                                if (uid != null && uid.getRelation() == 0 && uid.getMobile() != null) {
                                    // For example, with an account mobile of A and an entry whose
                                    // relation is 0 and mobile is B, the activity opens and the
                                    // result becomes false.
                                    if (!uid.getMobile().equals(data.getData().getMobile())) {
                                        isNormal = false;
                                        // The date pattern comes from a string resource. new
                                        // Date(long) reads updateTime as milliseconds since the
                                        // epoch.
                                        DateFormat formatter = new SimpleDateFormat(ResourceUtils.getString(R.string.date_format_yyyymmdd));
                                        MemberVerifyActivity.launch(context, uid.getBizName(), formatter.format(new Date(uid.getUpdateTime())), uid.getMobile(), uid.getBizId());
                                        // Only the first mismatching entry opens a verification
                                        // screen.
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The callback fires once per response, whether or not the verification screen
                    // was opened.
                    if (mOnCheckResultCallback != null) {
                        mOnCheckResultCallback.onCheckResult(isNormal);
                    }
                }
            });

            // The callback is attached before build().start(), so the response reaches
            // handleResult.
            memberCardCheckRequestBuilder.build().start();
        }
    }

    @Override
    public void check(final Context context, final int requestCode, final int resultCode, final Bundle resultData) {
        if (context != null) {
            MemberCardCheckRequestBuilder memberCardCheckRequestBuilder = new MemberCardCheckRequestBuilder();
            memberCardCheckRequestBuilder.setDataCallback(new DataCallback<MemberCardCheckModel>() {
                @Override
                public void onDataCallback(MemberCardCheckModel data) {
                    handleResult(data);
                }

                public void handleResult(MemberCardCheckModel data) {
                    boolean isNormal = true;
                    if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                        if (!CollectionUtils.isEmpty(data.getData().getUids())) {
                            for (MemberCardCheckModel.UID uid : data.getData().getUids()) {
                                if (uid != null && uid.getRelation() == 0 && uid.getMobile() != null) {
                                    if (!uid.getMobile().equals(data.getData().getMobile())) {
                                        isNormal = false;
                                        DateFormat formatter = new SimpleDateFormat(ResourceUtils.getString(R.string.date_format_yyyymmdd));
                                        // This is the only difference from the other overload: the
                                        // three extra arguments are passed on with the entry's
                                        // details.
                                        MemberVerifyActivity.launch(context, uid.getBizName(), formatter.format(new Date(uid.getUpdateTime())), uid.getMobile(), uid.getBizId(), requestCode, resultCode, resultData);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (mOnCheckResultCallback != null) {
                        // A null callback is tolerated, and the result is then dropped.
                        mOnCheckResultCallback.onCheckResult(isNormal);
                    }
                }
            });

            // Starts the request that will later feed handleResult above.
            memberCardCheckRequestBuilder.build().start();
        }
    }
}
