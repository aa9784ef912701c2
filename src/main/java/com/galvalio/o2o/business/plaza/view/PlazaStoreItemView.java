package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.Locale;

/**
 * One store row of PlazaStoreView: picture, name, score, business type, floor and the title of
 * the store's first product. A tap opens the store's detail page.
 */
public class PlazaStoreItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView picture;
    private TextView title;
    private TextView score;
    private TextView type;
    private TextView floor;
    private TextView product;

    public PlazaStoreItemView(Context context) {
        super(context);
    }

    public PlazaStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The root of plaza_store_item_view must be this class, or the cast fails.
     */
    public static PlazaStoreItemView inflate(ViewGroup parent) {
        return (PlazaStoreItemView) ViewInflater.inflate(parent, R.layout.plaza_store_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView) findViewById(R.id.plaza_store_item_pic);
        title = (TextView) findViewById(R.id.plaza_store_item_title);
        score = (TextView) findViewById(R.id.plaza_store_item_score);
        type = (TextView) findViewById(R.id.plaza_store_item_type);
        floor = (TextView) findViewById(R.id.plaza_store_item_floor);
        product = (TextView) findViewById(R.id.plaza_store_item_product);
    }

    /**
     * index is the row's zero-based position, sent with the click event.
     */
    public void bindData(PlazaStoreDataModel.DataBean store, int index) {
        if (store == null) {
            return;
        }
        picture.loadImage(store.getStorePicsrc());
        title.setText(store.getTitle());
        // One decimal, e.g. 4.5; a store without a score shows none.
        if (store.getStoreScore() > 0) {
            score.setVisibility(VISIBLE);
            score.setText(String.format(Locale.getDefault(), "%.1f", store.getStoreScore()));
        } else {
            score.setVisibility(GONE);
        }
        type.setText(store.getBusinessTypeName());
        floor.setText(store.getStorZ());
        if (!CollectionUtils.isEmpty(store.getStoreProduct()) && store.getStoreProduct().get(0) != null
                && !TextUtils.isEmpty(store.getStoreProduct().get(0).getTitle())) {
            product.setVisibility(VISIBLE);
            product.setText(store.getStoreProduct().get(0).getTitle());
        } else {
            product.setVisibility(GONE);
        }
        setOnClickListener(new PlazaStoreItemView$1(this, store, index));
    }

    @Override
    public View getView() {
        return this;
    }
}
