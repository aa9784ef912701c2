/*
 * Opens the member safety-verification screen, which hosts MemberVerifyFragment and gives it the
 * intent extras. Each launcher builds a MemberVerifyModel holding the business id, a help URL on
 * the H5 host, a formatted message, a type and a mobile. It serializes the model to JSON and
 * stores it under the messageDetail extra. startFromPush first parses a push payload into
 * MemberVerifyPushModel to get those fields. The consolidate variant also copies a caller bundle
 * and two int flags into the extras, and onBackPressed reads them to decide whether to continue to
 * VerifyKuaiQianActivity.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.galvalio.basecore.AppConfig;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.member.fragment.MemberVerifyFragment;
import com.galvalio.o2o.business.member.model.MemberVerifyModel;
import com.galvalio.o2o.business.member.model.MemberVerifyPushModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;

public class MemberVerifyActivity extends GalvalioBaseTitleActivity {
    @Override
    protected String getActivityTitle() {
        return ResourceUtils.getString(R.string.verify_safty_question_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = Fragment.instantiate(this, MemberVerifyFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    public static void startFromPush(Context context, String messageDetail) {
        Gson gson = GsonProvider.getGson();
        // Parses the push JSON. The call goes through NBSGsonInstrumentation whenever gson is a
        // Gson instance and calls gson directly otherwise. Unlike the other launchers, the model
        // type is taken from the payload instead of being fixed.
        MemberVerifyPushModel pushModel =(!(gson instanceof Gson) ? gson.fromJson(messageDetail, MemberVerifyPushModel.class) : NBSGsonInstrumentation.fromJson(gson, messageDetail, MemberVerifyPushModel.class));
        MemberVerifyModel model = new MemberVerifyModel();
        model.setBizId(pushModel.getBizId());
        model.setHelpUrl(AppConfig.getH5Host() + "/app/mcard/help?type=1");
        // The card_verify string receives plaza name, date and mobile as its three format
        // arguments, in that order. The same mobile is also stored as the model's new mobile.
        String message = ResourceUtils.getFormatString(R.string.card_verify, pushModel.getPlazaName(), pushModel.getDate(), pushModel.getSmobile());
        model.setMessage(message);
        model.setType(pushModel.getType());
        model.setNewMobile(pushModel.getSmobile());
        Gson gson1 = GsonProvider.getGson();
        context.startActivity(createMessageIntent(context, !(gson1 instanceof Gson) ? gson1.toJson(model) : NBSGsonInstrumentation.toJson(gson1, model)));
    }

    /**
     * Used by startFromPush and startVerify. The intent carries only the JSON string under
     * messageDetail, with no consolidate flags.
     */
    public static Intent createMessageIntent(Context context, String messageDetail) {
        Intent intent = new Intent(context, MemberVerifyActivity.class);
        intent.putExtra("messageDetail", messageDetail);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * params is copied after messageDetail is set, so a messageDetail key inside params would
     * replace the JSON. canConsolidate and skipConsolidate are written last, so they override any
     * entries of the same name in params.
     */
    public static Intent createConsolidateIntent(Context context, String messageDetail, Bundle params, int canConsolidate, int skipConsolidate) {
        Intent intent = new Intent(context, MemberVerifyActivity.class);
        intent.putExtra("messageDetail", messageDetail);
        intent.putExtras(params);
        intent.putExtra("canConsolidate", canConsolidate);
        intent.putExtra("skipConsolidate", skipConsolidate);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Fixes the type to "10001" and adds no consolidate flags, so onBackPressed does nothing extra
     * for a screen opened this way. launch is only a second name for this method.
     */
    public static void startVerify(Context context, String plazaName, String date, String smobile, String bizId) {
        MemberVerifyModel model = new MemberVerifyModel();
        model.setBizId(bizId);
        model.setHelpUrl(AppConfig.getH5Host() + "/app/mcard/help?type=1");
        String message = ResourceUtils.getFormatString(R.string.card_verify, plazaName, date, smobile);
        model.setMessage(message);
        model.setType("10001");
        model.setNewMobile(smobile);
        Gson gson = GsonProvider.getGson();
        context.startActivity(createMessageIntent(context, !(gson instanceof Gson) ? gson.toJson(model) : NBSGsonInstrumentation.toJson(gson, model)));
    }

    public static void launch(Context context, String plazaName, String date, String smobile, String bizId) {
        startVerify(context, plazaName, date, smobile, bizId);
    }

    /**
     * Builds the same model as startVerify but launches through createConsolidateIntent. Passing
     * canConsolidate 1 makes the back press continue to VerifyKuaiQianActivity, and
     * skipConsolidate is forwarded to it.
     */
    public static void startVerifyWithOptions(Context context, String plazaName, String date, String smobile, String bizId, int canConsolidate, int skipConsolidate, Bundle params) {
        MemberVerifyModel model = new MemberVerifyModel();
        model.setBizId(bizId);
        model.setHelpUrl(AppConfig.getH5Host() + "/app/mcard/help?type=1");
        String message = ResourceUtils.getFormatString(R.string.card_verify, plazaName, date, smobile);
        model.setMessage(message);
        model.setType("10001");
        model.setNewMobile(smobile);
        Gson gson = GsonProvider.getGson();
        context.startActivity(createConsolidateIntent(context, !(gson instanceof Gson) ? gson.toJson(model) : NBSGsonInstrumentation.toJson(gson, model), params, canConsolidate, skipConsolidate));
    }

    public static void launch(Context context, String plazaName, String date, String smobile, String bizId, int canConsolidate, int skipConsolidate, Bundle params) {
        startVerifyWithOptions(context, plazaName, date, smobile, bizId, canConsolidate, skipConsolidate, params);
    }

    /**
     * The superclass handles the back press first. Only when the extras hold canConsolidate equal
     * to 1 does it start VerifyKuaiQianActivity with the whole extras bundle and the
     * skipConsolidate value. A missing key reads as 0, so intents from createMessageIntent never
     * trigger this.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Bundle params = getIntent().getExtras();
        if (params != null && params.getInt("canConsolidate") == 1) {
            VerifyKuaiQianActivity.start(this, params, params.getInt("skipConsolidate"));
        }
    }

}
