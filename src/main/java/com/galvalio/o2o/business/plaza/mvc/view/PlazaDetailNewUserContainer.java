/*
 * Shows or hides the plaza detail page's new-user flash sale block based on a model, and makes its
 * advertising image open the goods list screen. bindData hides the whole container when there is
 * no model or no goods; otherwise it shows the container and attaches the click handler.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.freshman.activity.YiYuanGoodsListActivity;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleNewUserModel;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.wbtech.ums.model.EventLogIds;

/**
 * 广场详情页抢购模块，1元抢购
 *
 */
public class PlazaDetailNewUserContainer extends LinearLayout implements ViewProvider {

    private ImageView advertiseImage;

    public PlazaDetailNewUserContainer(Context context) {
        super(context);
    }

    public PlazaDetailNewUserContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaDetailNewUserContainer inflate(ViewGroup parent) {

        return (PlazaDetailNewUserContainer)ViewInflater.inflate(parent, R.layout.container_plaza_detail_grid_newuser_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super so the image child exists; a container built in code without this
        // layout leaves advertiseImage null and bindData would fail when attaching the listener.
        bindViews();
    }

    private void bindViews() {
        advertiseImage = (ImageView)findViewById(R.id.iv_advertise);
    }
    
    @Override
    public View getView() {
        return this;
    }

    /**
     * 绑定数据，无商品时隐藏模块
     */
    public void bindData(final PlazaDetailFlashSaleNewUserModel model) {
        // A null model and an empty goods list are treated the same: the whole container is gone
        // and no click handler is attached.
        if (model == null || CollectionUtils.isEmpty(model.getGoodsList())) {
            setVisibility(View.GONE);
            return;
        } 
        setVisibility(View.VISIBLE);
        
        // The handler is replaced on every bind that has data. It keeps a reference to the model,
        // so the ad id is read at tap time.
        advertiseImage.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                YiYuanGoodsListActivity.startWithCity(v.getContext(), model.getAdId());
                // Puts the current city and plaza ids from PlazaManager on the shared EventLogIds
                // instance before the event below is logged.
                EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
                EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
                StatEventLogger.log(AppConfig.getContext(), "PLAZA_DETAIL_NEW_USER_AREA_MORE");
            }
        });
    }
}
