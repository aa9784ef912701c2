/*
 * Serves as the list's header: a head image, rule and broadcast texts, and a further image. The
 * layout is inflated through ViewInflater, and the four child views are looked up in
 * onFinishInflate. Getters hand those views to callers that fill them in. newInstance gives the
 * same result as inflate.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class FVChatListHeaderContainer extends RelativeLayout{
    private GalvalioImageView headImage;
    private TextView ruleText;
    private TextView broadcastText;
    private ImageView jingbiView;

    public FVChatListHeaderContainer(Context context) {
        super(context);
    }

    public FVChatListHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FVChatListHeaderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument RelativeLayout constructor only exists from API level 21.
     */
    public FVChatListHeaderContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * An id absent from the layout leaves its field null, and the matching getter then returns
     * null.
     */
    private void initViews(){
        headImage = (GalvalioImageView)findViewById(R.id.fv_chat_list_head_image);
        ruleText = (TextView)findViewById(R.id.fv_chat_rule);
        broadcastText = (TextView)findViewById(R.id.fv_chat_broadcast);
        jingbiView = (ImageView)findViewById(R.id.fvchat_jingbi);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The cast requires this class to be the root element of fvchat_list_header_container.
     */
    public static FVChatListHeaderContainer inflate(Context context) {
        return (FVChatListHeaderContainer) ViewInflater.inflate(context, R.layout.fvchat_list_header_container);
    }


    public GalvalioImageView getFVChatListHeaderImage(){return headImage;}

    public TextView getFVChatRule(){return ruleText;}

    public TextView getFVChatBroadCast(){return broadcastText;}

    public ImageView getFVChatJingbi() {return  jingbiView;}

    /**
     * Equivalent to calling inflate(context).
     */
    public static FVChatListHeaderContainer newInstance(Context context) {
        return inflate(context);
    }
}
