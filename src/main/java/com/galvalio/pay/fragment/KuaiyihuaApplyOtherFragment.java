package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AllContactListActivity;
import com.galvalio.pay.activity.KuaiyihuaApplyConfirmActivity;
import com.galvalio.pay.helper.KuaiyihuaPickerHelper;
import com.galvalio.o2o.common.util.ContactModel;
import com.galvalio.pay.model.KuaiyihuaCommitApplyRequestModel;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;
import com.galvalio.pay.mvc.view.KuaiyihuaApplyHeaderView;
import com.galvalio.pay.mvc.view.KuaiyihuaApplyOtherEditView;
import com.galvalio.pay.util.SinglePickerHandler;
import com.galvalio.pay.util.InputValidator;
import com.galvalio.pay.util.ApplyPageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

/**
 *                                  快易花资料授权 之 其他信息
 */
public class KuaiyihuaApplyOtherFragment extends AsyncLoadFragment implements View.OnClickListener {
    private KuaiyihuaApplyOtherEditView otherEditView;
    private KuaiyihuaApplyHeaderView headerView;
    private TextView nextButton;
    private GalvalioLoadingView loadingView;
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto relationshipCodeDetail;
    private KuaiyihuaCommitApplyRequestModel requestModel;

    public static Bundle createArguments(KuaiyihuaInfoConfigResultModel.CodeDetailDto relationship) {
        Bundle args = new Bundle();
        args.putSerializable("relationship_info", relationship);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kyh_apply_other_info;
    }

    @Override
    protected void onStartLoading() {
    	// Without arguments, requestModel stays null, and later picks or clicks throw
    	// NullPointerException.
    	Bundle bundle=getArguments();
    	if (bundle!=null) {
    		relationshipCodeDetail = (KuaiyihuaInfoConfigResultModel.CodeDetailDto) bundle.getSerializable("relationship_info");
            // This runs on otherEditView, so it needs onInflated to have found the views first.
            otherEditView.setmRelationShipCodeDetailDto(relationshipCodeDetail);
            requestModel=KuaiyihuaCommitApplyRequestModel.getInstance();
		}
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        setupHeaders();
        bindListeners();
    }

    private void initViews() {
        otherEditView = (KuaiyihuaApplyOtherEditView) mContentView.findViewById(R.id.profile_kyf_content);
        headerView = (KuaiyihuaApplyHeaderView) mContentView.findViewById(R.id.kyf_apple_header);
        nextButton = (TextView) mContentView.findViewById(R.id.nextStep);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
    }

