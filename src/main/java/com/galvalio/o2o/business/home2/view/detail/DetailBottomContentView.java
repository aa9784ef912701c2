/*
 * Holds typed references to the text rows and group layouts of an inflated footer block, so
 * callers can fill and toggle them. Android inflation calls onFinishInflate once the XML children
 * exist, and that method binds every field with findViewById. The getters then hand out those
 * references, and getView returns the layout itself for the ViewProvider contract. Callers must
 * wait until inflation finishes; before that every getter returns null.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class DetailBottomContentView extends LinearLayout implements ViewProvider {

    private TextView tvPublishDate;
    private TextView tvAuthor;
    private TextView tvSource;
    private TextView tvCopyright;
    private TextView tvReadNum;
    private TextView tvTipOff;

    private LinearLayout copyrightLayout;
    private LinearLayout disclaimerLayout;
    private RelativeLayout readNumLayout;

    /**
     * A view built in code has no inflated children and never receives onFinishInflate, so all
     * fields stay null on this path.
     */
    public DetailBottomContentView(Context context) {
        super(context);
    }

    /**
     * This is the constructor LayoutInflater uses for an XML tag; it then inflates the tag's
     * children and calls onFinishInflate.
     */
    public DetailBottomContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailBottomContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailBottomContentView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // The four-argument super constructor exists only from API level 21, so this path needs
        // that platform level.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // findViewById searches only this view and its descendants. A missing id leaves the field
        // null, because casting null never throws.
        tvPublishDate = (TextView) findViewById(R.id.tv_publish_date);
        tvAuthor = (TextView) findViewById(R.id.tv_author);
        tvSource = (TextView) findViewById(R.id.tv_source);

        tvCopyright = (TextView) findViewById(R.id.tv_copyright);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
        tvTipOff = (TextView) findViewById(R.id.tv_tip_off);

        // The group containers let callers show or hide a whole row at once. Each id must hold the
        // exact container class in its cast, or inflation ends with ClassCastException.
        copyrightLayout = (LinearLayout) findViewById(R.id.layout_copyright);
        disclaimerLayout = (LinearLayout) findViewById(R.id.layout_disclaimer);
        readNumLayout = (RelativeLayout) findViewById(R.id.reader_and_tips_off_layout);
    }

    /**
     * Returns the reference bound in onFinishInflate, or null if inflation has not finished or the
     * id is absent.
     */
    public TextView getTvPublishDate() {
        return tvPublishDate;
    }

    public TextView getTvAuthor() {
        return tvAuthor;
    }

    public TextView getTvSource() {
        return tvSource;
    }

    public TextView getTvCopyright() {
        return tvCopyright;
    }

    public TextView getTvReadNum() {
        return tvReadNum;
    }

    public TextView getTvTipOff() {
        return tvTipOff;
    }

    public LinearLayout getCopyrightLayout() {
        return copyrightLayout;
    }

    public LinearLayout getDisclaimerLayout() {
        return disclaimerLayout;
    }

    public RelativeLayout getReadNumLayout() {
        return readNumLayout;
    }

    /**
     * The provider and the view are the same object, so callers attach this instance directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
