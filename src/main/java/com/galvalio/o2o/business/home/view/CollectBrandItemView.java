/*
 * Shows one brand's logo and name with a follow button, and turns taps on that button into follow
 * or unfollow requests. The button's tag holds the follow state as a Boolean, starting at false.
 * onClick reads that tag to pick the direction, calls toggleFollow and records a tracking event.
 * The response callback flips the tag, label and colors only when the server returns status 200.
 * setData must run before any tap, because onClick reads the stored brand's id, and users who are
 * not logged in are sent to the login screen.
 */
package com.galvalio.o2o.business.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.BrandCollectDataModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.request.BrandCollectRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewContextUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;

public class CollectBrandItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Set only by setData with a non-null argument; a null argument keeps the previous brand and
     * the values on screen.
     */
    private GouwuCollectResponseModel.DataBean.BrandBean brand;
    private GalvalioImageView image;
    private TextView nameView;
    private TextView collectView;

    private Fragment fragment;

    public CollectBrandItemView(Context context) {
        super(context);
    }

    public CollectBrandItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectBrandItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CollectBrandItemView inflate(Context context) {
        // The cast only succeeds when the root element of collect_brand_item_view is this class.
        return (CollectBrandItemView) ViewInflater.inflate(context, R.layout.collect_brand_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void initViews() {
        image = (GalvalioImageView) findViewById(R.id.pic);
        nameView = (TextView) findViewById(R.id.name);
        collectView = (TextView) findViewById(R.id.collect);
        collectView.setOnClickListener(this);
        // False means "not followed", matching the "+ 关注" label; onClick unboxes this tag to a
        // boolean, so it needs a non-null Boolean from the start.
        collectView.setTag(Boolean.valueOf(false));
    }

    public void setData(GouwuCollectResponseModel.DataBean.BrandBean brand) {
        if (brand != null) {
            this.brand = brand;
            image.loadImage(brand.getLogo());
            nameView.setText(brand.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.collect:
                // A false tag sends a follow request and a true one sends an unfollow. The tag
                // changes only in the response callback, so taps made before a reply arrives send
                // the same direction again.
                if (!(boolean) collectView.getTag()) {
                    toggleFollow(brand.getId(), true, ViewContextUtils.getActivity(CollectBrandItemView.this));
                    // Tracking runs after toggleFollow returns, whether the user is logged in or
                    // not and whatever the reply. Any exception from tracking is caught and
                    // printed so the click handler still finishes.
                    try {
                        HomeTrackUtils.recordCommonEventIds();
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("brand_id", brand.getId());
                        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_BRAND_FOLLOW", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Same as the follow branch, but with follow=false and the UNFOLLOW event
                    // name.
                    toggleFollow(brand.getId(), false, ViewContextUtils.getActivity(CollectBrandItemView.this));
                    try {
                        HomeTrackUtils.recordCommonEventIds();
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("brand_id", brand.getId());
                        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_BRAND_UNFOLLOW", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }


    }

    /**
     * 关注或者取消关注品牌
     *
     * @param likeId   品牌id
     * @param follow   是否关注（true关注，false取消关注）
     * @param activity 当前页面，未登录时用于跳转登录
     */
    private void toggleFollow(String likeId, boolean follow, Activity activity) {
        // Logged-in users get a network request; everyone else goes to the login branch below.
        if (WandaAccountManager.getInstance().isLogin()) {

            BrandCollectRequest request = new BrandCollectRequest();
            // The type is always "1", and the status maps the follow flag to "1" to follow or "2"
            // to unfollow.
            request.setLikeId(likeId)
                    .setType("1")
                    .setStatus(follow ? "1" : "2")
                    .setResponseCallback(new DataCallback<BrandCollectDataModel>() {
                        @Override
                        public void onDataCallback(BrandCollectDataModel model) {
                            handleResponse(model);
                        }

                        public void handleResponse(BrandCollectDataModel model) {
                            // The reply is dropped when the page is gone or finishing, so no view
                            // is changed and no toast is shown.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            // Only status 200 changes the button. Any other status leaves the tag
                            // and look as they were, but the server message below is still shown.
                            if (model.getStatus() == 200) {
                                if (follow) {
                                    // The tag is updated together with the label and colors, so
                                    // the next tap sends an unfollow.
                                    collectView.setTag(Boolean.valueOf(true));
                                    collectView.setText("已关注");
                                    collectView.setBackgroundResource(R.drawable.gouwu_brand_collect_bg_2);
                                    collectView.setTextColor(Color.parseColor("#afafaf"));

                                } else {
                                    collectView.setTag(Boolean.valueOf(false));
                                    collectView.setText("+ 关注");
                                    collectView.setBackgroundResource(R.drawable.gouwu_brand_collect_bg_1);
                                    collectView.setTextColor(Color.parseColor("#fd6154"));

                                }
                            }

                            // The server message is toasted after both successful and failed
                            // replies, whenever it is non-empty.
                            if (!TextUtils.isEmpty(model.getMessage())) {
                                ToastUtils2.showToast(model.getMessage());
                            }
                        }
                    }).build().execute();
        } else {
            // When no activity can be found, a tap from a logged-out user does nothing.
            if (activity != null) {
                LoginActivity.launch(activity);
            }
        }
    }

}
