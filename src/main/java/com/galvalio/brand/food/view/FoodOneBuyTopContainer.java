package com.galvalio.brand.food.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel.GoodsListDataModel.InfoModel;
import com.galvalio.o2o.ffcommon.helper.CountDown;

/**
 * Header of the one-buy list: activity picture, title, subtitle, the scene name tag and the
 * countdown line ("label + remaining time").
 */
public class FoodOneBuyTopContainer extends LinearLayout {

    private GalvalioImageView picture;
    private TextView title;
    private TextView subtitle;
    private TextView sceneName;
    private TextView timeInfo;

    public FoodOneBuyTopContainer(Context context) {
        super(context);
        buildViews();
    }

    public FoodOneBuyTopContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        buildViews();
    }

    private void buildViews() {
        if (timeInfo != null) {
            return;
        }
        setOrientation(VERTICAL);
        Context context = getContext();
        int padding = dp(10);

        picture = new GalvalioImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setVisibility(View.GONE);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, dp(150)));

        sceneName = createText(context, 12, Color.WHITE);
        sceneName.setVisibility(View.GONE);
        LayoutParams sceneParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sceneParams.setMargins(padding, padding, padding, 0);
        addView(sceneName, sceneParams);

        title = createText(context, 16, Color.parseColor("#333333"));
        title.setPadding(padding, padding, padding, 0);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        subtitle = createText(context, 13, Color.parseColor("#999999"));
        subtitle.setPadding(padding, dp(4), padding, 0);
        addView(subtitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        timeInfo = createText(context, 13, Color.parseColor("#fd6154"));
        timeInfo.setPadding(padding, dp(6), padding, padding);
        addView(timeInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createText(Context context, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the activity's picture, texts and scene tag; colours the server sends that do not
     * parse are ignored.
     */
    public void bindInfo(InfoModel info) {
        if (info == null) {
            return;
        }
        buildViews();
        if (!TextUtils.isEmpty(info.getPic())) {
            picture.setVisibility(View.VISIBLE);
            picture.loadImage(info.getPic());
        } else {
            picture.setVisibility(View.GONE);
        }
        title.setText(info.getTitle());
        applyColor(title, info.getTitleColor());
        subtitle.setText(info.getSubTitle());
        subtitle.setVisibility(TextUtils.isEmpty(info.getSubTitle()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(info.getSceneName())) {
            sceneName.setVisibility(View.VISIBLE);
            sceneName.setText(info.getSceneName());
            applyColor(sceneName, info.getSceneNameColor());
            Integer bg = parseColor(info.getSceneNameBgColor());
            if (bg != null) {
                sceneName.setBackgroundColor(bg);
            }
            if (!TextUtils.isEmpty(info.getSceneNameAlpha())) {
                try {
                    sceneName.setAlpha(Float.parseFloat(info.getSceneNameAlpha()));
                } catch (NumberFormatException e) {
                    // keeps the default alpha
                }
            }
        } else {
            sceneName.setVisibility(View.GONE);
        }
    }

    /**
     * The countdown line: the label, then the remaining time when some is left.
     */
    public void setTimeInfo(String label, long remainingMillis) {
        buildViews();
        if (remainingMillis > 0) {
            timeInfo.setText(label + " " + CountDown.formatRemaining(remainingMillis));
        } else {
            timeInfo.setText(label);
        }
    }

    private static void applyColor(TextView view, String color) {
        Integer value = parseColor(color);
        if (value != null) {
            view.setTextColor(value);
        }
    }

    private static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
