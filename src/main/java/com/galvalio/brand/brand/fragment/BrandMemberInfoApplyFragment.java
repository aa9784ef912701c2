/*
 * Shows a brand's member information form and submits it. onStartLoading requests the form
 * attributes for the brand id. When the response is successful and has a non-empty attribute list,
 * a controller fills the view and reports the entered content through a submit listener. In every
 * other case the form stays hidden. submitInfo records a stat, posts the content and shows the
 * outcome as a toast. The host activity finishes only when the submit succeeds with no server
 * message.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandMemberApplyInfoResultModel;
import com.galvalio.brand.brand.model.BrandMemberInfoSubmitResultModel;
import com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyController2;
import com.galvalio.brand.brand.mvc.view.BrandMemberInfoApplyView;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌特权-申请会员界面
 */
public class BrandMemberInfoApplyFragment extends AsyncLoadFragment {

    private BrandMemberInfoApplyView infoApplyView;
    private BrandMemberInfoApplyController2 memberInfoBinder;
    
    private String brandId;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews runs first, so the form is hidden before any data arrives.
        initViews();
        
        Bundle bundle = getArguments();
        if (bundle != null) {
            // brandId stays null when the key is missing.
            brandId = bundle.getString("brandId", null);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_member_info_apply;
    }
    
    private void initViews() {
        infoApplyView = (BrandMemberInfoApplyView)mContentView.findViewById(R.id.brand_member_info_apply_view);
        infoApplyView.setVisibility(View.GONE);
    }
    
    @Override
    protected void onStartLoading() {
        loadApplyInfo();
    }
    
    private void loadApplyInfo() {
        
        DataCallback<BrandMemberApplyInfoResultModel> callback = new DataCallback<BrandMemberApplyInfoResultModel>() {
            @Override
            public void onDataCallback(BrandMemberApplyInfoResultModel applyInfo) {
                // isAdded stops the callback from filling the form when the fragment is no longer
                // attached. The response must also be present, have data and report success.
                if (isAdded() && applyInfo != null && applyInfo.getData() != null && ResponseUtils.isSuccess(applyInfo.getStatus())) {
                    if (!CollectionUtils.isEmpty(applyInfo.getData().getAttributeList())) {
                        // The controller and its submit listener are created once and reused on
                        // later loads, so the listener is never attached twice.
                        if (memberInfoBinder == null) {
                            memberInfoBinder = new BrandMemberInfoApplyController2();
                            memberInfoBinder.setSubmitListener(new BrandMemberInfoApplyController2.SubmitListener() {
                                @Override
                                public void onSubmit(GsonRequestBuilder.Params content) {
                                    submitInfo(content);
                                }
                            });
                        }
                        infoApplyView.setVisibility(View.VISIBLE);
                        memberInfoBinder.showApplyInfo(infoApplyView,applyInfo.getData());
                        // The early return keeps the form visible. Every other path falls through
                        // and hides it.
                        return;
                    }
                }

                // This also hides a form shown by an earlier load if the latest response fails or
                // has no attributes.
                infoApplyView.setVisibility(View.GONE);
            }
        };
        
        BrandApi.loadBrandMemberApplyInfo(brandId, callback);        
    }
    
    private void submitInfo(GsonRequestBuilder.Params content) {
        
        DataCallback<BrandMemberInfoSubmitResultModel> callback = new DataCallback<BrandMemberInfoSubmitResultModel>() {
            @Override
            public void onDataCallback(BrandMemberInfoSubmitResultModel result) {
                // A detached fragment or a null response gives no toast and no navigation.
                if (!isAdded() || result == null) {
                    return;
                }
                String tip = "";
                // Success with no data body or an empty message shows the fixed success text and
                // closes the activity. Success with the message "X" instead falls to the else
                // branch and shows "X".
                if (ResponseUtils.isSuccess(result.getStatus()) && (result.getData() == null || TextUtils.isEmpty(result.getData().getMsg()))) {
                    tip = getContext().getResources().getString(R.string.member_card_bind_success);
                    getActivity().finish();
                } else {
                    // On failure the top-level message is shown, otherwise the data body's
                    // message.
                    tip = !ResponseUtils.isSuccess(result.getStatus()) ? result.getMessage() : result.getData().getMsg();
                }
                Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
            }
        };
        
        // The stat is recorded before the request, so every submit attempt is counted whatever its
        // outcome.
        BrandStatHelper.trackMemberInfoSubmit(brandId);
        BrandApi.submitBrandMemberInfo(brandId, content, callback);
    }
}
