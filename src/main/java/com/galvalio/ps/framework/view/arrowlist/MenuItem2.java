/*
 * Holds the text and optional click action of one text menu row; the resource-id constructor
 * resolves the string through ResourceUtils and then delegates to the string constructor.
 */
package com.galvalio.ps.framework.view.arrowlist;

import android.view.View;

import com.mirero.base.utils.ResourceUtils;

public class MenuItem2 {

    private String title;
    private View.OnClickListener listener;


    public MenuItem2(int titleRes, View.OnClickListener listener){
        this(ResourceUtils.getString(titleRes),listener);
    }

    public MenuItem2(String title, View.OnClickListener listener){
        this.title = title;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
