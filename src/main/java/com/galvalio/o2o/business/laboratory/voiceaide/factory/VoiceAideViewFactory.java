/*
 * Maps a numeric item type to a display-area view and its controller, in the same way as the
 * message factory but for content items. Types 1 through 6 have cases; views are created fresh
 * each call, and controllers are cached per type in a static map. Every public method is
 * synchronized on the class.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.factory;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.FilmItemController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.FoodItemController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.HeadItemBinder;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.PlazaItemController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.SmartCenterItemController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.TopShortCutController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.FilmItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.FoodItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.HeadItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PlazaContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.SmartCenterItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.TopShortCutContainer;

import java.util.HashMap;

/**
 * 展示内容区Container工厂
 */

public class VoiceAideViewFactory {

    /** 展示区条目缓存 **/
    private static HashMap<Integer, Controller> cache = new HashMap<>();

    /**
     * Returns a new container on every call; a viewType without a case, including 0, gives null.
     */
    public static synchronized View createView(Context context, int viewType) {
        return buildView(context, viewType);
    }

    /**
     * The argument is used as a type key, not a list position: it indexes both the cache and the
     * switch in createModel. A value with no case caches null and is retried on each call.
     */
    public static synchronized Controller getItem(int position) {
        Controller controller = cache.get(position);
        if (controller == null) {
            controller = createModel(position);
            cache.put(position, controller);
        }
        return controller;
    }

    /**
     * Constant count reported to callers; the switches below handle types 1 through 6.
     */
    public static synchronized int getTypeCount() {
        return 7;
    }

    /**
     * Both this switch and createModel must keep the same case numbers, so a type index pairs a
     * container with its controller. For example, type 4 pairs HeadItemContainer with
     * HeadItemBinder.
     */
    private static View buildView(Context context, int viewType) {
        RelativeLayout containerView = null;
        switch (viewType) {
            case 1:
                containerView = FilmItemContainer.inflate(context);
                break;
            case 2:
                containerView = FoodItemContainer.inflate(context);
                break;
            case 3:
                containerView = PlazaContainer.create(context);
                break;
            case 4:
                containerView = HeadItemContainer.inflate(context);
                break;
            case 5:
                containerView = TopShortCutContainer.create(context);
                break;
            case 6:
                containerView = SmartCenterItemContainer.create(context);
                break;
        }
        return containerView;
    }

    private static Controller createModel(int position) {
        Controller agent = null;
        switch (position) {
            case 1:
                agent = new FilmItemController();
                break;
            case 2:
                agent = new FoodItemController();
                break;
            case 3:
                agent = new PlazaItemController();
                break;
            case 4:
                agent = new HeadItemBinder();
                break;
            case 5:
                agent = new TopShortCutController();
                break;
            case 6:
                agent = new SmartCenterItemController();
                break;
        }
        return agent;
    }
}
