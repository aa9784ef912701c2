/*
 * About-screen body holding three rows: the agreement and introduction rows open web pages built
 * from the API base URL, and the debug-tools row opens the debug manager. Once inflation finishes,
 * the rows are looked up, labelled and given this view as their shared click listener, and onClick
 * routes each tap by view id. The debug-tools row starts visible only in debug mode, and
 * setDebugToolsVisible can change that later.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.view.DebugManagerActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.ffcommon.utils.UrlOpener;
import com.mirero.base.config.AppEnvironment;
import com.mirero.mvc.ViewProvider;

public class AboutContentView extends LinearLayout implements View.OnClickListener, ViewProvider {
    private AboutContentItemView agreementView;
    private AboutContentItemView introductionView;
    private AboutContentItemView debugToolsView;

    /**
     * Relative paths appended to ApiVersionProvider.getBaseUrl() at tap time, so each page follows
     * whichever base URL is current when the row is clicked.
     */
    private final String introductionPath = "/app/yingyongjieshao" ;
    private final String protocolPath = "/app/protocol";

    public AboutContentView(Context context) {
        super(context);
    }

    public AboutContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        agreementView = (AboutContentItemView)findViewById(R.id.about_agreement);
        introductionView = (AboutContentItemView)findViewById(R.id.about_introduction);
        debugToolsView = (AboutContentItemView) findViewById(R.id.about_debug_tools);
        
        agreementView.setNameInfo(R.string.register_protocol_title);
        introductionView.setNameInfo(R.string.label_txt_introduce);
       debugToolsView.setNameInfo(R.string.label_txt_debug_tool);
        
        agreementView.setOnClickListener(this);
        introductionView.setOnClickListener(this);
        debugToolsView.setOnClickListener(this);
        
        // INVISIBLE rather than GONE keeps the row's space in the layout, so the other rows do not
        // shift whether or not debug mode is on.
        int vis = AppEnvironment.isDebugMode() ? View.VISIBLE : View.INVISIBLE;
        debugToolsView.setVisibility(vis);
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by id, so each row's id in the layout must match one of these cases; any
        // other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.about_introduction:
                UrlOpener.openH5Page(getContext(), ApiVersionProvider.getBaseUrl() + introductionPath);
                break;
            case R.id.about_agreement:
                UrlOpener.openH5Page(getContext(), ApiVersionProvider.getBaseUrl() + protocolPath);
                break;
            case R.id.about_debug_tools:
                DebugManagerActivity.launch(ActivityUtils.getActivity(v));
                break;
            default:
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Hiding also uses INVISIBLE, so the row keeps its space; call only after inflation, when
     * debugToolsView is bound.
     */
    public void setDebugToolsVisible(boolean visible){
        if(visible){
            debugToolsView.setVisibility(View.VISIBLE);
        }else{
            debugToolsView.setVisibility(View.INVISIBLE);
        }
    }
}
