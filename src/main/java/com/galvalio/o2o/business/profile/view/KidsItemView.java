/*
 * Row for one child entry, showing a name, a birthday date and a clear icon. Rows are created with
 * inflate(parent) and children are cached in onFinishInflate. setActionListener must be called
 * before bind, because bind attaches whichever listener is stored at that moment to the clear
 * icon. The kid id is stored as the icon's tag so one shared listener can tell which row was
 * clicked.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.KidsModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

import java.util.Calendar;

public class KidsItemView extends RelativeLayout implements ViewProvider {

    private TextView name;
    private TextView birthday;
    private ImageView clearIcon;
    private OnClickListener actionListener;

    public KidsItemView(Context context) {
        super(context);
    }

    public KidsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KidsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static KidsItemView inflate(ViewGroup parent) {
        // The cast requires layout_kids_item_view to have this class as its root element.
        return (KidsItemView) ViewInflater.inflate(parent, R.layout.layout_kids_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        name = (TextView) findViewById(R.id.txt_item_name);
        birthday = (TextView) findViewById(R.id.txt_item_content);
        clearIcon = (ImageView) findViewById(R.id.image_clear);
    }

    public void setActionListener(OnClickListener listener) {
        this.actionListener = listener;
    }

    public void bind(KidsModel kids) {

        name.setText(kids.getName());

        long birthdayValue = kids.getBirthday();
        // Only positive birthdays are written; zero or a negative value leaves the birthday text
        // as it already was.
        if (birthdayValue > 0L) {
            Calendar date = Calendar.getInstance();
            //生日以秒为单位
            date.setTimeInMillis(birthdayValue * 1000);
            // %tF prints the date as year-month-day in the default time zone. For example,
            // 1262304000 seconds becomes 1262304000000 ms, shown as 2010-01-01 in a UTC+8 zone.
            birthday.setText(String.format("%tF", date.getTime()));
        }

        // The kid id travels as the view tag, so the click listener can read it from the clicked
        // view.
        clearIcon.setTag(kids.getKidId());
        clearIcon.setOnClickListener(actionListener);
    }

    @Override
    public View getView() {
        return this;
    }
}
