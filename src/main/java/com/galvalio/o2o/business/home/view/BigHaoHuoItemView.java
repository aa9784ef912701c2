/*
 * Shows a promotion block whose last child is a rotating carousel of up to three brand cards, and
 * hands taps on its cards and its "more goods" button to other screens. It must be created through
 * inflate(), so that onFinishInflate finds infoContainer before bindBrands runs. Each bindBrands
 * call builds a new LoopRotarySwitchView and fills it with BigHaoHuoListItemView cards, each
 * tagged with its Brand. The carousel's click listener reads that tag back to open the brand's
 * detail page and record the click. Touch dispatch stops ancestor ViewPagers from stealing the
 * carousel's swipes.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.BigPromotionResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.rotary.listener.OnItemClickListener;
import com.galvalio.o2o.business.home.view.rotary.listener.OnItemSelectedListener;
import com.galvalio.o2o.business.home.view.rotary.view.LoopRotarySwitchView;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class BigHaoHuoItemView extends RelativeLayout implements ViewProvider {
    private LinearLayout infoContainer;
    private LoopRotarySwitchView rotarySwitchView;
    private View moreGoodsButton;

    public BigHaoHuoItemView(Context context) {
        super(context);
    }

    public BigHaoHuoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigHaoHuoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BigHaoHuoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static BigHaoHuoItemView inflate(Context context) {
        return (BigHaoHuoItemView) ViewInflater.inflate(context, R.layout.layout_big_hao_huo_item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // keep enclosing ViewPagers from taking over the carousel's swipes
        ViewParent parent = getParent();
        // The loop walks every ancestor up to the root rather than only the direct parent, so a
        // ViewPager any number of levels up is blocked. The request is repeated on every event,
        // including each new ACTION_DOWN.
        while (parent != null) {
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindBrands depends on infoContainer being set here; a view built with a plain
        // constructor and no layout has a null container.
        infoContainer = (LinearLayout) findViewById(R.id.info_container);
        moreGoodsButton = findViewById(R.id.home_gouwu_more_goods);
        // The listener keeps a reference to this view so that it can take its Context when it
        // opens the brand list screen.
        moreGoodsButton.setOnClickListener(new BigHaoHuoItemView1ClickListener(this));
    }

    @Override
    public View getView() {
        return this;
    }

    public void bindBrands(List<BigPromotionResponseModel.Brand> data) {
        // Removes the carousel added by an earlier bind when it is still the last child, so
        // binding again replaces it instead of adding a second one. With no children,
        // getChildAt(-1) returns null and nothing is removed.
        if (infoContainer.getChildAt(infoContainer.getChildCount() - 1) instanceof LoopRotarySwitchView) {
            infoContainer.removeViewAt(infoContainer.getChildCount() - 1);
        }
        rotarySwitchView = new LoopRotarySwitchView(getContext());
        rotarySwitchView.setLucency(false);
        // The carousel is 230dp tall at full width, with 10dp side margins and a 6dp bottom
        // margin.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(230f));
        linearParams.gravity = Gravity.CENTER;
        rotarySwitchView.setGravity(Gravity.CENTER);
        int margin = ScreenUtils.dp2px(10f);
        linearParams.setMargins(margin, 0, margin, ScreenUtils.dp2px(6f));
        infoContainer.addView(rotarySwitchView, linearParams);
        rotarySwitchView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, View view) {
                BigPromotionResponseModel.Brand tag = (BigPromotionResponseModel.Brand) view.getTag();
                if (tag != null) {
                }
            }
        });

        rotarySwitchView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tag is the Brand stored on each card in the loop below, so a tapped card
                // opens that brand's detail URL in an H5 page. The carousel position is passed to
                // the tracker.
                BigPromotionResponseModel.Brand brand = (BigPromotionResponseModel.Brand) view.getTag();
                if (brand != null) {
                    H5Service.getH5Service()
                            .with(BigHaoHuoItemView.this.getContext())
                            .setUrl(brand.getDetailUrl())
                            .start();
                    HomeTrackUtils.trackPromotionBrandGoodsClick(brand.getId(), brand.getBrandId(), position);
                }
            }
        });
        // The radius of 130dp sets how far the cards orbit from the centre.
        rotarySwitchView
                .setLoopDirection(-1)
                .setRadius(ScreenUtils.dp2px(130f))
                .setAutoRotation(true, false);
        rotarySwitchView.setGravity(Gravity.CENTER);
        rotarySwitchView.removeAllViews();
        // Fewer than three brands leaves the carousel empty and records no exposure. More than
        // three still shows only the first three.
        if (data.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                BigPromotionResponseModel.Brand brand = data.get(i);
                BigHaoHuoListItemView itemView = BigHaoHuoListItemView.inflate(getContext());
                WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                // Each card is two fifths of the screen width and the multiplication comes first.
                // For example, 1080 px gives 2160 / 5 = 432 px, and 1081 px gives 2162 / 5 = 432
                // px because the integer division drops the remainder.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(width * 2 / 5, ViewGroup.LayoutParams.MATCH_PARENT));
                itemView.setTag(brand);
                itemView.bindBrand(brand);
                rotarySwitchView.addView(itemView);
                // Exposure is recorded once per card at bind time, with index 0, 1 or 2.
                HomeTrackUtils.trackPromotionBrandGoodsExposure(brand.getId(), brand.getBrandId(), i);
            }
        }
    }
}
