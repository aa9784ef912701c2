/*
 * A card that shows one commercial ad in the home selection list. onFinishInflate caches the
 * picture, count and tag views and sets the picture height. setData checks the ad response, sends
 * exposure tracking when the card is on screen, logs the exposure, shows the ad and installs a
 * click listener. It hides the card when the data is incomplete or the offline status is not 0, so
 * setCurrentOfflineStatus must come first. trackExposure resends the stored response's exposure
 * URLs, while setSelectionAdModel feeds applySpecialStyle and trackSelectionExposure.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionADModel;
import com.galvalio.o2o.business.home.request.TrackingRequestBuilder;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class HomeSelectionAdView  extends RelativeLayout implements ViewProvider {

	private GalvalioImageView adPicView;

	private TextView involvedView;
	
	private TextView tagView;
	
    public HomeSelectionAdView(Context context) {
        super(context);
    }

    public HomeSelectionAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	/**
	 * The cast holds only if the layout's root element is this class.
	 */
	public static HomeSelectionAdView inflate(Context context) {
		return (HomeSelectionAdView) ViewInflater.inflate(
				context,
				R.layout.home_selection_ad_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		adPicView = (GalvalioImageView)findViewById(R.id.iv_ad_pic);
		involvedView = (TextView)findViewById(R.id.tv_ad_involve_num);
		tagView = (TextView) findViewById(R.id.tv_ad_tag);
		// Rebuilt as LinearLayout params, which copy just the width and height of the old ones.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(adPicView.getLayoutParams());
        // Height is the width times 2.28: a width of 300 px gives 684 px, and a MATCH_PARENT width
        // of -1 gives -2, which is WRAP_CONTENT.
        params.height = (int)(adPicView.getLayoutParams().width * 1.14f * 2f);
        adPicView.setLayoutParams(params);
	}

	public GalvalioImageView getHomeSelectionAdPicView() {
		return adPicView;
	}
	
	public TextView getHomeSelectionAdtagView() {
		return tagView;
	}

	public TextView getHomeSelectionAdInvoledView() {
		return involvedView;
	}

	@Override
	public View getView() {
		return this;
	}
	
	/**
	 * Set through setCurrentOfflineStatus and read only in setData; 0, the default, lets the card
	 * show.
	 */
	private int offlineStatus;
	
	private HomeSelectionADModel selectionAdModel;
	
	public void setSelectionAdModel(HomeSelectionADModel model) {
	    this.selectionAdModel = model;
	}

	/**
	 * The special style: the tag shows the ad's own type name, on its type colour when it has one.
	 */
	public void applySpecialStyle() {
	    // Without a model or a type name, the tag keeps whatever setData wrote.
	    if (selectionAdModel == null || android.text.TextUtils.isEmpty(selectionAdModel.getTypeName())) {
	        return;
	    }
	    tagView.setText(selectionAdModel.getTypeName());
	    String color = selectionAdModel.getTypeColor();
	    if (!android.text.TextUtils.isEmpty(color)) {
	        try {
	            tagView.setBackgroundColor(android.graphics.Color.parseColor(color));
	        } catch (IllegalArgumentException e) {
	            // Not a colour value: the default tag background stays.
	        }
	    }
	}
	
	public void setData(AdCommercialResponseModel model) {
	    // The first impression and its first creation are read below, so the impression list and
	    // that creation list must both be non-empty; anything less hides the card and leaves
	    // adResponse as it was.
	    if (null != model && null != model.getData()
	            && !CollectionUtils.isEmpty(model.getData().getImpressionList())
	            && !CollectionUtils.isEmpty(model.getData().getImpressionList().get(0).getCreations())) {
	        this.adResponse = model;
	        final List<AdCommercialImpressionModel> impressionList = model.getData().getImpressionList();
	        // Exposure URLs are sent only when some part of the card is on screen, yet the
	        // exposure log below runs either way.
	        if (isViewVisible(this.getView())
	                && null != impressionList.get(0).getExposureTracking()) {
                for (final String url : impressionList.get(0).getExposureTracking()) {
                    new TrackingRequestBuilder().setUrl(url).build().send();
                }
            }
            HomeTrackUtils.trackTopAdExposure(impressionList.get(0).getImpressionId());
            // The fixed label overwrites any tag text, including one applySpecialStyle set
            // earlier.
            tagView.setText("广告");
            adPicView.loadImage(impressionList.get(0).getCreations().get(0).getCreationPicUrl());
            involvedView.setVisibility(View.GONE);
            // Each call installs a fresh listener, replacing the previous one.
            setOnClickListener(new HomeSelectionAdView$1(this, impressionList));
            if (offlineStatus == 0) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
	    } else {
	        setVisibility(View.GONE);
	    }
	}
	
	private AdCommercialResponseModel adResponse;
	
	public void trackExposure() {
	    // Only the tracking list is null-checked: a stored response has already passed setData's
	    // checks, so its data and first impression exist.
	    if (null != adResponse && null != adResponse.getData().getImpressionList().get(0).getExposureTracking()) {
            for (final String url : adResponse.getData().getImpressionList().get(0).getExposureTracking()) {
                new TrackingRequestBuilder().setUrl(url).build().send();
            }
        }
	}
	
	public void trackSelectionExposure() {
	    if (null != selectionAdModel && null != selectionAdModel.getExposureTracking()) {
            for (final String url : selectionAdModel.getExposureTracking()) {
                new TrackingRequestBuilder().setUrl(url).build().send();
            }
        }
	}

    public void setCurrentOfflineStatus(int offlineStatus) {
        this.offlineStatus = offlineStatus;
    }
    
    /**
     * isShown requires this view and all its ancestors to be visible and attached;
     * getGlobalVisibleRect then reports whether any part is actually on screen.
     */
    private boolean isViewVisible(View view) {
        if (view != null && view.isShown()) {
            return view.getGlobalVisibleRect(new Rect());
        }
        return false;
    }
	
}