    private void setupHeaders() {
        otherEditView.fillEntries();
        headerView.getmPersonalInfor().setHeader(R.drawable.apply_profile_icon_n, getString(R.string.personal_information), true);
        headerView.getmUnitInfor().setHeader(R.drawable.apply_company_icon_n, getString(R.string.company_information), true);
        headerView.getmOtherInfor().setHeader(R.drawable.apply_other_icon_s, getString(R.string.other_information), true);
        headerView.getmConfirmAuth().setHeader(R.drawable.apply_confirm_icon_n, getString(R.string.confirm_authorization), false);
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        otherEditView.getmContactViewEntry().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				StatManager.trackCustomEvent("CARD_KYHLINE_CONTACT");
				// 1029 must match the request code checked in onActivityResult.
				AllContactListActivity.start(KuaiyihuaApplyOtherFragment.this, 1029);
			}
		});
        KuaiyihuaPickerHelper.setSinglePickCallback(new KuaiyihuaPickerHelper.SinglePickCallback() {
            @Override
            public void onPick(SinglePickerHandler.SingleModeType type, Object value) {
                KuaiyihuaInfoConfigResultModel.CfgInfo result=(KuaiyihuaInfoConfigResultModel.CfgInfo) value;
                switch (type) {
                    case RELATIONSHIP:
                    	otherEditView.getmRelationShipEntry().getLabelScript().setText(result.getCfgName());
                    	// The relation is stored by name, not by cfgId as the personal page does.
                    	// validateInput uses its null state to tell whether a relation was picked.
                    	requestModel.setContactRelation(result.getCfgName());
                        break;
				default:
					break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    	NBSEventTrace.onClickEvent(v);
    	if (v.getId() == R.id.nextStep) {
    		StatManager.trackCustomEvent("CARD_KYHLINE_ELSENEXT");
    		if (validateInput()) {
    			// The confirm page is started before the request is filled. This works only
    			// because it reads the shared model later, not at start.
    			KuaiyihuaApplyConfirmActivity.start(getActivity());
    			fillCommitRequest();
    			ApplyPageNavigator.navigateNext(getActivity());
    		}
    	}
    }


    private void fillCommitRequest() {
    	requestModel.setContactName(otherEditView.getmContactViewEntry().getmNameInput().getText().toString());
        requestModel.setContactPhone(otherEditView.getmContactViewEntry().getmMobileInput().getText().toString());
        requestModel.setRecommendCode(otherEditView.getmRecommendCodeEntry().getmInput().getText().toString());
        requestModel.setRecommendPhone(otherEditView.getmRecommendPeopleEntry().getmInput().getText().toString());	
	}
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (1029==requestCode&&resultCode==Activity.RESULT_OK) {
			// data is dereferenced without a null check, so an OK result with no intent throws.
			// The contacts list is stored even when no single contact came back.
			ContactModel model=(ContactModel) data.getExtras().get("contact_info");
			String contacts= (String) data.getExtras().get("contacts");
			if (model!=null) {
				otherEditView.getmContactViewEntry().getmNameInput().setText(model.getContactName());
				// The mobile field shows the masked number, and validateInput checks this
				// displayed text.
				otherEditView.getmContactViewEntry().getmMobileInput().setText(InputValidator.maskMobile(model.getContactMobile()));
			}
			requestModel.setContactInfos(contacts);
			otherEditView.getmContactViewEntry().getmNameInput().setSelection(otherEditView.getmContactViewEntry().getmNameInput().length());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    private boolean validateInput() {
    	boolean tag=false;
    	String contactName=otherEditView.getmContactViewEntry().getmNameInput().getText().toString();
    	String contactMobile=otherEditView.getmContactViewEntry().getmMobileInput().getText().toString();
    	String recommendPhone=otherEditView.getmRecommendPeopleEntry().getmInput().getText().toString();
    	String recommendCode=otherEditView.getmRecommendCodeEntry().getmInput().getText().toString();
		if (contactName.length()==0||contactMobile.length()==0||requestModel.getContactRelation()==null) {
			ToastUtils2.show(getString(R.string.please_input_info_complete));
		}else {
			if(!StringUtils.isMobileNumber(contactMobile)) {
    			ToastUtils2.show(ResourceUtils.getString(R.string.login_mob_error));
    		}else{
    			if(InputValidator.isOverLength(contactName, 100)){
    				ToastUtils2.show(getString(R.string.character_out));
    			}else {
    				// The referrer is optional. The phone must be a mobile number when given, and
    				// the code is limited to 100 characters. Both may be given together, or
    				// neither.
    				if (recommendPhone.length()>0&&recommendCode.length()==0) {
    					if(!StringUtils.isMobileNumber(recommendPhone)) {
    						ToastUtils2.show(ResourceUtils.getString(R.string.login_mob_error));
    					}else {
    						tag=true;
    					}
    				}else if (recommendCode.length()>0&&recommendPhone.length()==0) {
						if(InputValidator.isOverLength(recommendCode, 100)){
		    				ToastUtils2.show(getString(R.string.character_out));
						}else {
							tag=true;
						}
					}else if(recommendPhone.length()>0&&recommendCode.length()>0) {
						if(!StringUtils.isMobileNumber(recommendPhone)) {
    						ToastUtils2.show(ResourceUtils.getString(R.string.login_mob_error));
    					}else {
    						if(InputValidator.isOverLength(recommendCode, 100)){
    		    				ToastUtils2.show(getString(R.string.character_out));
    						}else {
    							tag=true;
    						}
						}
					}else {
						tag=true;
					}
    			}
    		}
		}
        return tag;
    }


}
