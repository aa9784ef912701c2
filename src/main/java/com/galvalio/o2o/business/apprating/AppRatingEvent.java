/*
 * A Runnable that prepares the app rating prompt from a model stored as JSON under the preference
 * key app_rating_model. It needs a current activity and skips when the model is missing or equals
 * a default one. Otherwise it fills the dialog texts and wires the market, feedback and later
 * listeners. It then logs the show statistic and sets the dialog size.
 */
package com.galvalio.o2o.business.apprating;

import com.galvalio.o2o.business.apprating.model.AppRatingModel;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.GsonProvider;

@NBSInstrumented
public class AppRatingEvent implements Runnable {
    @Override
    public void run() {
        // Nothing happens without a current activity, because the dialog is built on it.
        if (ServiceManager.getInstance().getCurrentActivity() != null) {
            AppRatingDialog dialog = new AppRatingDialog(ServiceManager.getInstance().getCurrentActivity());
            Gson gson = GsonProvider.getGson();
            String json = PreferenceStore.getInstance().getString("app_rating_model", "");
            // With nothing stored, the default "" is parsed, and Gson returns null for empty
            // input, which the next check catches. Gson instances are parsed through the
            // instrumentation wrapper's fromJson.
            AppRatingModel appRatingModel = !(gson instanceof Gson) ? gson.fromJson(json, AppRatingModel.class)
                    : NBSGsonInstrumentation.fromJson(gson, json, AppRatingModel.class);

            // A model equal to a freshly constructed AppRatingModel is treated the same as a
            // missing one.
            if(appRatingModel == null || appRatingModel.equals(new AppRatingModel())){
                return;
            }

            dialog.setCancelable(true);
            // Through the dialog setters, any null or empty field hides its text view.
            dialog.setDescription(appRatingModel.getDescribe());
            dialog.setIgnoreText(appRatingModel.getNotEval());
            dialog.setPositiveText(appRatingModel.getGood());
            dialog.setNegativeText(appRatingModel.getBad());
            // Each listener gets this runnable and the dialog; their handlers use the dialog
            // reference to dismiss it.
            dialog.setPositiveListener(new MarketClickListener(this,dialog));
            dialog.setNegativeListener(new FeelbackClickListener(this,dialog));
            dialog.setIgnoreListener(new LaterClickListener(this,dialog));
            AppRatingStatistics.logCommentSw();
            dialog.setSize(0.f, 0.9f);
        }
    }

}
