/*
 * Shows a tap-to-add image slot for identity capture. Its constructor inflates
 * identify_capture_image_view into itself, binds the children and reads the tip text and button
 * icon from the CaptureImageView attributes. After XML inflation, updateViews applies those
 * values, hides the change-image link and wires the link to the registered OnCaptureClickListener.
 * Once a photo is taken, showCapturedImage displays it, reveals the change link and makes this
 * container unclickable, so retaking goes through that link.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.ViewProvider;

public class IdentifyCaptureImageView extends RelativeLayout implements ViewProvider {

    private Context context;

    private CharSequence addImageTips;
    private Drawable buttonImageSrc;

    private ImageView buttonImage;
    private TextView addImageText;
    private TextView changeImageText;
    private ImageView showImage;

    private OnCaptureClickListener clickListener;

    public IdentifyCaptureImageView(Context context) {
        this(context, null);
    }

    public IdentifyCaptureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentifyCaptureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must be set before inflateLayout, which reads this field.
        this.context = context;
        inflateLayout();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CaptureImageView, defStyle, 0);
        addImageTips = ta.getText(R.styleable.CaptureImageView_addImageTips);
        buttonImageSrc = ta.getDrawable(R.styleable.CaptureImageView_buttonImageSrc);
        ta.recycle();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.identify_capture_image_view, this);
        bindViews(rootView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateViews();
    }

    private void updateViews() {
        if (buttonImage != null) {
            buttonImage.setImageDrawable(buttonImageSrc);
        }

        if (addImageText != null) {
            addImageText.setText(addImageTips);
        }

        if (changeImageText != null) {
            // Hidden until showCapturedImage reveals it, because there is no image to change
            // before a capture.
            changeImageText.setVisibility(GONE);
        }

        // The listener field is read at click time, so setClickCaptureListener may be called after
        // inflation, but it must be called before the link can be tapped.
        changeImageText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the NBS tracing agent before handing it to the listener.
                NBSEventTrace.onClickEvent(v);
                clickListener.onCaptureClick();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews(View view) {
        buttonImage = (ImageView) view.findViewById(R.id.image_button);
        addImageText = (TextView) view.findViewById(R.id.add_image);
        changeImageText = (TextView) view.findViewById(R.id.change_image);
        showImage = (ImageView) view.findViewById(R.id.show_image);
    }

    public void setClickCaptureListener(OnCaptureClickListener listener) {
        this.clickListener = listener;
    }

    public void showCapturedImage(Drawable bitmap) {
        // Accepts any Drawable despite the parameter name. Turning off clickability affects only
        // this container's own clicks; the change link keeps its listener.
        showImage.setImageDrawable(bitmap);
        showImage.setVisibility(VISIBLE);
        changeImageText.setVisibility(VISIBLE);
        setClickable(false);
    }

    /**
     * The interface of action when user click capture button
     */
    public interface OnCaptureClickListener {
        void onCaptureClick();
    }

}
