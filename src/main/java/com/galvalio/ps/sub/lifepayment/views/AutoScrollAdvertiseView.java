/*
 * Fetches advertisement entries through AdvertiseDocRequest and shows them as rows in a
 * ViewFlipper that animates between entries. The request callback hides the whole view, then
 * passes a non-empty successful list to setData, which stores it and rebuilds the flipper through
 * showAdvertises before the view is shown again. Each row is an AdvertiseContentView whose content
 * width is limited so it fits beside the click text and the scroll image. The flipper and scroll
 * image come from the inflated layout, so requests should start only after onFinishInflate.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.model.AdvertiseDocModel;
import com.galvalio.ps.sub.lifepayment.request.AdvertiseDocRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 滚动广告
 */
public class AutoScrollAdvertiseView extends LinearLayout implements ViewProvider {
    private ViewFlipper flipper;
    private View adContainer;

    private ImageView scrollImage;

    /**
     * 数据
     */
    private List<AdvertiseDocModel.Data> adData;

    OnAdvertiseClickListener clickListener;

    public AutoScrollAdvertiseView(Context context) {
        super(context);
    }

    public AutoScrollAdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The enter and exit animations are loaded once here, so every later flip between rows uses
     * them.
     */
    private void initViews() {
        scrollImage = (ImageView)findViewById(R.id.img_auto_scrool);
        flipper = (ViewFlipper)findViewById(R.id.view_flipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.advertise_up_to_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.advertise_down_to_out));
    }

    /**
     * Requests adverts for the given position with no city id.
     */
    public void loadAdvertise(int showPostion) {
        requestAdvertise(showPostion, null);
    }

    public void requestAdvertise(int showPostion, String cityId) {
        //请求广告
        AdvertiseDocRequest request = new AdvertiseDocRequest();
        request.setCityId(cityId).setCallback(new DataCallback<AdvertiseDocModel>() {

            @Override
            public void onDataCallback(AdvertiseDocModel model) {
                handleResponse(model);
            }

            // Hiding first means a failed status, a null model, or a null or empty list all leave
            // the view GONE; it becomes visible only after rows are built.
            public void handleResponse(AdvertiseDocModel model) {
                setVisibility(GONE);
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    List<AdvertiseDocModel.Data> carouselList = model.getData();
                    if (carouselList == null || carouselList.size() == 0) {
                        return;
                    }
                    setData(carouselList);
                    setVisibility(VISIBLE);
                }
            }
        });
        // The callback and business type are set before build().start(), so the request carries
        // both when it is started.
        request.setBusinessType(showPostion);
        request.build().start();
    }

    private void setData(List<AdvertiseDocModel.Data> datas) {
        adData = datas;
        showAdvertises(adData);
    }

    private void showAdvertises(List<AdvertiseDocModel.Data> list) {
        if (list.size() == 0) {
            return;
        }

        // Old rows are removed first so a repeated response replaces entries instead of appending
        // them. measure(0, 0) passes unspecified specs, giving the scroll image a measured width
        // before layout has run.
        flipper.removeAllViews();
        measure(0, 0);
        int scrollImgWidth = scrollImage.getMeasuredWidth();

        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int clickTextPadding = (int)TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int maxWidth;
        int clickWidth;
        for (int i = 0; i < list.size(); i++) {
            final AdvertiseDocModel.Data data = list.get(i);
            final AdvertiseContentView contentView = AdvertiseContentView.inflate(getContext());
            final String advertUrl = data.getAdvertUrl();
            contentView.getTvContent().setText(data.getAdvertContent());
            if (TextUtils.isEmpty(advertUrl)) {
                contentView.getTvClick().setVisibility(GONE);
            } else {
                contentView.getTvClick().setVisibility(VISIBLE);
                contentView.measure(0, 0);
                clickWidth = contentView.getTvClick().getMeasuredWidth();
                // Example: a 1080 px screen, a 150 px click text, a 60 px image and 40 dp at
                // density 3 (120 px) leave 750 px for the content text.
                maxWidth = screenWidth - clickWidth - scrollImgWidth - clickTextPadding;
                contentView.getTvContent().setMaxWidth(maxWidth);
            }

            // The click handler is given this view, the row's link, the row itself and its data
            // item.
            contentView.setOnClickListener(new AutoScrollAdvertiseView$2(this, advertUrl, contentView, data));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            flipper.addView(contentView, params);
        }
        // A single entry stays still; flipping starts only with two or more rows.
        if (list.size() > 1) {
            flipper.startFlipping();
        }
    }

    /**
     * Acts only while adContainer is non-null; it then stops flipping, drops the rows and clears
     * both references.
     */
    public void releaseFlipper() {
        if (null != adContainer) {
            if (null != flipper) {
                flipper.stopFlipping();
                flipper.removeAllViews();
                flipper = null;
            }
            adContainer = null;
        }
    }

    public void setOnAdvertiseClickListener(OnAdvertiseClickListener listener) {
        clickListener = listener;
    }

    /**
     * Shape of the listener stored by setOnAdvertiseClickListener, taking the tapped view and its
     * data item.
     */
    public interface OnAdvertiseClickListener {
        void onClick(View v, AdvertiseDocModel.Data data);
    }
}
