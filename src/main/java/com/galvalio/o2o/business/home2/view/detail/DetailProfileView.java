/*
 * Binds the author header of an inflated layout: an avatar image, an expert badge, a name label
 * and a like button. After XML inflation, onFinishInflate fills the fields, and the getters expose
 * them so callers can set the content and click handlers. getView returns this LinearLayout for
 * the ViewProvider contract. Every getter returns null until inflation has completed.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class DetailProfileView extends LinearLayout implements ViewProvider {

    /**
     * This field uses the GalvalioImageView type, so callers can use that widget's own API on the
     * avatar.
     */
    private GalvalioImageView imageView;
    private ImageView expertUser;
    private TextView tvProfileName;
    private Button btnProfileLike;

    /**
     * On this path there is no XML inflation, so the four fields remain null.
     */
    public DetailProfileView(Context context) {
        super(context);
    }

    public DetailProfileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailProfileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailProfileView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The image id must hold a GalvalioImageView and the like id a Button or subclass. Otherwise
        // inflation ends with ClassCastException.
        imageView = (GalvalioImageView) findViewById(R.id.home2_profile_image);
        // The badge accepts any ImageView subclass; a missing id leaves null and needs a null
        // check before use.
        expertUser = (ImageView) findViewById(R.id.im_expert_user);
        tvProfileName = (TextView) findViewById(R.id.home2_profile_name);
        btnProfileLike = (Button) findViewById(R.id.home2_profile_like);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public ImageView getExpertUser() {
        return expertUser;
    }

    public TextView getTvRrofileName() {
        return tvProfileName;
    }

    /**
     * Returns the button bound in onFinishInflate; callers attach the like action to it.
     */
    public Button getBtnRrofileLike() {
        return btnProfileLike;
    }

    /**
     * Returns this, the header root.
     */
    @Override
    public View getView() {
        return this;
    }
}
