/*
 * Builds the coin-earning header. onFinishInflate wires the logo, my-coin label and task button to
 * their click listeners and adds a banner carousel sized to the screen. Callers then push data
 * through three setters: setCoinBalance fills the balance text, setAdResourceData fills up to four
 * activity tiles whose taps open links derived by parseJumpUrl, and setCommercialData shows or
 * hides the banner and reports clicks and first-time impressions. setCoinBalance and
 * setCommercialData use fields assigned only in onFinishInflate, so the view must first be
 * inflated from its layout, for example through inflate(parent).
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.coin.model.CoinAdResourceResultModel;
import com.galvalio.o2o.business.coin.model.CoinAdResourceResultModel.CoinAdResourceModel;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 任务赚鲸币 头部
 * 
 */
@NBSInstrumented
public class CoinAreaSpendHeaderContainer extends LinearLayout implements ViewProvider {

    private ImageView coinLogo;
    private TextView myCoinText;
    private RelativeLayout advertiseContainer;
    private View advertiseDivider;
    private Button signButton;
    private TextView coinNumberText;
    /**
     * Null until onFinishInflate creates it.
     */
    private AdCommercialListContainer commercialListContainer = null;
    /**
     * Impression IDs already reported; a repeated ID is not tracked again. Nothing here clears the
     * set, so de-duplication lasts as long as this view.
     */
    private Set<String> shownImpressionIds = new HashSet<>();
    /**
     * Package-visible so the tile listeners can pass it to the navigator; reassigned from
     * getContext() once inflation finishes.
     */
    Context context;

    public CoinAreaSpendHeaderContainer(Context context) {
        super(context);
        this.context = context;
    }

