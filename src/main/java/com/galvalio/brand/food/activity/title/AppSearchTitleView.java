/*
 * A title bar that shows a text title and a search icon, built from a layout resource. Once
 * inflation finishes it looks up the icon and the title view. A click on the icon goes through a
 * SearchClickListener, which calls the OnSearchClickListener most recently set here, or does
 * nothing if none is set.
 */
package com.galvalio.brand.food.activity.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;

public class AppSearchTitleView extends CommonTitleView {

    public interface OnSearchClickListener {
        void onSearchClick();
    }

    private ImageView searchIcon;
    private TextView titleView;

    /**
     * Package-visible so SearchClickListener can read it at click time; null means icon clicks do
     * nothing.
     */
    OnSearchClickListener searchClickListener;

    public AppSearchTitleView(Context context) {
        super(context);
    }

    public AppSearchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AppSearchTitleView inflate(Context context) {
        // The cast requires the layout's root element to be this class.
        return (AppSearchTitleView) ViewInflater.inflate(context, R.layout.home_app_search_title_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views exist only after inflation finishes, so they are looked up here rather than
        // in the constructors.
        initViews();
    }

    private void initViews() {
        searchIcon = (ImageView) findViewById(R.id.search);
        searchIcon.setOnClickListener(new SearchClickListener(this));

        titleView = (TextView) findViewById(R.id.title);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Requires onFinishInflate to have run first, since that is where titleView is set.
        titleView.setText(title);
    }

    /**
     * 设置搜索按钮的监听器
     */
    public void setOnSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }
}
