/*
 * A LinearLayout that holds the home icon RecyclerView; inflate builds it from its layout, and the
 * list is available after inflation.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class HomeIconsContainer extends LinearLayout {
    private RecyclerView recyclerView;

    public HomeIconsContainer(Context context) {
        super(context);
    }

    public HomeIconsContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeIconsContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeIconsContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast requires the root element of home_icon_view to be this class.
     */
    public static HomeIconsContainer inflate(Context context){
        return (HomeIconsContainer) ViewInflater.inflate(context, R.layout.home_icon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The RecyclerView is looked up only here, so getRecyleView returns null for a container
        // that was not inflated from XML.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

    }

    public RecyclerView getRecyleView() {
        return recyclerView;
    }
}
