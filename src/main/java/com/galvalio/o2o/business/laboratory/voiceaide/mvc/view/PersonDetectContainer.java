/*
 * Wraps a person-detection result whose single child is a DrawRectImageView, looked up after
 * create() inflates the layout. Callers reach it through getRectImg, which returns null before
 * inflation finishes.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.o2o.business.laboratory.voiceaide.view.DrawRectImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class PersonDetectContainer extends RelativeLayout {
    private DrawRectImageView rectImg;

    public PersonDetectContainer(Context context) {
        super(context);
    }

    public PersonDetectContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonDetectContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PersonDetectContainer create(Context context) {
        return (PersonDetectContainer) ViewInflater.inflate(context, R.layout.voiceaide_person_detect_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view with id rect_img must be a DrawRectImageView, or this line throws
        // ClassCastException.
        rectImg = (DrawRectImageView)findViewById(R.id.rect_img);
    }

    public DrawRectImageView getRectImg() {
        return rectImg;
    }
}
