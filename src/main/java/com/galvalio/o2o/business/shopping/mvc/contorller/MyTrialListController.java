/*
 * Binds one trial-application record to its list row. It sets the product image, the title and the
 * apply date, then shows the status block chosen by the model's status and button codes. It
 * attaches a separate click listener per action button, plus one for the whole row. A null model
 * leaves the view untouched.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.galvalio.o2o.business.shopping.mvc.view.MyTrialListItemView;
import com.mirero.mvc.BaseBinder;

public class MyTrialListController extends BaseBinder<MyTrialListItemView, MyTrialModel> {

    @Override
    public void bind(MyTrialListItemView view, MyTrialModel model) {
        if (model != null) {
            view.getIvTrial().loadImage(model.getProduct_pic());
            view.getTvTrialTitle().setText(emptyIfNull(model.getProduct_name()));
            view.getTvDate().setText("申请时间：" + emptyIfNull(model.getCreated_at()));

            // Every status view is hidden first. A reused row therefore never keeps blocks shown
            // for an earlier record; only those chosen below become visible.
            view.getTvApplying().setVisibility(View.GONE);
            view.getLl_apply_success_1().setVisibility(View.GONE);
            view.getLl_apply_success_2().setVisibility(View.GONE);
            view.getLl_apply_success_3().setVisibility(View.GONE);
            view.getTvApplyFail().setVisibility(View.GONE);
            // Status 1 shows the applying label and 3 the failure label. Any other value except 2
            // leaves every status block hidden.
            switch (model.getStatus()) {
                case 1:
                    view.getTvApplying().setVisibility(View.VISIBLE);
                    break;
                case 2:

                    // address_button 1 shows only the fill-address button. A value of 2 shows the
                    // order button and the report button, whose style and target depend on
                    // report_button. Any other value shows no button.
                    if(model.getAddress_button() == 1){

                        view.getLl_apply_success_1().setVisibility(View.VISIBLE);
                        view.getLl_apply_success_1().setOnClickListener(new ApplyAddressListener(this,model));
                    }else if(model.getAddress_button() == 2){

                        view.getLl_apply_success_2().setVisibility(View.VISIBLE);
                        view.getLl_apply_success_2().setOnClickListener(new OrderUrlListener(this,model));

                        view.getLl_apply_success_3().setVisibility(View.VISIBLE);
                        // If report_button is neither 1 nor 2, the report button is shown but no
                        // listener is set on it in this bind.
                        if(model.getReport_button() == 1){

                            view.setTvApplySuccess3Style(false);
                            view.getLl_apply_success_3().setOnClickListener(new TrialReportListener(this,model));
                        }else if(model.getReport_button() == 2){

                            view.setTvApplySuccess3Style(true);
                            view.getLl_apply_success_3().setOnClickListener(new ReportUrlListener(this,model));
                        }
                    }

                    break;
                case 3:
                    view.getTvApplyFail().setVisibility(View.VISIBLE);
                    break;

            }

            // The whole row opens the trial URL whatever the status.
            view.setOnClickListener(new TrialUrlListener(this,view,model));

        }
    }


    /**
     * Maps both null and "" to "". The title and date text are therefore never set to null, and
     * the date reads as just its label when the date is missing.
     */
    private String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
