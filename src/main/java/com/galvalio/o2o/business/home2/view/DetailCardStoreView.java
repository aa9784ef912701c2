package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 搜索详情-门店卡片: picture, name, type and distance of a recommended store.
 */
public class DetailCardStoreView extends CardView implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView name;
    private TextView content;
    private TextView distance;

    public DetailCardStoreView(Context context) {
        super(context);
    }

    public DetailCardStoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCardStoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast holds only while the root of home2_detail_card1 is this class.
     */
    public static DetailCardStoreView inflate(Context context) {
        return (DetailCardStoreView) ViewInflater.inflate(context, R.layout.home2_detail_card1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.detail_card1_img);
        name = (TextView) findViewById(R.id.detail_card1_name);
        content = (TextView) findViewById(R.id.detail_card1_content);
        distance = (TextView) findViewById(R.id.detail_card1_distance);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getName() {
        return name;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getDistance() {
        return distance;
    }

    /**
     * A null item changes nothing. The content line shows the store type and its district.
     */
    public void setModelData(SearchTopicItemModel.StoreItem item) {
        if (item != null) {
            getImageView().loadImage(item.pic);
            getName().setText(item.title);
            StringBuilder content = new StringBuilder();
            if (!TextUtils.isEmpty(item.storeTypeName)) {
                content.append(item.storeTypeName);
            }
            if (!TextUtils.isEmpty(item.countyName)) {
                if (content.length() > 0) {
                    content.append(' ');
                }
                content.append(item.countyName);
            }
            getContent().setText(content);
            // INVISIBLE keeps the distance slot's space, as on the coupon card.
            if (TextUtils.isEmpty(item.distance)) {
                getDistance().setVisibility(View.INVISIBLE);
            } else {
                getDistance().setVisibility(View.VISIBLE);
                getDistance().setText(ResourceUtils.getString(R.string.x_distance, item.distance));
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
