/*
 * Screen for writing share text. createIntent packs the title, description, content, image URL,
 * link and an optional callback id into extras. onCreate reports creation to StatTracker, builds a
 * ShareEditorFragment from those extras and shows it. createSendButton makes a white send TextView
 * that becomes the right title view, and each tap on it is traced, tracked and then calls share on
 * the fragment. Activity results are also forwarded to the fragment.
 */
package com.galvalio.o2o.business.share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.share.fragment.ShareEditorFragment;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;

import java.lang.invoke.MethodHandles;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 编写文字界面
 * 
 * 
 */
public class ShareEditorActivity extends GalvalioBaseAsyncActivity {
    /**
     * Join-point description for onCreate, shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
         Factory factory = new Factory("ShareEditorActivity.java", ShareEditorActivity.class);
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.share.activity.ShareEditorActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 36);
    }

    static {
        ajc$preClinit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        StatTracker.getInstance().trackActivityCreate(makeJP);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle args = intent != null ? intent.getExtras() : null;
        // The click handler below casts contentFragment back to ShareEditorFragment, so it depends
        // on this assignment keeping that type.
        contentFragment = (ShareEditorFragment) Fragment.instantiate(this, ShareEditorFragment.class.getName(), args);
        showFragment(contentFragment);

        // The button is attached only after contentFragment is assigned, so any click already
        // finds the fragment set.
        setRightTitleView(createSendButton(new View.OnClickListener() {
            // Separate join-point description for the listener's onClick.
            private static JoinPoint.StaticPart ajc$tjp_0 = null;

            static {
                ajc$preClinit();
            }

            private static void ajc$preClinit() {
                 // the anonymous listener class itself
                 Factory factory = new Factory("ShareEditorActivity.java", MethodHandles.lookup().lookupClass());
                 ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.share.activity.ShareEditorActivity$1", "android.view.View", "v", "", "void"), 48);
            }

            @Override
            public void onClick(View view) {
                // Tracing and tracking run before share, so the tap is recorded before share is
                // called.
                NBSEventTrace.onClickEvent(view);
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
                StatTracker.getInstance().trackViewClick(makeJP);
                ((ShareEditorFragment) contentFragment).share();
            }
        }));
    }

    private TextView createSendButton(View.OnClickListener onClickListener) {
        // The button is built in code rather than inflated. Its 10dp margins on each side are
        // converted to pixels by Utils.dip2px.
        TextView sendTextView = new TextView(this);
        // With the parent's full height and only wrap-content width, Gravity.CENTER below centers
        // the text vertically in the bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.rightMargin = Utils.dip2px(this, 10);
        lp.leftMargin = Utils.dip2px(this, 10);
        sendTextView.setLayoutParams(lp);
        sendTextView.setGravity(Gravity.CENTER);
        sendTextView.setText(ResourceUtils.getString(R.string.send));
        // Using sp units makes the 16-unit size follow the user's font scale setting.
        sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sendTextView.setTextColor(Color.WHITE);
        sendTextView.setOnClickListener(onClickListener);
        return sendTextView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the fragment is a ShareEditorFragment; null also fails
        // the instanceof test.
        if (contentFragment != null && contentFragment instanceof ShareEditorFragment) {
            ((ShareEditorFragment) contentFragment).handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.share_weibo_editor_title);
    }

    /**
     * Only builds the intent; the caller decides how to start it. FLAG_ACTIVITY_NEW_TASK is added
     * for non-Activity contexts. No value is checked, and unlike callBackId, which is omitted when
     * empty, the other fields are written even when null.
     */
    public static Intent createIntent(Context context, String title, String description, String content, String imageUrl,
            String linkAddress, String callBackId) {

        final Intent intent = new Intent(context, ShareEditorActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("share_title_key", title);
        intent.putExtra("share_description_key", description);
        intent.putExtra("share_content_key", content);
        intent.putExtra("share_image_url_key", imageUrl);
        intent.putExtra("share_link_address_key", linkAddress);
        if (!TextUtils.isEmpty(callBackId)) {
            intent.putExtra("call_back_id", callBackId);
        }
        return intent;
    }

}
