/*
 * Shows the rights of a brand's member card as five labelled values: explanation, valid dates,
 * available time, phone and notice. onInflated reads the brand id and binds the five item views.
 * onStartLoading shows a loading tip and requests the rights asynchronously. The callback removes
 * the tip and fills the values. The phone value becomes tappable to open the dialer when it is
 * non-empty.
 */
package com.galvalio.brand.brand.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandMemberRightsResultModel;
import com.galvalio.brand.brand.model.BrandMemberRightsResultModel.BrandMemberRightsModel;
import com.galvalio.brand.brand.mvc.view.BrandMemberRightsItemView;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Description : 品牌会员卡的权益
 */
public class BrandMemberRightsFragment extends AsyncLoadFragment {
    /**
     * 品牌id
     */
    private String brandId;
    
    /**
     * All five views are looked up in bindViews and must exist in the layout under the listed ids.
     */
    private BrandMemberRightsItemView explainView;
    private BrandMemberRightsItemView validDateView;
    private BrandMemberRightsItemView availableTimeView;
    private BrandMemberRightsItemView phoneView;
    private BrandMemberRightsItemView noticeView;
    
    @Override
    protected int getLayoutResId() {
        return R.layout.brand_member_rights;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // bindViews must complete before a load result arrives, because showRights writes to all
        // five views.
        readArguments();
        bindViews();
        initPlaceholder();
    }
    
    private void readArguments() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            // A missing key leaves brandId null, and it is passed to the request as is.
            brandId = arguments.getString("brandId");
        }
    }
    
    private void bindViews() {
        explainView = (BrandMemberRightsItemView) mContentView.findViewById(R.id.explain);
        validDateView = (BrandMemberRightsItemView) mContentView.findViewById(R.id.valid_date);
        availableTimeView = (BrandMemberRightsItemView) mContentView.findViewById(R.id.available_time);
        phoneView = (BrandMemberRightsItemView) mContentView.findViewById(R.id.phone);
        noticeView = (BrandMemberRightsItemView) mContentView.findViewById(R.id.notice);
    }
    
    private void initPlaceholder() {
        
    }
    
    @Override
    protected void onStartLoading() {
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        loadData();
    }

    private void loadData() {
        BrandApi.loadBrandMemberRights(brandId, new DataCallback<BrandMemberRightsResultModel>() {
            @Override
            public void onDataCallback(BrandMemberRightsResultModel result) {
                // The loading tip is removed before the result is checked, so it disappears
                // whether or not data came back.
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
                // When the response or its data is null, no value is written and the views keep
                // their earlier text.
                if (result != null && result.getData() != null) {
                    BrandMemberRightsModel data = result.getData();
                    showRights(data);
                }
            }
        });
    }
    
    /**
     * The parameter is final so the click listener can read the phone number later.
     */
    private void showRights(final BrandMemberRightsModel data) {
        explainView.setValueText(data.getExplain());
        validDateView.setValueText(data.getValidDate());
        availableTimeView.setValueText(data.getAvailableTime());
        phoneView.setValueText(data.getPhone());
        // A click listener is attached only for a non-empty phone number.
        if(!TextUtils.isEmpty(data.getPhone())) {
            phoneView.getTvValue().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Uri uri = Uri.parse("tel:"+data.getPhone());  
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);  
                    v.getContext().startActivity(it);
                }
            });
        }
        noticeView.setValueText(data.getNotice());
    }
}
