package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SmartInfoModel;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SmartLevelModel;

/**
 * The aide's info panel that slides in from the top: the aide's image, name, level and profile,
 * the voice wake-up switch with its notice, and the list of images to choose from (shown after a
 * tap on the image, closed by its back button).
 */
public class HeadContainer extends RelativeLayout {

    private LinearLayout infoContent;
    private GalvalioImageView smartImg;
    private TextView smartName;
    private TextView smartLevel;
    private TextView smartProfile;
    private Switch weakBtn;
    private TextView weakNotice;
    private RelativeLayout listContent;
    private ImageView listBack;
    private WrapContentHorizontalListView headList;
    private boolean dataLoaded;

    public HeadContainer(Context context) {
        this(context, null);
    }

    public HeadContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static HeadContainer inflate(Context context) {
        return new HeadContainer(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(Color.parseColor("#66000000"));
        setVisibility(GONE);

        infoContent = new LinearLayout(context);
        infoContent.setOrientation(LinearLayout.VERTICAL);
        infoContent.setBackgroundColor(Color.WHITE);
        infoContent.setClickable(true);
        int padding = dp(16);
        infoContent.setPadding(padding, padding, padding, padding);
        addView(infoContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        infoContent.addView(head, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        smartImg = new GalvalioImageView(context);
        head.addView(smartImg, new LinearLayout.LayoutParams(dp(56), dp(56)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(12), 0, 0, 0);
        head.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        smartName = addText(texts, 16, "#333333");
        smartLevel = addText(texts, 12, "#FF8A00");
        smartProfile = addText(texts, 12, "#999999");

        LinearLayout weakRow = new LinearLayout(context);
        weakRow.setOrientation(LinearLayout.HORIZONTAL);
        weakRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams weakParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        weakParams.topMargin = dp(12);
        infoContent.addView(weakRow, weakParams);
        weakNotice = new TextView(context);
        weakNotice.setText("语音唤醒");
        weakNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        weakNotice.setTextColor(Color.parseColor("#333333"));
        weakRow.addView(weakNotice, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        weakBtn = new Switch(context);
        weakRow.addView(weakBtn);

        listContent = new RelativeLayout(context);
        listContent.setBackgroundColor(Color.WHITE);
        listContent.setClickable(true);
        listContent.setVisibility(GONE);
        addView(listContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listBack = new ImageView(context);
        listBack.setId(View.generateViewId());
        listBack.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams backParams = new LayoutParams(dp(40), dp(40));
        backParams.addRule(ALIGN_PARENT_RIGHT);
        listContent.addView(listBack, backParams);
        headList = new WrapContentHorizontalListView(context);
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        listParams.addRule(BELOW, listBack.getId());
        listContent.addView(headList, listParams);
    }

    private TextView addText(LinearLayout parent, int sizeSp, String color) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(Color.parseColor(color));
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        parent.addView(text);
        return text;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the aide's image, name, level and profile (age and constellation).
     */
    public void bindSmartInfo(SmartInfoModel model) {
        if (model == null) {
            return;
        }
        smartImg.loadImage(model.getImageUrl());
        smartName.setText(model.getName());
        SmartLevelModel level = model.getSmartLevel();
        smartLevel.setText(level == null ? "" : level.getLevelName());
        StringBuilder profile = new StringBuilder();
        if (!TextUtils.isEmpty(model.getAge())) {
            profile.append(model.getAge());
        }
        if (!TextUtils.isEmpty(model.getConstellation())) {
            if (profile.length() > 0) {
                profile.append("  ");
            }
            profile.append(model.getConstellation());
        }
        smartProfile.setText(profile);
        dataLoaded = true;
    }

    /**
     * Whether bindSmartInfo has filled the panel.
     */
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public View getInfoContent() {
        return infoContent;
    }

    public GalvalioImageView getSmartImg() {
        return smartImg;
    }

    public CompoundButton getWeakBtn() {
        return weakBtn;
    }

    public TextView getWeakNotice() {
        return weakNotice;
    }

    public RelativeLayout getListContent() {
        return listContent;
    }

    public ImageView getListBack() {
        return listBack;
    }

    public SlidingHorizontalListView getHeadList() {
        return headList;
    }
}
