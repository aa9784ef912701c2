/*
 * Full-screen promotional entry page that takes its content from SaleUrlConfig and ignores the URL
 * list handed to setData. After inflation it picks a background by page type, records a show event
 * and wires two clicks. Tapping the background opens the loading-page H5 URL and then finishes the
 * host activity. The close button records a close event and finishes the activity. Every stats
 * call passes the current city id, the plaza id and the November11 type as a string.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.helper.SaleUrlConfig;
import com.galvalio.o2o.business.sales.model.SaleH5UrlModel;
import com.galvalio.o2o.business.sales.mvc.SafariSaleEntranceContainer;
import com.galvalio.o2o.business.sales.stat.SaleEntranceStats;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * 双十一入口容器
 */
public class November11Container extends SafariSaleEntranceContainer {

	private ImageView backgroundView;

	public November11Container(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public November11Container(Context context) {
		super(context);
	}

	/**
	 * The root of november_11_container must be a November11Container, or this cast throws
	 * ClassCastException.
	 */
	public static November11Container inflate(Context context) {
		return (November11Container) ViewInflater.inflate(context, R.layout.november_11_container);
	}

	@Override
	public void setData(List<SaleH5UrlModel> data) {
		// 此容器不使用传入的数据
	}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup runs after super.onFinishInflate so the children exist, and it must come
        // before updateBackground, which uses backgroundView.
        backgroundView = (ImageView)findViewById(R.id.iv_nov11_page_bg);
        //加载背景图
        updateBackground();
        backgroundView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	//打开H5页面并关闭当前页
                openH5Page(v.getContext());

				// The activity is finished even when openH5Page skipped the launch because the URL
				// was empty.
				Activity activity = ActivityUtils.getActivity(v);
				if (activity != null) {
					activity.finish();
				}
            }
        });

		View closeView = findViewById(R.id.iv_nov11_close);
		closeView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SaleEntranceStats.trackClose(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(), ""+EntranceType.November11.getType());
                ActivityUtils.getActivity(v).finish();
			}
		});

		// The show event is recorded once per inflation, at the point the layout finishes
		// inflating rather than when the view becomes visible.
		SaleEntranceStats.trackShow(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(), "" + EntranceType.November11.getType());
    }

	private void updateBackground() {
        // A page type of 2 selects nov11_neirong; every other value, including unexpected ones,
        // falls back to nov11_star.
        if (2 == SaleUrlConfig.getPageType()) {
            backgroundView.setImageResource(R.drawable.nov11_neirong);
        } else {
            backgroundView.setImageResource(R.drawable.nov11_star);
        }
    }

    private void openH5Page(Context context)  {
        // The isEmpty call needs a non-null string. An empty URL only logs a warning, and then no
        // enter event is recorded.
        String url = SaleUrlConfig.getLoadingPageUrl(false);
        if(!url.isEmpty()){
			SaleEntranceStats.trackEnter(PlazaManager.getInstance().getCurrentCityId(),PlazaManager
					.getInstance().getCurrentPlazaId(),""+
					EntranceType.November11.getType());
            H5Activity.launch(context, url, false);
        }else{
            Log.w("November11Container","FreeEat => loading page url is empty!!!");
        }
    }
}
