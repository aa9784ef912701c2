/*
 * Supplies the rows of the chat list for three view types: sent, received and an end-of-reply
 * list. createView inflates a new container for a type on every call. getViewController returns
 * one binder per type, built on first request and then reused from a static cache by every caller.
 * The type constants, the switch cases and the count of 3 must change together.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.factory;

import android.content.Context;
import android.view.View;

import com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller.DialogListBinder;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller.DialogReceiveBinder;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller.DialogSendBinder;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogListContainer;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogReceiveContainer;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogSendContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;

import java.util.HashMap;

/**
 * view工厂
 *
 */
public class DialogViewFactory {
    /**
     * Type values must stay in 0 to 2, because getViewTypeCount returns 3 and list adapters reject
     * a type at or above that count.
     */
    public static final int VIEW_TYPE_DIALOG_SEND = 0;
    public static final int VIEW_TYPE_DIALOG_RECEIVE = 1;
    public static final int VIEW_TYPE_DIALOG_ENDRECEIVE = 2;

    /**
     * 保存该view type 对应的所有ViewController
     */
    private static HashMap<Integer, Controller> viewControllerCache = new HashMap<Integer, Controller>();

    public static synchronized View createView(Context context, int viewType) {
        return createContainer(context, viewType);
    }
    


    /**
     * Synchronized, so concurrent callers never build two binders for one type; an unknown type
     * stores null and yields null each time.
     */
    public synchronized static Controller getViewController(int viewType) {

        Controller controller = viewControllerCache.get(viewType);

        if (controller == null) {
            controller = createViewController(viewType);

            viewControllerCache.put(viewType, controller);
        }

        return controller;
    }

    public static synchronized int getViewTypeCount() {
        // Matches the three constants above; adding a type means raising this number and adding
        // both switch cases.
        return 3;
    }
    
    /**
     * Returns a newly inflated view per call, or null for a type outside the three constants.
     */
    private static View createContainer(Context context, int viewType){
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_DIALOG_SEND:
                view = DialogSendContainer.inflate(context);
                break;
            case VIEW_TYPE_DIALOG_RECEIVE:
                view = DialogReceiveContainer.inflate(context);
                break;
            case VIEW_TYPE_DIALOG_ENDRECEIVE:
                view = DialogListContainer.inflate(context);
                break;
            default:
                break;
        }
        
        return view;
        
    }

    /**
     * Called only on a cache miss, so each binder here is built at most once per type for the life
     * of the process.
     */
    private static Controller createViewController(int viewType) {
        Controller controller = null;

        switch (viewType) {
            case VIEW_TYPE_DIALOG_SEND:
                controller = new DialogSendBinder();
                break;
            case VIEW_TYPE_DIALOG_RECEIVE:
                controller = new DialogReceiveBinder();
                break;
            case VIEW_TYPE_DIALOG_ENDRECEIVE:
                controller = new DialogListBinder();
                break;
            default:
                break;
        }

        return controller;
    }
}
