/*
 * Shows the sale entrance screen. It takes the transparent-result model from the home service's
 * home data, paints the content background, and replaces the content view's children with a
 * ClassicCommonTransparentContainer carrying a SafariSaleEntranceClickListener. If there is no
 * model, the hosting activity is finished instead.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ClssicCommonTransparentResultModel;
import com.galvalio.o2o.business.sales.mvc.view.ClassicCommonTransparentContainer;
import com.galvalio.o2o.business.sales.util.AppLayerAdStats;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.base.config.AppContextHolder;

public class SafariSaleEntranceFragment extends BaseFragment {

    private ClssicCommonTransparentResultModel entranceModel;
    private ClassicCommonTransparentContainer container;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The model is read only when arguments exist. With no arguments it stays null and the
        // activity finishes.
        if (getArguments() != null) {
            entranceModel = HomeService.getHomeService().getHomeData().getTransparentResult();
        }
        if (entranceModel == null) {
            getActivity().finish();
            return;
        }
        mContentView.setBackgroundColor(AppContextHolder.getContext().getResources()
                .getColor(R.color.safari_sale_bg_new_celebrate));

        setupContainer();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_entrance_sale_safari;
    }

    private void setupContainer() {
        // The container is built with the application context. removeAllViews runs first so the
        // content view holds only this container, and both calls need mContentView to be a
        // ViewGroup.
        container = ClassicCommonTransparentContainer.inflate(AppContextHolder.getContext());
        container.setOnClickListener(new SafariSaleEntranceClickListener(this));
        ((ViewGroup) mContentView).removeAllViews();
        ((ViewGroup) mContentView).addView(container);
    }
    
    @Override
    public void onResume(){
        super.onResume();
        // Logged on every resume, not only on first display.
        AppLayerAdStats.logLayerAdShow();
    }
}
