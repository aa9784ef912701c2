/*
 * Shows an insurance H5 page whose title is fixed by the caller. start puts the url, the title and
 * a parcelable right-view creator into the intent. onCreate applies the title once through the
 * base setTitle, and the empty override drops every later title change. The right view is a text
 * button that finishes the activity it sits in.
 */
package com.galvalio.pay.sub.insurance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * @Description 保险
 */
public class InsuranceH5Activity extends H5Activity {

    //标题只在onCreate中设置，忽略页面设置的标题
    @Override
    public void setTitle(CharSequence title) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super.setTitle bypasses the empty override; a missing "title" extra gives null.
        super.setTitle(getIntent().getStringExtra("title"));
    }

    public static void start(Context context, String url, String title) {

        Intent intent = new Intent(context, InsuranceH5Activity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // The creator travels in the intent as a Parcelable. It holds no state, so writeToParcel
        // writes nothing and the Parcel constructor reads nothing.
        intent.putExtra("right_view_creator", new RightViewCreator());

        context.startActivity(intent);
    }

    /**
     * Same as start.
     */
    public static void startInsuranceH5(Context context, String url, String title) {
        start(context, url, title);
    }
    private static class RightViewCreator extends H5Activity.RightViewCreator {
        @Override
        public View getCustomView(Context context) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.c1));
            // Only right padding is set, equal to the default horizontal margin.
            textView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
            textView.setText(context.getString(R.string.switch_close));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click to the event-trace instrumentation before handling it.
                    NBSEventTrace.onClickEvent(v);
                    // The activity is looked up from the clicked view at click time, so the
                    // creator holds no reference to it.
                    Activity activity = ActivityUtils.findActivity(v);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            return textView;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        private RightViewCreator(Parcel in) {

        }
        private RightViewCreator() {

        }
        /**
         * Rebuilds the creator when the intent is unparcelled; Parcelable classes need this field.
         */
        public static final Parcelable.Creator<RightViewCreator> CREATOR
                = new Parcelable.Creator<RightViewCreator>() {
            public RightViewCreator createFromParcel(Parcel in) {
                return new RightViewCreator(in);
            }

            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }
        };
    }
}
