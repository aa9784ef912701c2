/*
 * Holds a received message bubble that switches between two content areas and runs a frame
 * animation on its play icon. After create() inflates the layout, onFinishInflate caches the
 * children and the icon's drawable. setContentVisibility chooses the visible area, and
 * startAnimation and stopAnimation drive that cached drawable, so both need inflation to have
 * finished.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class MessageReceiveContainer extends RelativeLayout {
    private View leftContent;
    private TextView receiveText;
    private View middleContent;
    private TextView middleText;
    private ImageView playVoice;

    /**
     * Drawable taken from the play icon, shared by startAnimation and stopAnimation.
     */
    private AnimationDrawable voiceAnimation;

    public MessageReceiveContainer(Context context) {
        super(context);
    }

    public MessageReceiveContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageReceiveContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MessageReceiveContainer create(Context context) {
        return (MessageReceiveContainer) ViewInflater.inflate(context, R.layout.voiceaide_message_receive);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftContent = findViewById(R.id.left_content);
        middleContent = findViewById(R.id.middle_content);
        middleText = (TextView)findViewById(R.id.middle_text);
        receiveText = (TextView)findViewById(R.id.text_receive);
        playVoice = (ImageView)findViewById(R.id.play_voice);
        // The play icon's drawable must be an AnimationDrawable or this cast throws; a missing
        // play_voice view would fail here with a NullPointerException.
        voiceAnimation = (AnimationDrawable)playVoice.getDrawable();
    }

    /**
     * Exactly one of the two areas is visible: true shows the left area and removes the middle
     * one, false does the opposite; GONE also drops the hidden area from layout.
     */
    public void setContentVisibility(boolean isTextReceive) {
        leftContent.setVisibility(isTextReceive ? View.VISIBLE : View.GONE);
        middleContent.setVisibility(!isTextReceive ? View.VISIBLE : View.GONE);
    }

    public void startAnimation() {
        voiceAnimation.start();
    }

    public void stopAnimation() {
        // Rewinds to frame 0 before stopping, so the icon rests on its first frame instead of
        // wherever playback halted.
        voiceAnimation.selectDrawable(0);
        voiceAnimation.stop();
    }

    public TextView getReceiveText() {
        return receiveText;
    }

    public TextView getMiddleText() {
        return middleText;
    }

    public ImageView getPlayVoice() {
        return playVoice;
    }
}
