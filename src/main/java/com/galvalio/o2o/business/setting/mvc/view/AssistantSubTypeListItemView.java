/*
 * One row of the second-level type list, showing a title and a description. The two text views are
 * found when XML inflation finishes, so rows must be created through inflate(). A view made with a
 * constructor alone keeps null fields, and setTexts would fail on it.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 帮助中心二级分类列表项item
 */
public class AssistantSubTypeListItemView extends RelativeLayout implements ViewProvider {

    private boolean selected = false;

    private TextView titleView;
    private TextView descriptionView;


    public AssistantSubTypeListItemView(Context context) {
        super(context);
    }

    public AssistantSubTypeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public static AssistantSubTypeListItemView inflate(ViewGroup parent) {
        // The cast holds only if the root of layout_assistant_subtype_item_view is this class.
        return (AssistantSubTypeListItemView) ViewInflater.inflate(parent, R.layout.layout_assistant_subtype_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.txt_type_name);
        descriptionView = (TextView) findViewById(R.id.txt_type_description);
    }

    /**
     * A null or empty argument leaves that view's current text as it was instead of clearing it,
     * so a reused row keeps its earlier text for that field.
     */
    public void setTexts(String title, String description) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        }
    }

}
