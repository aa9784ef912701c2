/*
 * One store row in a brand's store list. The static inflate builds it, onFinishInflate caches the
 * child views, and bind copies one BrandStoreListItemModel into them: logo, two-colour title,
 * rating, store type, service icons and distance. bind also stores the model as the view's tag,
 * where getTag can read it back.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.model.BrandStoreListItemModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;
import com.mirero.uicomp.rating.WDRatingBar;

/**
 * 品牌各地门店项目
 */
public class BrandStoreListItemView extends RelativeLayout implements BaseView {
    private GalvalioImageView logo;
    private TextView title;
    private WDRatingBar ratingBar;
    private TextView typeText;
    private View splitter;
    private TextView addressText;
    private LinearLayout iconContainer;
    private TextView distanceText;

    public BrandStoreListItemView(Context context) {
        super(context);
    }

    public BrandStoreListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStoreListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BrandStoreListItemView inflate(ViewGroup parent) {
        return (BrandStoreListItemView) ViewInflater.inflate(parent, R.layout.layout_brand_store_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        logo = (GalvalioImageView) findViewById(R.id.image_brand_store_logo);
        title = (TextView) findViewById(R.id.txt_brand_store_title);
        ratingBar = (WDRatingBar) findViewById(R.id.widget_brand_store_rating);
        typeText = (TextView) findViewById(R.id.txt_brand_store_type);
        splitter = findViewById(R.id.property_splitter);
        addressText = (TextView) findViewById(R.id.txt_brand_store_address);
        iconContainer = (LinearLayout) findViewById(R.id.layout_icon_container);
        distanceText = (TextView) findViewById(R.id.txt_brand_store_distance);
    }

    public void bind(BrandStoreListItemModel model) {
        // A null model returns at once and leaves the row showing whatever it showed before.
        if (model != null) {
            setTag(model);
            logo.loadImage(model.getIcon());
            String name = model.getTitle();
            String address = model.getStoreAddress();
            // The title is the name followed by the address in full-width brackets; for name "ABC"
            // and address "XY" it reads ABC（XY）, seven characters.
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(name);
            titleBuilder.append("（");
            titleBuilder.append(address);
            titleBuilder.append("）");

            SpannableString ss = new SpannableString(titleBuilder);
            // Colour c2 covers the name, indexes 0 to name.length(), and c4 covers the rest
            // through the closing bracket; in the example that is 0 to 3 and 3 to 7.
            // EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at their
            // edges.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2)), 0 , name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c4)), name.length(), titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            title.setText(ss);

            // The cast drops the fraction, so an average score of 4.7 shows as 4.
            ratingBar.setRating((int) model.getAverageScore());
            typeText.setText(model.getStoreTypeName());

            // The splitter and address line are always hidden here, since the address is already
            // part of the title.
            splitter.setVisibility(GONE);
            addressText.setVisibility(GONE);

            showIcons(model.getIcons());

            // TextUtils.isEmpty is true for both null and zero length, and either one hides the
            // distance; otherwise the value is placed into the format_store_distance string.
            if (!TextUtils.isEmpty(model.getDistance())) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(getResources().getString(R.string.format_store_distance, model.getDistance()));
            } else {
                distanceText.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds one 16dp-square image per icon string, each with its own LayoutParams and a 5dp right
     * margin, in the order given.
     */
    private void showIcons(String[] icons) {
        // A null or empty array returns before removeAllViews, so the container keeps the icons it
        // already had.
        if (icons == null || icons.length == 0) {
            return;
        }
        iconContainer.removeAllViews();
        for (int i = 0; i < icons.length; i++) {
            GalvalioImageView iv = new GalvalioImageView(getContext());
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 16.0F), Utils.dip2px(getContext(), 16.0F));
            ll.setMargins(0, 0, Utils.dip2px(getContext(), 5.0F), 0);
            iv.setLayoutParams(ll);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.loadImageWithPlaceholder(icons[i], R.drawable.default_photo_small_layer);
            iconContainer.addView(iv);
        }
    }

}
