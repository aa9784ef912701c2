package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.basecore.AppConfig;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.MemberVerifyModel;
import com.galvalio.o2o.business.member.model.MemberVerifyPushModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * The verification page opened from a push: "messageDetail" holds the push's
 * MemberVerifyPushModel JSON, which is turned into the MemberVerifyModel JSON that the
 * verification page reads (as MemberVerifyActivity.startFromPush does).
 */
public class MemberVerifyPushFragment extends MemberVerifyFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && !args.getBoolean("push_converted")) {
            String messageDetail = args.getString("messageDetail");
            if (!TextUtils.isEmpty(messageDetail)) {
                args.putString("messageDetail", toVerifyJson(messageDetail));
                args.putBoolean("push_converted", true);
            }
        }
        super.onCreate(savedInstanceState);
    }

    private static String toVerifyJson(String messageDetail) {
        Gson gson = GsonProvider.getGson();
        MemberVerifyPushModel pushModel = (!(gson instanceof Gson)
                ? gson.fromJson(messageDetail, MemberVerifyPushModel.class)
                : NBSGsonInstrumentation.fromJson(gson, messageDetail, MemberVerifyPushModel.class));
        if (pushModel == null) {
            return messageDetail;
        }
        MemberVerifyModel model = new MemberVerifyModel();
        model.setBizId(pushModel.getBizId());
        model.setHelpUrl(AppConfig.getH5Host() + "/app/mcard/help?type=1");
        model.setMessage(ResourceUtils.getFormatString(R.string.card_verify, pushModel.getPlazaName(),
                pushModel.getDate(), pushModel.getSmobile()));
        model.setType(pushModel.getType());
        model.setNewMobile(pushModel.getSmobile());
        return !(gson instanceof Gson) ? gson.toJson(model) : NBSGsonInstrumentation.toJson(gson, model);
    }
}
