/*
 * Hosts a web page as a home tab. On inflate it reads its tab index from the arguments, posts a
 * title-bar event carrying it, and restarts loading on each city change until the view is
 * destroyed. A fast scroll hides the bottom bar, and BottomBarHandler shows it again 500ms after
 * the last such scroll.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.model.IntTripleModel;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.h5.H5Fragment;

public class HomeQixiFragment extends H5Fragment {

    protected int tabIndex;
    protected BottomBarHandler handler = new BottomBarHandler();
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // tabIndex stays 0 when there are no arguments or the key is absent.
            tabIndex = bundle.getInt(TabType.TAB_INDEX.getValue());
        }
        IntTripleModel model = new IntTripleModel();
        model.second = -1;
        model.third = tabIndex;
        // The event carries 13 in first, -1 in second and the tab index in third.
        model.first = 13;
        EventBus.getInstance().post("title_bar_tag", model);
        PlazaManager.getInstance().addListener(plazaListener);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the base teardown so city changes no longer call
        // onStartLoading after the view is gone.
        PlazaManager.getInstance().removeListener(plazaListener);
        super.onDestroyView();
    }

    
    @Override
    protected void onScrolled(int l, int t, int oldl, int oldt) {
        if(isAdded()) {
            // Only a change of 10 or more between scroll positions counts. Each one cancels the
            // pending show and restarts the 500ms delay, so steady scrolling keeps the bar hidden.
            if(Math.abs(t - oldt) >= 10) {
                handler.removeMessages(1);
                EventBus.getInstance().post(
                        "bottom_bar_tag", false);
                handler.sendEmptyMessageDelayed(1,
                        500);
            }
        }
    };
    
    private PlazaManager.CurrentChangeAdapter plazaListener =
            new PlazaManager.CurrentChangeAdapter() {


                @Override
                public void onCurrentCityChanged(String city) {
                    onStartLoading();
                }


                @Override
                public void onCurrentPlazaChanged(String currentPlaza) {
                }
            };
     public static class BottomBarHandler extends Handler {

            
            BottomBarHandler(){
                
            }
            @Override
            public void handleMessage(Message msg) {
                // Only message code 1 shows the bottom bar again; other codes are ignored.
                if (1 == msg.what) {
                    EventBus.getInstance().post(
                            "bottom_bar_tag", true);
                }
            }
        }
}