    public CoinAreaSpendHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The cast assumes the layout's root view is this class and throws ClassCastException
     * otherwise.
     */
    public static CoinAreaSpendHeaderContainer inflate(ViewGroup parent) {
        return (CoinAreaSpendHeaderContainer) ViewInflater.inflate(parent, R.layout.coin_area_spend_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.context = getContext();

        coinLogo = (ImageView) findViewById(R.id.coin_logo);
        myCoinText = (TextView) findViewById(R.id.show_my_coin);

        coinNumberText = (TextView) findViewById(R.id.coin_number);

        advertiseContainer = (RelativeLayout) findViewById(R.id.view_advertise);// 前页滚动
        // The carousel is created in code rather than found in the layout, then placed inside the
        // frame below.
        commercialListContainer =
                AdCommercialListContainer.inflateWithHeightRatio(this.context, R.layout.advertise_commercial_list_container,
                        0.3125);
        // Width is the screen width less 5 dp on each side, and height keeps a 750:234 proportion.
        // For example, a 1080 px screen where 5 dp is 15 px gives width 1050 and height
        // 1050*234/750 = 327 after integer division.
        int width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(5.0F, getContext()) * 2;
        advertiseContainer.addView(commercialListContainer, width, width * 234 / 750);
        commercialListContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);

        signButton = (Button) findViewById(R.id.btn_sign);
        advertiseDivider = findViewById(R.id.advertise_fenge);

        // Each listener receives this view so it can reach the context when clicked.
        coinLogo.setOnClickListener(new CoinAreaSpendHeaderContainer$1(this));

        myCoinText.setOnClickListener(new CoinAreaSpendHeaderContainer$2(this));

        // Text and selected state are set once here; no setter changes them.
        signButton.setSelected(true);
        signButton.setText("做任务赚鲸币");
        signButton.setOnClickListener(new CoinAreaSpendHeaderContainer$3(this));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 设置中银通进行中的活动列表
     * 
     * 
     */
    public void setAdResourceData(CoinAdResourceResultModel result) {
        // Null, non-success or empty input hides the whole tile block and returns without touching
        // the individual tiles.
        if ((result == null || !ResponseUtils.isSuccess(result.getStatus())
                || CollectionUtils.isEmpty(result.getData()))) {
            findViewById(R.id.lucky_ll).setVisibility(View.GONE);
        } else {
            List<CoinAdResourceModel> list = result.getData();

            findViewById(R.id.lucky_ll).setVisibility(View.VISIBLE);

            // The first row needs at least two entries; a single entry is ignored and leaves the
            // first row's visibility unchanged. With three entries, tiles one and two are filled,
            // the second row is hidden below and the third entry is ignored.
            if (list.size() >= 2) {
                findViewById(R.id.ll_first_level).setVisibility(View.VISIBLE);

                CoinAdResourceModel model = list.get(0);
                // A null or whitespace-only title hides the label; otherwise the trimmed title is
                // shown. A null or blank logo URL leaves the image unchanged.
                if (model.getTitle() != null && !"".equals(model.getTitle().trim())) {
                    ((TextView) findViewById(R.id.tv_ad_resource_first)).setText(model.getTitle().trim());
                } else {
                    findViewById(R.id.tv_ad_resource_first).setVisibility(View.GONE);
                }

                if (model.getLogoUrl() != null && !"".equals(model.getLogoUrl().trim())) {
                    ((GalvalioImageView) findViewById(R.id.img_ad_resource_first)).loadImage(model.getLogoUrl());
                }

                // A listener is attached only for a non-empty parsed link, so a tile without one
                // keeps whatever listener it had.
                final String jumpUrl1 = parseJumpUrl(model.getJumpUrl());
                if (!TextUtils.isEmpty(jumpUrl1)) {
                    findViewById(R.id.img_ad_resource_first)
                            .setOnClickListener(new CoinAreaSpendHeaderContainer$4(this, jumpUrl1));
                }

                CoinAdResourceModel model1 = list.get(1);
                if (model1.getTitle() != null && !"".equals(model1.getTitle().trim())) {
                    ((TextView) findViewById(R.id.tv_ad_resource_sec)).setText(model1.getTitle().trim());
                } else {
                    findViewById(R.id.tv_ad_resource_sec).setVisibility(View.GONE);
                }

                if (model1.getLogoUrl() != null && !"".equals(model1.getLogoUrl().trim())) {
                    ((GalvalioImageView) findViewById(R.id.img_ad_resource_sec)).loadImage(model1.getLogoUrl());
                }

                final String jumpUrl2 = parseJumpUrl(model1.getJumpUrl());
                if (!TextUtils.isEmpty(jumpUrl2)) {
                    findViewById(R.id.img_ad_resource_sec)
                            .setOnClickListener(new CoinAreaSpendHeaderContainer$5(this, jumpUrl2));
                }

            }

            // The second row needs at least four entries; entries past index 3 are never read.
            if (list.size() >= 4) {
                findViewById(R.id.ll_sec_level).setVisibility(View.VISIBLE);

                CoinAdResourceModel model2 = list.get(2);

                if (model2.getTitle() != null && !"".equals(model2.getTitle().trim())) {
                    ((TextView) findViewById(R.id.tv_ad_resource_third)).setText(model2.getTitle().trim());
                } else {
                    findViewById(R.id.tv_ad_resource_third).setVisibility(View.GONE);
                }

                if (model2.getLogoUrl() != null && !"".equals(model2.getLogoUrl().trim())) {
                    ((GalvalioImageView) findViewById(R.id.img_ad_resource_third)).loadImage(model2.getLogoUrl());
                }

                final String jumpUrl3 = parseJumpUrl(model2.getJumpUrl());
                if (!TextUtils.isEmpty(jumpUrl3)) {
                    findViewById(R.id.img_ad_resource_third)
                            .setOnClickListener(new CoinAreaSpendHeaderContainer$6(this, jumpUrl3));
                }

                CoinAdResourceModel model3 = list.get(3);

                if (model3.getTitle() != null && !"".equals(model3.getTitle().trim())) {
                    ((TextView) findViewById(R.id.tv_ad_resource_four)).setText(model3.getTitle().trim());
                } else {
                    findViewById(R.id.tv_ad_resource_four).setVisibility(View.GONE);
                }

                if (model3.getLogoUrl() != null && !"".equals(model3.getLogoUrl().trim())) {
                    ((GalvalioImageView) findViewById(R.id.img_ad_resource_four)).loadImage(model3.getLogoUrl());
                }

                final String jumpUrl4 = parseJumpUrl(model3.getJumpUrl());
                if (!TextUtils.isEmpty(jumpUrl4)) {
                    findViewById(R.id.img_ad_resource_four)
                            .setOnClickListener(new CoinAreaSpendHeaderContainer$7(this, jumpUrl4));
                }
            } else {
                findViewById(R.id.ll_sec_level).setVisibility(View.GONE);
            }
        }
    }

    /**
     * String.valueOf turns a null balance into the text "null".
     */
    public void setCoinBalance(String balance) {
        coinNumberText.setText(String.valueOf(balance));
    }

    /**
     * Parses the jump data as JSON and returns null for an empty input or a missing "type" key.
     * With a type, the result is the "android" value if present, overwritten by the "url" value
     * when type is "2". For example, {"type":"2","android":"a","url":"b"} gives b, and
     * {"type":"1","android":"a"} gives a. A JSONException is printed and swallowed; for type "2"
     * without a "url" key, any "android" value already read is returned.
     */
    public String parseJumpUrl(String url) {
        String webUrl = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                JSONObject json = NBSJSONObjectInstrumentation.init(url);
                if (json.has("type")) {
                    String urlType = json.getString("type");
                    if (urlType != null) {
                        if (json.has("android")) {
                            webUrl = json.getString("android");
                        }
                        if ("2".equals(urlType)) {
                            webUrl = json.getString("url");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return webUrl;
    }

    /**
     * 更新广告数据
     * 
     */
    public void setCommercialData(AdCommercialResponseModel responseModel) {
        // Missing data or an empty impression list hides the divider, frame and carousel and
        // returns before any listener is set.
        if (responseModel == null || responseModel.getData() == null
                || CollectionUtils.isEmpty(responseModel.getData().getImpressionList())) {
            advertiseDivider.setVisibility(View.GONE);
            advertiseContainer.setVisibility(View.GONE);
            commercialListContainer.setVisibility(View.GONE);
            return;
        }
        advertiseDivider.setVisibility(View.VISIBLE);
        advertiseContainer.setVisibility(View.VISIBLE);
        commercialListContainer.setVisibility(View.VISIBLE);
        // Each banner click is reported both to ad tracking and to coin tracking with the frame
        // index and impression ID.
        this.commercialListContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {

            @Override
            public void onImageClick(AdCommercialImpressionModel model) {
                AdTrackingManager.trackClicks(model);
                CoinTrackUtils.trackZoneUrn(model.getFrameIndex(), model.getImpressionId());
            }
        });

        this.commercialListContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {

            @Override
            public void onImageShow(int adapterPosition, AdCommercialImpressionModel model) {
                // if saw, can't send again
                if (!shownImpressionIds.contains(model.getImpressionId())) {
                    AdTrackingManager.trackImpressions(model);
                    // Stored after trackImpressions returns, so a throw there leaves the ID
                    // unrecorded and a later show retries it.
                    shownImpressionIds.add(model.getImpressionId());
                    CoinTrackUtils.trackZoneUrnSw(model.getFrameIndex(), model.getImpressionId());
                }
            }
        });

        List<AdCommercialImpressionModel> impressionList = responseModel.getData().getImpressionList();

        // The guard above already rules out an empty list, so every call that gets here hands the
        // list to the carousel.
        if (!CollectionUtils.isEmpty(impressionList)) {
            this.commercialListContainer.setData(impressionList);
            this.advertiseContainer.setVisibility(View.VISIBLE);
            this.commercialListContainer.setVisibility(View.VISIBLE);
        }

    }

}
