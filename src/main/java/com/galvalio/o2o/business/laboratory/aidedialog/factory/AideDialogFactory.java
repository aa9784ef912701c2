/*
 * Maps a view type to a row view and a binder, with only type 0 handled: it yields a
 * DialogFoodContainer view and a DialogFoodBinder. Binders are created lazily and kept in a static
 * map, so every caller asking for a type shares one instance. Views are inflated fresh on each
 * call. Any other type gives a null view and a null binder.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.factory;

import android.content.Context;
import android.view.View;

import com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller.DialogFoodBinder;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogFoodContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;

import java.util.HashMap;

/**
 * view工厂
 *
 */
public class AideDialogFactory {
    /**
     * 保存该view type 对应的所有ViewController
     */
    private static HashMap<Integer, Controller> viewControllerCache = new HashMap<Integer, Controller>();

    public static synchronized View createView(Context context, int viewType) {
        return createContainer(context, viewType);
    }
    
    /**
     * Lookup and insert run under the class lock, so two threads cannot create two binders for one
     * type; an unknown type stores null, which is rebuilt as null on each call.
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
        // Only type 0 has a view and binder, so a single type is reported.
        return 1;
    }
    
    private static View createContainer(Context context, int viewType){
        View view = null;
        switch (viewType) {
            case 0:
                view = DialogFoodContainer.inflate(context);
                break;
            default:
                break;
        }
        
        return view;
        
    }

    private static Controller createViewController(int viewType) {
        Controller controller = null;

        switch (viewType) {
            case 0:
                controller = new DialogFoodBinder();
                break;
            default:
                break;
        }

        return controller;
    }
}
