package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.KuaiyihuaApplyCompanyActivity;
import com.galvalio.pay.helper.KuaiyihuaPickerHelper;
import com.galvalio.pay.request.ApplyProfileRequest;
import com.galvalio.pay.request.CityListRequest;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.galvalio.pay.model.KuaiyihuaCommitApplyRequestModel;
import com.galvalio.pay.model.KuaiyihuaInfoConfigResultModel;
import com.galvalio.pay.mvc.view.KuaiyihuaApplyHeaderView;
import com.galvalio.pay.mvc.view.KuaiyihuaApplyInfoEditView;
import com.galvalio.pay.util.SinglePickerHandler;
import com.galvalio.pay.util.InputValidator;
import com.galvalio.pay.util.ApplyPageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.volley.TimeoutRetryPolicy;

/**
 * 快易花-资料授权 之 个人资料认证
 */
public class KuaiyihuaApplyInfoFragment extends AsyncLoadFragment implements View.OnClickListener {
    private KuaiyihuaApplyInfoEditView editView;
    private KuaiyihuaApplyHeaderView headerView;
    private TextView nextButton;
    private GalvalioLoadingView loadingView;
    private KuaiyihuaInfoConfigResultModel.Data configInfo;
    private KuaiyihuaCommitApplyRequestModel requestModel;
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto unitCodeDetailDto;
    private KuaiyihuaInfoConfigResultModel.CodeDetailDto otherCodeDetailDto;
    private CityResultModel cityModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kyh_apply_profile_info;
    }

    @Override
    protected void onStartLoading() {
        // The fragment keeps this instance and writes picker results into it, so the picker
        // callbacks registered in onInflated rely on this running before any pick.
        requestModel=KuaiyihuaCommitApplyRequestModel.getInstance();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        setupHeaders();
        bindListeners();
        loadData();
    }

    private void initViews() {
        editView = (KuaiyihuaApplyInfoEditView) mContentView.findViewById(R.id.profile_kyf_content);
        headerView = (KuaiyihuaApplyHeaderView) mContentView.findViewById(R.id.kyf_apple_header);
        nextButton = (TextView) mContentView.findViewById(R.id.nextStep);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
    }

    private void setupHeaders() {
        editView.fillEntries();
        headerView.getmPersonalInfor().setHeader(R.drawable.apply_profile_icon_s, getString(R.string.personal_information), true);
        headerView.getmUnitInfor().setHeader(R.drawable.apply_company_icon_n, getString(R.string.company_information), true);
        headerView.getmOtherInfor().setHeader(R.drawable.apply_other_icon_n, getString(R.string.other_information), true);
        headerView.getmConfirmAuth().setHeader(R.drawable.apply_confirm_icon_n, getString(R.string.confirm_authorization), false);
    }

    /**
     * 注册单选器与城市选择器的回调
     */
    private void bindListeners() {
        nextButton.setOnClickListener(this);
        // The picker callbacks are registered statically on KuaiyihuaPickerHelper, so the fragment
        // that registers last receives every pick until another one replaces the callback.
        KuaiyihuaPickerHelper.setSinglePickCallback(new KuaiyihuaPickerHelper.SinglePickCallback() {
            @Override
            public void onPick(SinglePickerHandler.SingleModeType type, Object value) {
                // The cast assumes every single-pick value is a CfgInfo. Another value type throws
                // ClassCastException.
                KuaiyihuaInfoConfigResultModel.CfgInfo result=(KuaiyihuaInfoConfigResultModel.CfgInfo) value;
                switch (type) {
                	case MERRY:
                		editView.getmMarryEntry().getLabelScript().setText(result.getCfgName());
                		// The stored id is later checked against null in validateInput, so a
                		// marital status counts as chosen only after this line runs.
                		requestModel.setMaritalStatus(result.getCfgId());
                		break;
                	case EDUACATION:
                		editView.getmEducationEntry().getLabelScript().setText(result.getCfgName());
                		requestModel.setDegree(result.getCfgId());
                		break;
				default:
					break;
                }
            }
        });
        KuaiyihuaPickerHelper.setCityPickCallback(new KuaiyihuaPickerHelper.CityPickCallback() {

			@Override
			public void onPick(Object provinceModel, Object cityModel,
					Object streetModel) {
				CityResultModel.ProModel pro = (CityResultModel.ProModel) provinceModel;
                CityResultModel.City city = (CityResultModel.City) cityModel;
                CityResultModel.Area area = (CityResultModel.Area) streetModel;
                // A city without districts gives a null area, and an empty district.
                String district = area == null ? "" : area.getDistrict();
                // Label example: "P C D" for province P, city C and district D.
                editView.getmCityEntry().getLabelScript().setText(pro.getProvince()+" "+city.getCity()+" "+district);
                requestModel.setProvince(pro.getProvince());
                requestModel.setCity(city.getCity());
                requestModel.setDistrict(district);
			}
		});
    }

    private void loadData() {
        // The loading view is hidden only by the city-list response. The profile-config response
        // never hides it.
        loadingView.showLoading();
        loadingView.setCancelable(false);
        ApplyProfileRequest appleRequest = new ApplyProfileRequest();
        appleRequest.setListener(new ResponseListener<KuaiyihuaInfoConfigResultModel>() {
            @Override
            public void onResponse(KuaiyihuaInfoConfigResultModel response) {
                // A response that arrives after the fragment is detached is dropped, so views are
                // never touched without an activity. A null response also gives no toast.
                if (isAdded() && null != response) {
                    if (ResponseUtils.isSuccess(response.getStatus())) {
                        handleConfigResult(response);
                    } else {
                        ToastUtils2.show(response.getMessage());
                    }
                }
            }
        });
        RpcRequest<KuaiyihuaInfoConfigResultModel> appleHttpRequest = appleRequest.build();
        // Both requests use the same policy: 6000 ms and 15000 ms with a retry count of 0, so a
        // failed request is not repeated.
        appleHttpRequest.setRetryPolicy(new TimeoutRetryPolicy(6*1000, 15*1000, 0, 1.0f));
        appleHttpRequest.execute();
        CityListRequest cityListRequest=new CityListRequest();
        cityListRequest.setListener(new ResponseListener<CityResultModel>() {

			@Override
			public void onResponse(CityResultModel response) {
				if (isAdded()) {
					loadingView.hideLoading();
		            if (null != response) {
		                if (ResponseUtils.isSuccess(response.getStatus())) {
		                	editView.setmCityResultModel(response);
		                	cityModel=response;
		                } else {
		                    ToastUtils2.show(response.getMessage());
		                }
		            }
				}
			}
        });
        RpcRequest<CityResultModel> cityHttpRequest=cityListRequest.build();
        cityHttpRequest.setRetryPolicy(new TimeoutRetryPolicy(6*1000, 15*1000, 0, 1.0f));
        cityHttpRequest.execute();
    }

    @Override
    public void onClick(View v) {
    	NBSEventTrace.onClickEvent(v);
    	if (v.getId() == R.id.nextStep) {
    		StatManager.trackCustomEvent("CARD_KYHLINE_PERNEXT");
    		// The data is written to the model only after validation passes. Failed input leaves
    		// the shared model unchanged.
    		if (validateInput()) {
    			fillRequestModel();
    			// cityModel and the two code lists may still be null if their responses have not
    			// arrived, and they are passed on as they are.
    			KuaiyihuaApplyCompanyActivity.start(getActivity(),cityModel,unitCodeDetailDto,otherCodeDetailDto);
    			ApplyPageNavigator.navigateNext(getActivity());
    		}
    	}
    }

    /**
     * 初始化commit请求的数据，部分在调用接口时设置
     */
	private void fillRequestModel() {
		// The result of this call is discarded. The name sent comes from configInfo, not from the
		// masked text on screen.
		editView.getmNameEntry().getmText().getText().toString();
		String address=editView.getmAddressEntry().getmInput().getText().toString();
		String residencePhone=editView.getmResidenceMobileEntry().getmInput().getText().toString();
		// The display fields hold masked values, so the unmasked name and mobile come only from
		// the server config. Without configInfo they stay unset.
		if (null!=configInfo) {
			requestModel.setName(configInfo.getMemberName());
			requestModel.setPhone(configInfo.getMobile());
		}
		requestModel.setAddress(address);
		requestModel.setHomePhone(residencePhone);
	}
	
	@Override
	public void onDetach() {
		// Clears the shared request model, so anything entered in this flow is dropped when this
		// fragment leaves its activity.
		KuaiyihuaCommitApplyRequestModel.clearApplyRequestModel();
		super.onDetach();
	}

    private void handleConfigResult(KuaiyihuaInfoConfigResultModel response) {
        if (null != response && null != response.getData()) {
            configInfo = response.getData();
            fillPersonalInfo(response.getData());
            if(response.getData().getList() != null) {
            	for (KuaiyihuaInfoConfigResultModel.CodeDetailDto codeDetailDto : response.getData().getList()) {
					// equals is called on the style code, so a null code throws
					// NullPointerException. Codes "004" and "005" are kept for the next pages, and
					// other codes are ignored.
					if (codeDetailDto.getStyleCode().equals("001")) {
						editView.setmMerryCodeDetailDto(codeDetailDto);
					} else if (codeDetailDto.getStyleCode().equals("003")) {
						editView.setmEducationCodeDetailDto(codeDetailDto);
					}else if (codeDetailDto.getStyleCode().equals("004")) {
						unitCodeDetailDto=codeDetailDto;
					}else if (codeDetailDto.getStyleCode().equals("005")) {
						otherCodeDetailDto=codeDetailDto;
					}
				}
            }
        }
    }

    private boolean validateInput() {
    	boolean tag=false;
    	String address=editView.getmAddressEntry().getmInput().getText().toString();
    	String residencePhone=editView.getmResidenceMobileEntry().getmInput().getText().toString();
    	// The on-screen name and mobile are the masked server values, so they are empty only when
    	// the config gave nothing. Marital status, degree and province must have been picked.
    	if (editView.getmNameEntry().getmText().getText().toString().length()==0||editView.getmMobileEntry().getmText().getText().toString().length()==0||requestModel.getMaritalStatus()==null||requestModel.getDegree()==null||requestModel.getProvince()==null||address.length()==0) {
    		ToastUtils2.show(getString(R.string.please_input_info_complete));
    	}else {
    		// configInfo is dereferenced here. If the config request failed but the name and
    		// mobile fields are not empty, this throws NullPointerException.
    		if(!StringUtils.isMobileNumber(configInfo.getMobile())) {
    			ToastUtils2.show(ResourceUtils.getString(R.string.login_mob_error));
    		}else {
    			if (InputValidator.isOverLength(address, 500)) {
        			ToastUtils2.show(getString(R.string.character_out));
        		}else {
        			// The home phone is optional. It is validated only when something was entered.
        			if (residencePhone.length()>0) {
        				if (InputValidator.isValidResidencePhone(residencePhone)){
            				tag=true;
            			}else {
            				ToastUtils2.show(ResourceUtils.getString(R.string.residence_number_error));
            			}
        			}else {
        				tag=true;
        			}
        		}
    		}
		}
        return tag;
    }

    private void fillPersonalInfo(KuaiyihuaInfoConfigResultModel.Data model) {
        if (null != model.getMemberName())
            editView.getmNameEntry().getmText().setText(InputValidator.maskName(model.getMemberName()));
        
        if (null != model.getMobile()){
        	String number = model.getMobile();
            // 11位手机号隐藏中间四位
            String mobile = null;
            // Only 11-character numbers are masked. Example: "13812345678" becomes "138****5678".
            // Any other length is shown unchanged.
            if (!TextUtils.isEmpty(number) && number.length() == 11) {
            	mobile =  number.substring(0, 3) + "****" + number.substring(7);
            } else {
            	mobile = number;
            }
            editView.getmMobileEntry().getmText().setText(mobile);
        }
    }
}
