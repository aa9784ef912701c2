package com.galvalio.o2o.business.ar.danmaku;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.business.ar.core.model.ArLocation;
import com.galvalio.o2o.business.ar.manager.ARManager;
import com.galvalio.o2o.business.ar.model.DanmakuModel;
import com.galvalio.o2o.business.ar.request.DanmakuListRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.danmaku.widget.DanmakuView;
import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * The danmaku of the AR page: when first shown it asks for those sent in the bound plaza (or
 * around the user in the city) and flies them; it shows or hides them, and puts a sent message on
 * the view.
 */
public class DanmakuController {

    private DanmakuView danmakuView;
    private PlazaItemModel plaza;
    private ARManager arManager;
    private boolean loaded;

    public DanmakuController(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    /** The plaza and manager the messages belong to. */
    public void bind(PlazaItemModel plaza, ARManager arManager) {
        this.plaza = plaza;
        this.arManager = arManager;
    }

    public void show() {
        if (danmakuView != null) {
            danmakuView.show();
            if (!loaded) {
                loaded = true;
                load();
            }
        }
    }

    private void load() {
        DanmakuListRequest request = new DanmakuListRequest().setCityId(PlazaManager.getInstance().getCurrentCityId());
        if (plaza != null) {
            request.setPlazaId(plaza.getPlazaId());
        }
        ArLocation location = arManager == null ? null : arManager.getLocation();
        if (location != null) {
            request.setLatLng(location.getLatitude(), location.getLongitude());
        }
        request.setCallback(new ResponseCallback<DanmakuModel>() {
            @Override
            public void onResponse(DanmakuModel model) {
                if (danmakuView == null || model == null || !ResponseUtils.isSuccess(model.getStatus())
                        || model.getData() == null) {
                    return;
                }
                for (DanmakuModel.Danmaku danmaku : model.getData()) {
                    if (!TextUtils.isEmpty(danmaku.getContent())) {
                        danmakuView.addDanmaku(danmaku.getContent());
                    }
                }
            }
        });
        request.build().execute();
    }

    public void hide() {
        if (danmakuView != null) {
            danmakuView.hide();
        }
    }

    public void addDanmaku(String message) {
        if (danmakuView != null) {
            danmakuView.addDanmaku(message);
        }
    }

    public void release() {
        if (danmakuView != null) {
            danmakuView.clear();
            danmakuView = null;
        }
        plaza = null;
        arManager = null;
    }
}

