/*
 * Company-information step of a multi-page application. It gathers company name, address, phone,
 * region and position level into the shared KuaiyihuaCommitApplyRequestModel from getInstance.
 * City and level options arrive as arguments and go to the edit view when loading starts. Region
 * and level picks come back through callbacks registered on KuaiyihuaPickerHelper and are written
 * into the model at once, while the typed text is copied only after validation passes on Next. A
 * valid Next opens the other-information step with the relationship argument and registers the
 * host activity with ApplyPageNavigator.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyihuaApplyOtherActivity;
import com.galvalio.pay.helper.KuaiyihuaPickerHelper;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.model.KuaiyihuaCommitApplyRequestModel;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;
import com.galvalio.pay.mvc.view.KuaiyihuaApplyCompanyEditView;
import com.galvalio.pay.mvc.view.KuaiyihuaApplyHeaderView;
import com.galvalio.pay.util.ApplyPageNavigator;
import com.galvalio.pay.util.InputValidator;
import com.galvalio.pay.util.SinglePickerHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ToastUtils2;

public class KuaiyihuaApplyCompanyFragment extends AsyncLoadFragment implements View.OnClickListener {

    private KuaiyihuaApplyCompanyEditView companyEditView;
    private KuaiyihuaApplyHeaderView headerView;
    private GalvalioLoadingView loadingView;
    private TextView nextStepButton;

    private CityResultModel cityInfo;
    /**
     * Shared request model assigned in onStartLoading, and the picker callbacks and validation
     * both use it, so they depend on arguments having been present there.
     */
    private KuaiyihuaCommitApplyRequestModel applyRequestModel;
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto levelInfo;

    /**
     * The same keys KuaiyihuaApplyCompanyActivity puts into its intent.
     */
    public static Bundle buildArguments(CityResultModel city, KuaiyihuaInfoConfigResultModel.CodeDetailDto level,
            KuaiyihuaInfoConfigResultModel.CodeDetailDto relationship) {
        // These keys must match the ones read back in onStartLoading and onClick, and the
        // relationship value is read only when Next is tapped.
        Bundle args = new Bundle();
        args.putSerializable("city_info", city);
        args.putSerializable("level_info", level);
        args.putSerializable("relationship_info", relationship);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kyh_apply_company_info;
    }

    @Override
    protected void onStartLoading() {
        // Without arguments none of these fields are set, including applyRequestModel.
        Bundle b = getArguments();
        if (b != null) {
            cityInfo = (CityResultModel) b.getSerializable("city_info");
            levelInfo = (KuaiyihuaInfoConfigResultModel.CodeDetailDto) b.getSerializable("level_info");
            
            companyEditView.setmCityResultModel(cityInfo);
            companyEditView.setmPositionLevelCodeDetailDto(levelInfo);
            // The same instance is later submitted by the confirm step, so values stored here
            // carry forward to that step.
            applyRequestModel = KuaiyihuaCommitApplyRequestModel.getInstance();
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // bindViews must run first because the next two calls use the fields it sets, and it reads
        // mContentView rather than the contentView parameter.
        bindViews();
        setupHeaderSteps();
        setupListeners();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.nextStep) {
            StatManager.onEvent("CARD_KYHLINE_CONEXT");
            // Validation comes before collection, so the text fields are copied into the model
            // only when every check passes.
            if(validateCompanyInfo()){
                collectCompanyInfo();
                Bundle b = getArguments();
                if (b != null) {
                    KuaiyihuaApplyOtherActivity
                        .start(getActivity(),
                            (KuaiyihuaInfoConfigResultModel.CodeDetailDto) b.getSerializable("relationship_info"));
                    // Registers the host activity with ApplyPageNavigator, whose finishAll the
                    // confirm step calls after a successful submit.
                    ApplyPageNavigator.addActivity(getActivity());
                }
            }
        }
    }
    

    private void bindViews() {
        companyEditView = (KuaiyihuaApplyCompanyEditView) mContentView
            .findViewById(R.id.kyf_company_content);
        headerView = (KuaiyihuaApplyHeaderView) mContentView
            .findViewById(R.id.kyf_apple_header);
        nextStepButton = (TextView) mContentView.findViewById(R.id.nextStep);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
    }
    
    private void setupHeaderSteps() {
        companyEditView.init();
        // This step uses the apply_company_icon_s drawable while the other three use _n drawables,
        // and only the final step passes false.
        headerView.getmPersonalInfor()
            .setup(R.drawable.apply_profile_icon_n, getString(R.string.personal_information), true);
        headerView.getmUnitInfor()
            .setup(R.drawable.apply_company_icon_s, getString(R.string.company_information),
                true);
        headerView.getmOtherInfor()
            .setup(R.drawable.apply_other_icon_n, getString(R.string.other_information), true);
        headerView.getmConfirmAuth()
            .setup(R.drawable.apply_confirm_icon_n, getString(R.string.confirm_authorization),
                false);
    }
    
    
    private void setupListeners() {
        nextStepButton.setOnClickListener(this);
        // Registered through static methods of KuaiyihuaPickerHelper rather than on an instance.
        KuaiyihuaPickerHelper.setCityPickCallback(new KuaiyihuaPickerHelper.CityPickCallback() {
            
            @Override
            public void onCityPicked(Object provinceObj, Object cityObj, Object areaObj) {
                CityResultModel.ProModel province = (CityResultModel.ProModel) provinceObj;
                CityResultModel.City city = (CityResultModel.City) cityObj;
                CityResultModel.Area area = (CityResultModel.Area) areaObj;
                // A city without districts gives a null area, and an empty district.
                String district = area == null ? "" : area.getDistrict();
                
                // A province P, city C and null area give the label "P C " with a trailing space.
                companyEditView.getmAddressEntry()
                .getLabelScript()
                .setText(province.getProvince() + " "+city.getCity() + " " + district);
                
                // Stored as soon as a pick is made, because validation checks only that
                // compProvince is non-null and never reads the label.
                applyRequestModel.setCompProvince(province.getProvince());
                applyRequestModel.setCompCity(city.getCity());
                applyRequestModel.setCompDistrict(district);  
            }
        });

        KuaiyihuaPickerHelper.setSinglePickCallback(new KuaiyihuaPickerHelper.SinglePickCallback() {

            @Override
            public void onSinglePicked(SinglePickerHandler.SingleModeType type, Object data) {
                switch (type) {
                    // Only the company-level pick is handled here, and every other picker type is
                    // ignored.
                    case COMPANYLEVEL:
                        KuaiyihuaInfoConfigResultModel.CfgInfo level = (KuaiyihuaInfoConfigResultModel.CfgInfo) data;
                        companyEditView.getmPositionLevelEntry()
                                .getLabelScript()
                                .setText(level.getCfgName());
                        // Stored by display name, and validation requires companyLevel to be
                        // non-null.
                        applyRequestModel.setCompanyLevel(level.getCfgName());
                        break;
                    default:
                        break;
                }
            }
        });
    }
    
    
    /**
     * Reads the three text fields only when Next succeeds, so later edits reach the model only
     * through another successful Next.
     */
    private void collectCompanyInfo() {
        String companyName = companyEditView.getmCompanyEntry()
                .getmInput()
                .getText()
                .toString();
        String companyAddr = companyEditView
                .getmDetailAddressEntry()
                .getmInput()
                .getText()
                .toString();
        String companyTele = companyEditView
                .getmCompanyMobileEntry()
                .getmInput()
                .getText()
                .toString();
        applyRequestModel.setCompanyName(companyName);
        applyRequestModel.setCompanyAddr(companyAddr);
        applyRequestModel.setCompanyTele(companyTele);
    }

    private boolean validateCompanyInfo() {
        boolean validated = false;
        // Five values are required: company name, picked province, detail address, phone and
        // picked level, and if any is missing the please-complete toast is shown.
        if (companyEditView
                .getmCompanyEntry()
                .getmInput()
                .getText()
                .toString()
                .length() != 0
                && applyRequestModel.getCompProvince() != null
                && companyEditView
                        .getmDetailAddressEntry()
                        .getmInput()
                        .getText()
                        .toString()
                        .length() != 0
                && companyEditView
                        .getmCompanyMobileEntry()
                        .getmInput()
                        .getText()
                        .toString()
                        .length() != 0 && applyRequestModel.getCompanyLevel() != null) {
            // Format and length checks run in order and stop at the first failure: the phone must
            // pass isLandline, then the company name is checked against 100 and the address
            // against 500 with isOverLength.
            if (!InputValidator.isLandline(companyEditView
                    .getmCompanyMobileEntry()
                    .getmInput()
                    .getText()
                    .toString())) {
                ToastUtils2.show(getString(R.string.landline_number_error));
            } else if (InputValidator.isOverLength(companyEditView
                    .getmCompanyEntry()
                    .getmInput()
                    .getText()
                    .toString(), 100)) {
                ToastUtils2.show(getString(R.string.character_out));
            } else if (InputValidator.isOverLength(companyEditView
                    .getmDetailAddressEntry()
                    .getmInput()
                    .getText()
                    .toString(), 500)) {
                ToastUtils2.show(getString(R.string.character_out));
            } else {
                validated = true;
            }
        } else {
            ToastUtils2.show(getString(R.string.please_input_info_complete));
        }
        // True only when the presence check and all three format checks passed.
        return validated;
    }
}
