/*
 * Shows hot films in a horizontal list backed by a single lazily created adapter. onFinishInflate
 * finds the list and gives it a horizontal, non-reversed layout manager. Each setData call reuses
 * the same adapter, hands it the new items and tells it to redraw everything.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.HomeCouponRecycler;
import com.galvalio.o2o.business.home2.adapter.HotFilmAdapter;
import com.galvalio.o2o.business.home2.model.Home2HotFilmItemModel;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class Home2HotFilmView extends LinearLayout implements ViewProvider {

    private HomeCouponRecycler hotFilmList;
    /**
     * Created on the first setData call and reused after that.
     */
    private HotFilmAdapter adapter;

    public Home2HotFilmView(Context context) {
        super(context);
    }

    public Home2HotFilmView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2HotFilmView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Home2HotFilmView create(Context context) {
        return (Home2HotFilmView) ViewUtils.newInstance(context, R.layout.home2_hot_movie);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        hotFilmList = (HomeCouponRecycler) findViewById(R.id.rl_home2_hot_movie);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        hotFilmList.setLayoutManager(layoutManager);
    }

    /**
     * hotFilmList must already be set by inflation. Items are replaced before notifyDataSetChanged
     * so the list redraws from the new data.
     */
    public void setData(List<Home2HotFilmItemModel> hotFilmDatas) {
        if (adapter == null) {
            adapter = new HotFilmAdapter(null);
        }
        // setAdapter runs on every call, attaching the same adapter again after the first time.
        hotFilmList.setAdapter(adapter);
        adapter.setItems(hotFilmDatas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getView() {
        return this;
    }

}
