/*
 * Shopping H5 page with its own title bar and cart button. The launch overloads all end in the
 * five-argument one, which packs url, title and an optional right-view creator into the intent,
 * then starts it directly or through the service navigator. Building the title bar registers a
 * static listener that hides the cart image on store pages; ShoppingH5Callback reaches that
 * listener when the page URL changes. The lifecycle overrides report events to the NBS trace
 * engine around the base behaviour.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.view.ShoppingH5TitleView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ShoppingH5Activity extends H5Activity  implements TraceFieldInterface {

    protected ShoppingH5TitleView titleView;
    /**
     * Static, so one listener exists per process; each title bar build replaces it, and the
     * anonymous listener keeps a reference to the activity that set it.
     */
    public static ShoppingH5Listener listener;

    public interface ShoppingH5Listener {
        void onUrlChanged(String url);
    }

    public static void launch(Context context, String shoppingId) {
        launch(context, shoppingId, false);
    }

    /**
     * Passes an empty title and a null creator, so neither extra is added.
     */
    public static void launch(Context context, String shoppingId, boolean useNavigator) {
        launch(context, shoppingId, useNavigator, "", null);
    }

    public static void launch(Context context, String shoppingId, boolean useNavigator, String title, RightViewCreator rightViewCreator) {
        Intent intent = new Intent(context, ShoppingH5Activity.class);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }

        if (rightViewCreator != null) {
            intent.putExtra("right_view_creator", rightViewCreator);
        }

        // The shopping id is stored under the url key; a null or empty id adds no url extra.
        if (!TextUtils.isEmpty(shoppingId)) {
            intent.putExtra("url", shoppingId);
        }

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        if (useNavigator) {
            ServiceLocator.getService().getNavigator().startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected CustomTitleView getMyTitleContainer() {
        // Inflated first because the listener and click handler below both work on titleView.
        titleView = ShoppingH5TitleView.inflate(this);

        setListener(new ShoppingH5Listener(){

            @Override
            public void onUrlChanged(String url) {
                // Substring match: a URL such as page/store.html?id=3 hides the cart, while
                // cart.html shows it.
                if(url.contains("store.html")){
                    if(titleView!=null&&titleView.getShoppingCartImage()!=null){
                        titleView.getShoppingCartImage().setVisibility(View.GONE);
                    }
                }else{
                    if(titleView!=null&&titleView.getShoppingCartImage()!=null){
                        titleView.getShoppingCartImage().setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Cart clicks go through ShoppingH5Activity$2, which opens the cart via TradeService.
        titleView.getShoppingCartImage().setOnClickListener(new ShoppingH5Activity$2(this));
        titleView.setOnRightViewChangedListener(new CommonTitleView.OnRightViewChangedListener() {
            @Override
            public void onRightViewChanged(View rightView) {
                // Only an ImageView right view gets the share icon; other views are left as they
                // are.
                if (rightView instanceof ImageView) {
                    ((ImageView) rightView).setImageResource(R.drawable.icon_share_shopping);
                }
            }
        });
        return titleView;
    }

    @Override
    public boolean getCanFlingBack() {
        return false;
    }

    /**
     * Overwrites any earlier listener; passing null clears it.
     */
    public static void setListener(ShoppingH5Listener listener) {
        ShoppingH5Activity.listener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The trace event is recorded before the base class handles the callback; onPostResume,
        // onStart and onStop follow the same order.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
