/*
 * Fetches a list of ad impressions for a resource alias and city and shows them in a container
 * sized to the screen width. When attached, the view requests data if auto-request is enabled and
 * registers a city-change listener. A city change stores the new city and requests again. Each
 * response replaces the children and hides the view when the list is missing or empty. Clicks are
 * reported to ad tracking and as a stat event, and each impression id is reported only once per
 * view instance.
 */
package com.galvalio.o2o.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 用于展示广告图的View
 */
public class MyCardAdvertiseView extends FrameLayout {

    /**
     * Defaults to true and can be overridden by the attachAutoRequest XML attribute.
     */
    private boolean mAutoRequest = true;
    private String mCityId;
    private String mResourceAlias;
    /**
     * Impression ids already reported. It is never cleared, so an id seen in an earlier response
     * is not reported again.
     */
    private Set<String> mImpressionSet = new HashSet<String>();
    private PlazaManager.CurrentChangeAdapter mCityChangeListener = new PlazaManager.CurrentChangeAdapter(){

        @Override
        public void onCurrentCityChanged(String cityId) {
            //切了一个城市了，请求数据
            setCityId(cityId).requestAdvertiseData();
        }
    };

    public MyCardAdvertiseView(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor reads XML attributes. A view built with the Context constructor needs
     * setResourceAlias before any request will be sent.
     */
    public MyCardAdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attr) {
        if(attr != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attr, R.styleable.AdvertiseView);
            mResourceAlias = typedArray.getString(R.styleable.AdvertiseView_resourceAlias);
            // Passing the current value as the default keeps true when the attribute is absent.
            mAutoRequest = typedArray.getBoolean(R.styleable.AdvertiseView_attachAutoRequest, mAutoRequest);
            // Recycling returns the TypedArray to the framework's pool, so it must not be read
            // after this.
            typedArray.recycle();
        }
    }

    /**
     * 设置city id
     */
    public MyCardAdvertiseView setCityId(String cityId) {
        mCityId = cityId;
        return this;
    }


    /**
     * 设置资源位置
     */
    public MyCardAdvertiseView setResourceAlias(String resourceAlias) {
        mResourceAlias = resourceAlias;
        return this;
    }

    /**
     * 设置city change listener
     *
     * @see {@link MyCardAdvertiseView#setCityId(String)}
     */
    public MyCardAdvertiseView setCityChangeListener(PlazaManager.CurrentChangeAdapter cityChangeListener) {
        // Removes the old listener before the replacement so it is not left registered. Passing
        // null leaves no listener.
        unregisterListenerInner();

        mCityChangeListener = cityChangeListener;
        // Registers at once, even before the view is attached.
        registerListenerInner();
        return this;
    }

    private void unregisterListenerInner() {
        if (mCityChangeListener != null) {
            PlazaManager.getInstance().removeListener(mCityChangeListener);
            mCityChangeListener = null;
        }
    }

    private void registerListenerInner() {
        if (mCityChangeListener != null) {
            PlazaManager.getInstance().addListener(mCityChangeListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoRequest) {
            requestAdvertiseData();
        }
        registerListenerInner();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener but keeps the reference, so the next attach registers the same
        // listener again.
        if (mCityChangeListener != null) {
            PlazaManager.getInstance().removeListener(mCityChangeListener);
        }
    }

    /**
     * Sends nothing when the alias is null or empty. The city id is passed as it is, possibly
     * null.
     */
    public void requestAdvertiseData() {
        if (!TextUtils.isEmpty(mResourceAlias)) {
            new BannerAllocationRequest().setCityId(mCityId)
                                               .setResourceAlias(mResourceAlias)
                                               .setCallback(new DataCallback<AdCommercialResponseModel>() {
                                                   @Override
                                                   public void onDataCallback(AdCommercialResponseModel model) {
                                                       handleResponse(model);
                                                   }
                                               }).build().execute();

        }
    }

    private void handleResponse(AdCommercialResponseModel responseModel) {
        // Clears the old container first so repeated responses do not stack. The view stays GONE
        // when the model, its data or the impression list is null or empty.
        removeAllViewsInLayout();
        setVisibility(GONE);
        if (null != responseModel && responseModel.getData() != null && !CollectionUtils.isEmpty(responseModel.getData()
                .getImpressionList())) {
            AdCommercialListContainer container = AdCommercialListContainer.inflate(this,R.layout.advertise_commercial_list_container);
            setVisibility(VISIBLE);
            container.setData(responseModel.getData().getImpressionList());
            container.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                @Override
                public void onImageClick(AdCommercialImpressionModel adm) {
                    AdTrackingManager.trackClicks(adm);
                    Map<String, String> params = new HashMap<String, String>();
                    // The click statistic carries the clicked frame's index under the key lbcx.
                    params.put("lbcx", adm.getFrameIndex());
                    StatHelper.trackEventWithParams("CARD_FFCARD_AD", params);
                }
            });
            container.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                @Override
                public void onImageShow(int position,AdCommercialImpressionModel adm) {
                    // Skips ids already reported, so scrolling back to an ad does not count it
                    // twice.
                    if (!mImpressionSet.contains(adm.getImpressionId())) {
                        mImpressionSet.add(adm.getImpressionId());
                        AdTrackingManager.trackImpressions(adm);
                    }
                }
            });


            int width = ScreenUtils.getScreenWidth(getContext());
            // Height keeps a 640:200 ratio using integer math: a 1080px-wide screen gives
            // 1080*200/640 = 337.
            addView(container,new ViewGroup.LayoutParams(width,width*200/640));
        }
    }
}
