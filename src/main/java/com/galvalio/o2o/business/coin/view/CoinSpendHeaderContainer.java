/*
 * Builds the coin spend page header. setData clears the container and adds a balance row from
 * CoinSpendBalanceContainer. When the data carries a banner with impressions, it then adds an
 * advertising list below the balance row. Tapping an image in that list records a tracking event
 * and opens the link of the ad's first creation through H5Service.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseModel;
import com.galvalio.basecore.commonUI.banner.model.NewAdvertiseResultModel;
import com.galvalio.basecore.commonUI.banner.view.NewAdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinSpendResultModel;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CoinSpendHeaderContainer extends LinearLayout implements ViewProvider {
    public CoinSpendHeaderContainer(Context context) {
        super(context);
    }

    public CoinSpendHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CoinSpendHeaderContainer inflate(ViewGroup parent) {
        return (CoinSpendHeaderContainer) ViewInflater.inflate(parent, R.layout.coin_spend_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public View getView() {
        return this;
    }

    public void setData(CoinSpendResultModel.CoinSpendDataModel data) {
        // Removing old children first lets setData run again without stacking duplicate rows. data
        // must not be null.
        removeAllViews();
        addBalance(data.getBalance());
        addBanner(data.getBanner());
    }

    private void addBalance(int balance) {
        CoinSpendBalanceContainer container = CoinSpendBalanceContainer.inflate(this);
        container.setData(balance);
        addView(container);
    }

    private void addBanner(NewAdvertiseResultModel banner) {
        // A null banner leaves the header with only the balance row.
        if (banner != null) {
            addAdvertiseList(banner);
        }
    }

    private void addAdvertiseList(NewAdvertiseResultModel model) {
        // A null or empty impression list adds nothing, so no empty ad container is shown.
        if (model.getImpressionList() == null || model.getImpressionList().size() == 0) {
            return;
        }
        NewAdvertiseListContainer componentView = NewAdvertiseListContainer.inflate(this);
        componentView.setVisibility(View.VISIBLE);

        componentView.setOnImageClickListener(new NewAdvertiseListContainer.OnImageClickListener() {
            @Override
            public void onImageClick(NewAdvertiseModel newAdvertiseModel) {
                // The first tracking argument is always empty, and the frame index and impression
                // id are passed as strings.
                CoinTrackUtils.trackSpendBanner("", newAdvertiseModel.getFrameIndex() + "", newAdvertiseModel.getImpressionId() + "");
                H5Service h5Service = H5Service.getH5Service();
                // Only the first creation's link is used, and the list must have at least one
                // entry or get(0) throws.
                h5Service.with(getContext()).url(newAdvertiseModel.getCreations().get(0).getCreationLinkContent()).go();
            }
        });
        componentView.setData(model);
        addView(componentView);
    }
}
