/*
 * A full-screen landing view for new users that is inflated from a layout. Two close targets log a
 * close event with the current city and plaza IDs, then finish the hosting activity. setData fills
 * a main button and an underlined rule link from a two-item list, and each one logs its own event
 * and opens its item's URL in an H5 page. onFinishInflate must run before setData, because setData
 * uses the views it looks up.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.SaleH5UrlModel;
import com.galvalio.o2o.business.sales.mvc.SafariSaleEntranceContainer;
import com.galvalio.o2o.business.sales.util.SalePlazaTracker;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * 新人登陆加载页
 *
 */
public class NewRegisteredContainer extends SafariSaleEntranceContainer {

    /**
     * Required list size: setData reads only indices 0 and 1, so only lists of exactly two items
     * are bound.
     */
    private static int expectedSize = 2;

    private TextView ruleText;
    private Button mainPageButton;

    public NewRegisteredContainer(Context context) {
        super(context);
    }

    public NewRegisteredContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static NewRegisteredContainer inflate(Context context) {
        // The cast holds only if the layout's root element is this class.
        return (NewRegisteredContainer) ViewInflater.inflate(context, R.layout.new_registered_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mainPageButton = (Button) findViewById(R.id.iv_loading_main_page);
        ruleText = (TextView) findViewById(R.id.tv_loading_page_rule);
        // Setting the flags replaces any existing paint flags with underline alone, so the rule
        // text reads as a link.
        ruleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // An empty listener still makes the background clickable, so taps on it are consumed here
        // and do nothing.
        findViewById(R.id.iv_loading_page_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        });
        findViewById(R.id.id_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SalePlazaTracker.logLandingPageClose(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                // The activity is finished only when the view's context resolves to one; otherwise
                // only the close event is logged.
                if (ActivityUtils.findActivity(v) != null) {
                    ActivityUtils.findActivity(v).finish();
                }
            }
        });
        findViewById(R.id.iv_close_new_registered).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SalePlazaTracker.logLandingPageClose(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                if (ActivityUtils.findActivity(v) != null) {
                    ActivityUtils.findActivity(v).finish();
                }
            }
        });

    }

    @Override
    public void setData(final List<SaleH5UrlModel> list) {

        // A null, empty or wrong-size list returns before any binding, for example a three-item
        // list. The button and rule text then keep their layout text and get no listener from this
        // method.
        if (CollectionUtils.isEmpty(list) || list.size() != expectedSize) {
            return;
        }
        //跳转第二个链接
        if (!TextUtils.isEmpty(list.get(1).getName())) {
            // An empty name keeps the button's existing label.
            mainPageButton.setText(list.get(1).getName());
        }
        mainPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalePlazaTracker.logLandingPageMainActivity(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                H5Service service = H5Service.getH5Service();
                com.galvalio.o2o.h5.launch.H5Launcher builder = service.newBuilder(ActivityUtils.findActivity(v));
                // The URL is read from the captured list at click time, not when setData runs.
                builder.setEnabled(true).setUrl(list.get(1).getUrl()).start();
            }
        });
        //跳转第一个链接
        if (!TextUtils.isEmpty(list.get(0).getName())) {
            ruleText.setText(list.get(0).getName());
        }
        // Same pattern as the main button, but it uses item 0 and logs the rights event.
        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalePlazaTracker.logLandingPageRights(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                H5Service service = H5Service.getH5Service();
                com.galvalio.o2o.h5.launch.H5Launcher builder = service.newBuilder(ActivityUtils.findActivity(v));
                builder.setEnabled(true).setUrl(list.get(0).getUrl()).start();
            }
        });

    }
}
