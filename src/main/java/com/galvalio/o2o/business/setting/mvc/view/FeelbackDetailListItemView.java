package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * One message in a feedback conversation: avatar, name and plaza, time, text and the attached
 * pictures.
 */
public class FeelbackDetailListItemView extends LinearLayout implements ViewProvider {

    public GalvalioImageView avatar;
    public TextView accountName;
    public TextView plazaText;
    public TextView timeText;
    public TextView contentText;
    public LinearLayout imagesLayout;

    public FeelbackDetailListItemView(Context context) {
        super(context);
        initViews(context);
    }

    public FeelbackDetailListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static FeelbackDetailListItemView inflate(ViewGroup parent) {
        FeelbackDetailListItemView view = new FeelbackDetailListItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, padding, padding, padding);

        int avatarSize = ScreenUtils.dpToPx(context, 40);
        avatar = new GalvalioImageView(context);
        addView(avatar, new LayoutParams(avatarSize, avatarSize));

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        LayoutParams bodyParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        bodyParams.leftMargin = ScreenUtils.dpToPx(context, 10);
        addView(body, bodyParams);

        LinearLayout nameRow = new LinearLayout(context);
        nameRow.setOrientation(HORIZONTAL);
        nameRow.setGravity(Gravity.CENTER_VERTICAL);
        body.addView(nameRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        accountName = new TextView(context);
        accountName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameRow.addView(accountName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        plazaText = new TextView(context);
        plazaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        plazaText.setVisibility(GONE);
        LayoutParams plazaParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        plazaParams.leftMargin = ScreenUtils.dpToPx(context, 5);
        nameRow.addView(plazaText, plazaParams);
        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameRow.addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        body.addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        imagesLayout = new LinearLayout(context);
        imagesLayout.setOrientation(HORIZONTAL);
        imagesLayout.setVisibility(GONE);
        body.addView(imagesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * An empty plaza name hides the plaza text.
     */
    public void setPlazaText(String plazaName) {
        if (TextUtils.isEmpty(plazaName)) {
            plazaText.setText("");
            plazaText.setVisibility(GONE);
        } else {
            plazaText.setText(plazaName);
            plazaText.setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
