/*
 * Row of the header option drop-down, made of a text label and a forward icon whose look follows
 * the flag passed to setStatus. Child views are looked up after inflation, and the label's text
 * can be read back as the row's value.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 关键词顶部View:条目View
 */
public class AppSearchHeaderOptionItemView extends RelativeLayout implements ViewProvider {


    private TextView contentText;
    private ImageView forwardIcon;

    public AppSearchHeaderOptionItemView(Context context) {
        super(context);
    }

    public AppSearchHeaderOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchHeaderOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inflated view is cast to this class, so the layout's root must be an
     * AppSearchHeaderOptionItemView.
     */
    public static AppSearchHeaderOptionItemView inflate(ViewGroup viewGroup) {
        return (AppSearchHeaderOptionItemView) ViewInflater.inflate(viewGroup, R.layout.layout_app_search_header_option_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        forwardIcon = (ImageView) this.findViewById(R.id.forward_icon);
        contentText = (TextView) this.findViewById(R.id.content_text);
    }

    public void setStatus(boolean isSelected) {
        // INVISIBLE rather than GONE keeps the icon's space reserved while it is hidden.
        forwardIcon.setVisibility(isSelected?VISIBLE:INVISIBLE);
        contentText.setTextColor(isSelected ? getColorCompat(R.color.c9) : getColorCompat(R.color.c2));
    }

    /**
     * Uses the single-argument Resources.getColor, which ignores the theme.
     */
    private int getColorCompat(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    /**
     * Resolves the resource id through ResourceUtils rather than TextView.setText(int).
     */
    public void setName(int nameId){
        contentText.setText(ResourceUtils.getString(nameId));
    }

    public void setName(String name){
        contentText.setText(name);
    }

    /**
     * Returns the label text as shown, so a name set by resource id comes back as its resolved
     * string.
     */
    public String getItemStr() {
        return String.valueOf(contentText.getText());
    }

    @Override
    public View getView() {
        return this;
    }
}
