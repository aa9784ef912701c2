package com.galvalio.o2o.jsbridge.model.message;

import java.io.Serializable;

/**
 * The page's request to change the title bar text.
 */
public class BridgeTitleMessage implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
