/*
 * Row view for dropdown options, inflated from its own layout through the static inflate method,
 * showing a text and an arrow icon. setStatus marks the row selected by showing the arrow and
 * switching the text color, and getItemStr reads the current text back.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class MultipleHeadersDropdownListViewItem extends RelativeLayout implements ViewProvider {

    private ImageView arrowIcon;
    private TextView contentText;

    /**
     * The layout's root has to be this class, or the cast fails.
     */
    public static MultipleHeadersDropdownListViewItem inflate(Context context) {
        return (MultipleHeadersDropdownListViewItem) ViewInflater.inflate(context, R.layout.multiple_header_dropdown_listview_item);
    }

    public MultipleHeadersDropdownListViewItem(Context context) {
        super(context);
    }

    public MultipleHeadersDropdownListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleHeadersDropdownListViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only after inflation. An instance built with the constructors
        // alone keeps null fields, so the setters fail on it.
        initViews();
    }

    private void initViews() {
        arrowIcon = (ImageView) findViewById(R.id.forward_icon);
        contentText = (TextView) findViewById(R.id.content_text);
    }

    public void setStatus(boolean selected) {
        // INVISIBLE keeps the arrow's space, so the text does not shift between states.
        arrowIcon.setVisibility(selected ? VISIBLE : INVISIBLE);
        contentText.setTextColor(selected ? getColor3(R.color.c9) : getColor3(R.color.c2));
    }

    private int getColor3(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /**
     * Takes a string resource id; the String overload sets the text directly.
     */
    public void setName(int res) {
        contentText.setText(ResourceUtils.getString(res));
    }

    public void setName(String res) {
        contentText.setText(res);
    }

    public String getItemStr() {
        return String.valueOf(contentText.getText());
    }

    @Override
    public View getView() {
        return this;
    }
}
