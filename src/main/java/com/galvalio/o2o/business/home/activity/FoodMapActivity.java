package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodMapBlogResponseModel;
import com.galvalio.o2o.business.home.model.FoodMapTalentResponseModel;
import com.galvalio.o2o.business.home.request.FoodMapBlogRequest;
import com.galvalio.o2o.business.home.request.FoodMapTalentRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.FoodMapAnchorItemView;
import com.galvalio.o2o.business.home.view.FoodMapShopContainer;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食地图: the experiencers (达人) of the city as anchors on an illustrated map. Tapping an anchor
 * shows its big anchor and, above, the store card of the experiencer's blog (anchorInfoView).
 * A tap on the map puts everything back. The bottom bar opens the rank list and the food record,
 * and places a new set of anchors.
 */
public class FoodMapActivity extends BaseActivity implements FoodMapAnchorItemView.AnchorListener {

    /** Anchor centres, as fractions of the anchor area's width and height, in placing order. */
    private static final float[][] ANCHOR_SPOTS = {
            {0.22f, 0.20f}, {0.70f, 0.16f}, {0.45f, 0.34f}, {0.18f, 0.50f},
            {0.76f, 0.46f}, {0.50f, 0.62f}, {0.26f, 0.76f}, {0.74f, 0.78f}
    };

    final List<FoodMapAnchorItemView> anchorItemViews = new ArrayList<>();
    FrameLayout totalLayout;
    FrameLayout anchorContainer;
    FoodMapShopContainer anchorInfoView;
    LinearLayout bottomLayout;

    private FoodMapBlogResponseModel.Blog shownBlog;
    /** Counts the loads, so an answer that comes after a newer load is dropped. */
    private int loadSerial;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FoodMapActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        HomeTrackUtils.trackMapSwitchExposure();
        loadFoodMap();
    }

    private View createContentView() {
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        totalLayout = new FrameLayout(this);
        totalLayout.setBackgroundResource(R.drawable.bg_food_map_total_bg1);
        totalLayout.setOnClickListener(new FoodMapActivity$2(this));

        anchorContainer = new FrameLayout(this);
        totalLayout.addView(anchorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView backButton = new ImageView(this);
        backButton.setImageResource(R.drawable.base_title_back);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(new FoodMapActivity$1(this));
        totalLayout.addView(backButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        anchorInfoView = (FoodMapShopContainer) LayoutInflater.from(this)
                .inflate(R.layout.view_food_map_shop_container, totalLayout, false);
        anchorInfoView.setVisibility(View.INVISIBLE);
        totalLayout.addView(anchorInfoView);

        bottomLayout = new LinearLayout(this);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setPadding(padding, padding, padding, padding);
        bottomLayout.addView(createBottomButton("排行榜", new FoodMapActivity$4(this)), createBottomParams());
        bottomLayout.addView(createBottomButton("我的成就", new FoodMapActivity$5(this)), createBottomParams());
        bottomLayout.addView(createBottomButton("换一批", new FoodMapActivity$6(this)), createBottomParams());
        totalLayout.addView(bottomLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return totalLayout;
    }

    private TextView createBottomButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        return button;
    }

    private LinearLayout.LayoutParams createBottomParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Asks for the experiencers and places them as anchors; the old anchors go first.
     */
    void loadFoodMap() {
        anchorItemViews.clear();
        anchorContainer.removeAllViews();
        shownBlog = null;
        new FoodMapTalentRequest().enqueue(new TalentCallback(this, ++loadSerial));
    }

    final void showTalents(int serial, FoodMapTalentResponseModel model) {
        if (serial != loadSerial || isFinishing() || model == null || CollectionUtils.isEmpty(model.getData())) {
            return;
        }
        int width = anchorContainer.getWidth() > 0 ? anchorContainer.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = anchorContainer.getHeight() > 0 ? anchorContainer.getHeight() : getResources().getDisplayMetrics().heightPixels;
        int anchorSize = Math.round(64 * getResources().getDisplayMetrics().density);
        List<FoodMapBlogResponseModel.PersonBean> persons = model.getData();
        int count = Math.min(persons.size(), ANCHOR_SPOTS.length);
        for (int i = 0; i < count; i++) {
            FoodMapAnchorItemView anchorView = new FoodMapAnchorItemView(this);
            anchorView.setPerson(persons.get(i));
            anchorView.setAnchorListener(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, Math.round(ANCHOR_SPOTS[i][0] * width) - anchorSize / 2);
            params.topMargin = Math.max(0, Math.round(ANCHOR_SPOTS[i][1] * height) - anchorSize / 2);
            anchorContainer.addView(anchorView, params);
            anchorItemViews.add(anchorView);
            anchorView.startAnimation(anchorView.getCurrentAnimation());
            HomeTrackUtils.trackMapKolExposure(persons.get(i).getPuid());
        }
    }

    /**
     * A small anchor was tapped: the other anchors go back to small, the bottom bar hides and the
     * experiencer's blog is asked for.
     */
    @Override
    public void onAnchorSelect(FoodMapAnchorItemView selected) {
        for (FoodMapAnchorItemView anchorView : anchorItemViews) {
            if (anchorView != selected && anchorView.getBigAnchorVisibility()) {
                anchorView.showSmallAnchor();
                anchorView.startAnimation(anchorView.getCurrentAnimation());
            }
        }
        bottomLayout.setVisibility(View.GONE);
        shownBlog = null;
        FoodMapBlogResponseModel.PersonBean person = selected.getPerson();
        String masterId = person == null ? null : person.getPuid();
        HomeTrackUtils.trackMapKolClick(masterId);
        new FoodMapBlogRequest().setMasterId(masterId).enqueue(new BlogCallback(this, loadSerial, selected));
    }

    /**
     * The big anchor was tapped: the blog whose store card is shown opens.
     */
    @Override
    public void onAnchorClick(FoodMapAnchorItemView anchorView) {
        if (shownBlog != null) {
            RecommendDetailActivity.launch(this, shownBlog.getBlogId());
        }
    }

    final void showBlog(int serial, FoodMapAnchorItemView anchorView, FoodMapBlogResponseModel model) {
        if (serial != loadSerial || isFinishing() || !anchorView.getBigAnchorVisibility()
                || model == null || model.getData() == null || model.getData().getPersonBean() == null) {
            return;
        }
        shownBlog = model.getData();
        anchorInfoView.setBlogData(shownBlog);
        anchorInfoView.setVisibility(View.VISIBLE);
    }

    private static final class TalentCallback extends DataCallback<FoodMapTalentResponseModel> {
        private final FoodMapActivity activity;
        private final int serial;

        TalentCallback(FoodMapActivity activity, int serial) {
            this.activity = activity;
            this.serial = serial;
        }

        @Override
        public void onDataCallback(FoodMapTalentResponseModel data) {
            activity.showTalents(serial, data);
        }
    }

    private static final class BlogCallback extends DataCallback<FoodMapBlogResponseModel> {
        private final FoodMapActivity activity;
        private final int serial;
        private final FoodMapAnchorItemView anchorView;

        BlogCallback(FoodMapActivity activity, int serial, FoodMapAnchorItemView anchorView) {
            this.activity = activity;
            this.serial = serial;
            this.anchorView = anchorView;
        }

        @Override
        public void onDataCallback(FoodMapBlogResponseModel data) {
            activity.showBlog(serial, anchorView, data);
        }
    }
}
