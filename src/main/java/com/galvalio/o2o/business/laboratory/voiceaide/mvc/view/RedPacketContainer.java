/*
 * Wraps a red packet item whose only child is an ImageView, found by id after inflation. create()
 * builds the item from its layout, and getRedPacket returns null until onFinishInflate has run.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class RedPacketContainer extends RelativeLayout {
    private ImageView redPacket;

    public RedPacketContainer(Context context) {
        super(context);
    }

    public RedPacketContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedPacketContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root to be this class.
     */
    public static RedPacketContainer create(Context context) {
        return (RedPacketContainer) ViewInflater.inflate(context, R.layout.voiceaide_red_packet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The field is typed as a plain ImageView, so any ImageView subclass in the layout is
        // accepted.
        redPacket = (ImageView)findViewById(R.id.iv_red_packet);
    }

    public ImageView getRedPacket() {
        return redPacket;
    }
}
