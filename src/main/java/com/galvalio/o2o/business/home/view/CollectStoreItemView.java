/*
 * Store tile with a logo, a name and a follow toggle. The follow state lives in the toggle's tag
 * as a Boolean, set to false when the view is inflated. A click on the toggle goes through
 * EventDispatcher.onClickAround to handleClick, which reads the tag, calls requestFollow with the
 * opposite intent and logs the action. requestFollow sends the request only for a logged-in user
 * and opens login otherwise. Its callback flips the tag, label, background and text color only on
 * status 200, and it shows any message from the server.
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
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.BrandCollectDataModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.request.BrandCollectRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewContextUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

/**
 * @description collect 模块
 */
@NBSInstrumented
public class CollectStoreItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Built once in the static initializer and used for every toggle click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private Fragment fragment;

    private GalvalioImageView picView;
    private TextView nameView;
    private TextView collectView;
    /**
     * Set only by setData with a non-null store. handleClick reads its id, so a toggle click needs
     * setData to have run first.
     */
    private GouwuCollectResponseModel.DataBean.StoreBean store;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollectStoreItemView.java", CollectStoreItemView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.CollectStoreItemView", "android.view.View", "v",
                "", "void"), 93);
    }

    public CollectStoreItemView(Context context) {
        super(context);
    }

    public CollectStoreItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectStoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CollectStoreItemView inflate(final Context context) {
        // The cast succeeds only if the root of collect_store_item_view is this class.
        return (CollectStoreItemView) ViewInflater.inflate(context, R.layout.collect_store_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups wait until inflation finishes, so an instance built without the layout has
        // no child views.
        initViews();
    }

    public void setFragment(Fragment fragment) {
        this.fragment=fragment;
    }

    private void initViews() {
        picView = (GalvalioImageView) findViewById(R.id.pic);
        nameView = (TextView) findViewById(R.id.name);
        collectView = (TextView) findViewById(R.id.collect);
        collectView.setOnClickListener(this);
        // The tag holds the follow state. It starts false, so every tile first acts as not
        // followed, and setData never changes it.
        collectView.setTag(false);
    }

    public void setData(GouwuCollectResponseModel.DataBean.StoreBean store) {
        // A null store is ignored, which keeps the earlier store and its image and name.
        if (store != null) {
            this.store=store;
            picView.loadImage(store.getLogo());
            nameView.setText(store.getTitle());
        }
    }

    // Click handling body, run by the event dispatcher through the closure built in onClick
    static final void handleClick(CollectStoreItemView view, View v, JoinPoint joinPoint) {
        // Only the follow toggle registers this listener, so other ids do nothing.
        switch (v.getId()) {
            case R.id.collect:
                // The cast unboxes the tag. True means the store is followed, so the click sends
                // an unfollow (isFollow false).
                if ((boolean) view.collectView.getTag()) { //如果已收藏，则取消收藏
                    // The activity may be null here; requestFollow then neither updates the UI nor
                    // opens login.
                    view.requestFollow(view.store.getId(), false, ViewContextUtils.getActivity(view));
                    try{
                        HomeTrackUtils.recordCommonEventIds();
                        HashMap<String, String> map=new HashMap<>();
                        map.put("store_id",view.store.getId());
                        // The event is logged when the click happens, whether or not the request
                        // is sent or succeeds.
                        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_STORE_UNFOLLOW",map);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {  //如果未收藏，则收藏
                    // A false tag means not followed, so this sends a follow request (isFollow
                    // true).
                    view.requestFollow(view.store.getId(), true, ViewContextUtils.getActivity(view));
                    try{
                        HomeTrackUtils.recordCommonEventIds();
                        HashMap<String, String> map=new HashMap<>();
                        map.put("store_id",view.store.getId());
                        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_STORE_FOLLOW",map);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The array order (view, clicked child, join point) matches handleClick's parameters.
            dispatcher.onClickAround(new CollectStoreItemViewClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     *  关注逻辑
     */
    private void requestFollow(String storeCode, boolean isFollow, final Activity activity) {
        // For a user who is not logged in, no request is sent and the tag stays as it was.
        if (WandaAccountManager.getInstance().isLogin()) {
            // Status is "1" for a follow and "2" for an unfollow, and the type is always "4". The
            // callback is set before build() and start() send the request.
            new BrandCollectRequest().setLikeId(storeCode).setType("4")
                    .setStatus(isFollow ? "1" : "2")
                    .setResponseCallback(new DataCallback<BrandCollectDataModel>() {
                        @Override
                        public void onDataCallback(BrandCollectDataModel data) {
                            handleResult(data);
                        }

                        public void handleResult(BrandCollectDataModel result) {
                            // The response can arrive after the activity has closed. In that case
                            // both the UI update and the toast are skipped.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            // Only status 200 changes the toggle. Any other status leaves the tag
                            // as it was, so the next click repeats the same action.
                            if (result.getStatus() == 200) {
                                if (isFollow) {
                                    // The tag, text and style change together, so the next
                                    // handleClick sees the new state and sends the opposite
                                    // request.
                                    collectView.setTag(true);
                                    collectView.setText("已关注");
                                    collectView.setBackgroundResource(R.drawable.gouwu_brand_collect_bg_2);
                                    collectView.setTextColor(Color.parseColor("#afafaf"));
                                } else {
                                    // On unfollow, the tag, label, background and color return to
                                    // their not-followed values.
                                    collectView.setTag(false);
                                    collectView.setText("+ 关注");
                                    collectView.setBackgroundResource(R.drawable.gouwu_brand_collect_bg_1);
                                    collectView.setTextColor(Color.parseColor("#fd6154"));
                                }
                            }
                            // The server message is shown whatever the status, so failures are
                            // also reported to the user.
                            if (!TextUtils.isEmpty(result.getMessage())) {
                                ToastUtils2.show(result.getMessage());
                            }
                        }
                    }).build().start();
        } else if (activity != null) {
            // When the user is not logged in and there is no activity, the click does nothing.
            LoginActivity.start(activity);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable as is, without wrapping it.
        throw (T) thrown;
    }
}
