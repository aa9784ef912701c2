/*
 * Shows a plaza's summary card: a looping poster strip followed by address, opening-hours and
 * phone rows. onFinishInflate looks up the four child views by id, so setData works only on an
 * instance inflated from its layout. setData fills each part from one SimplePlazaInfoModel. A text
 * row whose value is empty is set to GONE, while the poster strip is left untouched when there are
 * no pictures. Tapping a poster opens an image browser with all posters, the address row opens map
 * navigation at the model's coordinates, and the phone row opens the dialer.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.activity.InteriorBrowseActivity;
import com.galvalio.o2o.business.plaza.model.SimplePlazaInfoModel;
import com.galvalio.o2o.stat.StatExecuteTrace;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简要信息 Container
 *
 */
public class SimplePlazaInfoContainer extends LinearLayout implements ViewProvider {

    private AdvertiseListContainer cardLoopView;
    private SimplePlazaInfoItemView addressItem;
    private SimplePlazaInfoItemView timeItem;
    private SimplePlazaInfoItemView telItem;

    public SimplePlazaInfoContainer(Context context) {
        super(context);
    }

    public SimplePlazaInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The casts require these ids in the inflated layout to be of the named view types; a
        // different type throws ClassCastException here.
        cardLoopView = (AdvertiseListContainer) findViewById(R.id.card_loop_view);
        addressItem = (SimplePlazaInfoItemView) findViewById(R.id.item_address_simple_plaza);
        timeItem = (SimplePlazaInfoItemView) findViewById(R.id.item_time_simple_plaza);
        telItem = (SimplePlazaInfoItemView) findViewById(R.id.item_tel_simple_plaza);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * model must not be null; its getters are also called again later, from the click listeners.
     */
    public void setData(final SimplePlazaInfoModel model) {
        //海报图片
        if (!CollectionUtils.isEmpty(model.getPics())) {
            // Each URL becomes an AdvertisePlanModel with only its image set, so three URLs give a
            // three-item list in the same order.
            final List<AdvertisePlanModel> images = new ArrayList<AdvertisePlanModel>();
            for (String url : model.getPics()) {
                AdvertisePlanModel admodel = new AdvertisePlanModel();
                admodel.setImage(url);
                images.add(admodel);
            }
            cardLoopView.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {

                @StatExecuteTrace
                @Override
                public void onImageClick(AdvertisePlanModel model) {

                    // The tapped item is ignored: the browser always gets the whole list built
                    // above, which this listener captures.
                    InteriorBrowseActivity.startWithImages(getContext(), images);
                }
            });
            cardLoopView.setData(images);//填充图片资源
        }
        //商圈地址
        if (!TextUtils.isEmpty(model.getPlazaAddr())) {
            addressItem.getTvTitle().setText(ResourceUtils.getString(R.string.simple_plaza_info_address));
            addressItem.getTvSubTitle().setText(model.getPlazaAddr());
            addressItem.setOnClickListener(new OnClickListener() {
                @StatExecuteTrace
                @Override
                public void onClick(View v) {
                    // Coordinates are read from the model when the row is tapped, not when setData
                    // runs.
                    BDNavigationActivity.start(getContext(), model.getLatitude(), model.getLongitude());
                }
            });
        } else {
            addressItem.setVisibility(GONE);
        }
        //营业时间
        if (!TextUtils.isEmpty(model.getOpenTime())) {
            timeItem.getTvTitle().setText(ResourceUtils.getString(R.string.simple_plaza_info_open));
            timeItem.getTvSubTitle().setText(model.getOpenTime());
            // INVISIBLE hides the arrow while keeping its layout space, unlike GONE.
            timeItem.setArrowVisible(INVISIBLE);
        } else {
            timeItem.setVisibility(GONE);
        }
        //商圈电话
        if (!TextUtils.isEmpty(model.getPlazaPhone())) {
            telItem.getTvTitle().setText(ResourceUtils.getString(R.string.simple_plaza_info_tel));
            telItem.getTvSubTitle().setText(model.getPlazaPhone());
            telItem.setOnClickListener(new OnClickListener() {
                @StatExecuteTrace
                @Override
                public void onClick(View v) {
                    dialPhone(v.getContext(),model.getPlazaPhone());
                }
            });
        } else {
            telItem.setVisibility(GONE);
        }

    }

    /**
     * 联系电话
     */
    private void dialPhone(Context context,String phone){
        // The phone string is appended as-is to a tel: URI; ACTION_DIAL opens the dialer with the
        // number filled in and does not place the call.
        Uri uri = Uri.parse("tel:"+phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }
}
