/*
 * Shows one message's time and content and makes the content tappable. setData fills both text
 * views and attaches a MessageDetailClickListener, whose click calls openLink. openLink pulls the
 * first URL out of the displayed content and opens it either in the in-app web client or through
 * UrlOpener, depending on isAppHost.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.MyMessageDataModel;
import com.galvalio.o2o.ffcommon.utils.UrlOpener;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.DateFormatUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageDetailContainer extends LinearLayout {
    private static final Pattern URL_PATTERN = Pattern
            .compile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?");
    
    private TextView timeText;
    private TextView contentText;
    
    public MessageDetailContainer(Context context) {
        super(context);
    }
    
    public MessageDetailContainer(Context context, AttributeSet attr){
        super(context,attr);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeText = (TextView)findViewById(R.id.tv_time_message);
        contentText = (TextView)findViewById(R.id.tv_content_message);
    }
    
    public void setData(MyMessageDataModel.MyMessageListItemDetailModel model){
        // A null model leaves both texts and any earlier click listener unchanged.
        if(model != null){
            // createTime is multiplied by 1000L, so it is read as seconds and formatted as
            // milliseconds. The long literal makes the product a long.
            timeText.setText(DateFormatUtils.formatTime(model.getCreateTime() * 1000L));
            contentText.setText(model.getContent());
            contentText.setOnClickListener(new MessageDetailClickListener(this));
        }
    }
    
    final void openLink(){
        String result = extractUrl(contentText.getText().toString());
        // extractUrl returns an empty string when nothing matches, so the empty check is what
        // skips the open.
        if(result != null && !result.equals("")){
            // The host of the URL is compared with the app host. A match opens the in-app web client;
            // anything else goes to UrlOpener.
            if(isAppHost(result)){
                H5Service.getH5Service().createWebClient(getContext()).setUrl(H5Pages.DEFAULT_URL.getUrl(result)).open();
            }else{
                UrlOpener.openByType(getContext(), 104, result, null);
            }
        }       
    }
    
    private static boolean isAppHost(String url){
        String host = Uri.parse(url).getHost();
        String appHost = ApiVersionProvider.getHost();
        if(host == null || appHost == null){
            return false;
        }
        // The configured host may be a full URL or a bare host. Parsing keeps its host part when
        // there is one; otherwise the raw value is compared, ignoring case.
        String parsedAppHost = Uri.parse(appHost).getHost();
        if(parsedAppHost != null){
            appHost = parsedAppHost;
        }
        return host.equalsIgnoreCase(appHost);
    }
    
    /**
     * Returns only the first match, or an empty string when there is none.
     */
    private String extractUrl(String src){
        StringBuilder result = new StringBuilder();
        Matcher matcher = URL_PATTERN.matcher(src);
        if(matcher.find()){
            result.append(matcher.group());
        }
        return result.toString();
    }
}
