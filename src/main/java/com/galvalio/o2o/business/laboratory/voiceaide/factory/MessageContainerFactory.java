/*
 * Maps a numeric message type to a chat-row view and to the controller that fills it, for an
 * adapter that shows several kinds of message rows. Both switch statements use the same numbering,
 * 0 through 12, so one type index selects a matching container and controller. Views are built new
 * on every call, while controllers are created once per type and then reused from a static cache.
 * All public methods are synchronized on the class, so callers on different threads share one
 * cache safely.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.factory;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.HorizontalListController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.ImageSendController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.LinkController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.MessageReceiveController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.MessageSendController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.NewsController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.ParkingController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.PermissionController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.PersonDetectController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.PosterDetectController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.RedPacketController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.VerticalListController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.WeatherController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.HorizontalListContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.ImageSendContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.LinkContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.MessageReceiveContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.MessageSendContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.NewsContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.ParkingContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PermissionContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PersonDetectContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PosterDetectContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.RedPacketContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.VerticalListContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.WeatherContainer;

import java.util.HashMap;

/**
 * 消息ContainerFactory
 */

public class MessageContainerFactory {

    /** 消息容器条目缓存 **/
    private static HashMap<Integer, Controller> itemCache = new HashMap<>();

    /**
     * Does no caching: every call returns a new container, and any viewType outside 0 to 12 yields
     * null.
     */
    public static synchronized View createView(Context context, int viewType) {
        return buildView(context, viewType);
    }

    /**
     * Lazily creates and caches the controller for a type. A type outside 0 to 12 makes
     * createModel return null, which is stored and then treated as missing on the next call, so it
     * is rebuilt (as null) each time.
     */
    public static synchronized Controller getItem(int controllerType) {
        Controller agent = itemCache.get(controllerType);
        if(agent == null) {
            agent = createModel(controllerType);
            itemCache.put(controllerType, agent);
        }
        return agent;
    }

    /**
     * Fixed at 13 to match cases 0 through 12 in both buildView and createModel; adding a message
     * type means extending both switches and this count together.
     */
    public static synchronized int getTypeCount() {
        return 13;
    }


    /**
     * Chooses the container for a type: some containers are built in code through create and
     * others through inflate, but every branch yields a RelativeLayout. A type with no case falls
     * through and returns null.
     */
    private static View buildView(Context context, int viewType) {
        RelativeLayout containerView = null;
        switch (viewType) {
            case 0:
                containerView = MessageSendContainer.create(context);
                break;
            case 1:
                containerView = ImageSendContainer.inflate(context);
                break;
            case 2:
                containerView = MessageReceiveContainer.create(context);
                break;
            case 3:
                containerView = HorizontalListContainer.inflate(context);
                break;
            case 4:
                containerView = VerticalListContainer.create(context);
                break;
            case 5:
                containerView = NewsContainer.create(context);
                break;
            case 6:
                containerView = ParkingContainer.create(context);
                break;
            case 7:
                containerView = PosterDetectContainer.create(context);
                break;
            case 8:
                containerView = PersonDetectContainer.create(context);
                break;
            case 9:
                containerView = PermissionContainer.create(context);
                break;
            case 10:
                containerView = LinkContainer.create(context);
                break;
            case 11:
                containerView = WeatherContainer.inflate(context);
                break;
            case 12:
                containerView = RedPacketContainer.create(context);
                break;
        }
        return containerView;
    }


    /**
     * The parameter is the same type index used by buildView, so case numbers here must stay
     * aligned with that switch. For example, type 11 pairs WeatherContainer with
     * WeatherController.
     */
    private static Controller createModel(int viewType) {
        Controller controller = null;
        switch (viewType) {
            case 0:
                controller = new MessageSendController();
                break;
            case 1:
                controller = new ImageSendController();
                break;
            case 2:
                controller = new MessageReceiveController();
                break;
            case 3:
                controller = new HorizontalListController();
                break;
            case 4:
                controller = new VerticalListController();
                break;
            case 5:
                controller = new NewsController();
                break;
            case 6:
                controller = new ParkingController();
                break;
            case 7:
                controller = new PosterDetectController();
                break;
            case 8:
                controller = new PersonDetectController();
                break;
            case 9:
                controller = new PermissionController();
                break;
            case 10:
                controller = new LinkController();
                break;
            case 11:
                controller = new WeatherController();
                break;
            case 12:
                controller = new RedPacketController();
                break;
        }
        return controller;
    }

}
