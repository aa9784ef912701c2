package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A button the page adds to the right of the title bar: its icon and name, the id that tags its
 * view, the script run when it is tapped, and the entries of its popup menu (list, may be null).
 */
public class RightViewModel implements Serializable {

    private String modelId;
    private String icon;
    private String name;
    private String jsCallBack;
    private ArrayList<RightViewModel> list;

    public String getModelId() {
        return modelId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getJsCallBack() {
        return jsCallBack;
    }

    public ArrayList<RightViewModel> getList() {
        return list;
    }
}
