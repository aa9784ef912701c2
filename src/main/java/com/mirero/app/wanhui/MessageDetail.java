/*
 * Shows one stored message, chosen by the "MessageId" extra. onCreate reads the id and binds the
 * views, then loadData queries the content provider and fills in the title, date, text, optional
 * photo and sender picture from the first matching row. The redirect scheme from that row is kept
 * in a field and used later by the action button in onClick. Analytics page tracking is started in
 * onResume and stopped in onPause. buildIntent writes the extra under the same key that onCreate
 * reads.
 */
package com.mirero.app.wanhui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.MessageModel;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.RedirectUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.widget.squareimage.SquareImage;

public class MessageDetail extends Activity implements View.OnClickListener {
    
    /**
     * The column indexes below are positions in this array, so adding or reordering an entry means
     * updating them. Entries 0 and 7 are requested but never read.
     */
    private static final String[] PROJECTIONS = new String[] {
        "_id",
        "Title",
        "Content",
        "MessageCreateTime",
        "Photo",
        "RedirectScheme",
        "SenderPicture",
        "CreateTime",
    };

    /**
     * Fixed positions into PROJECTIONS; for example index 5 is "RedirectScheme".
     */
    private final int mTitleColumnIndex = 1;
    private final int mContentColumnIndex = 2;
    private final int mMessageCreateTimeColumnIndex = 3;
    private final int mPhotoColumnIndex = 4;
    private final int mRedirectSchemeColumnIndex = 5;
    private final int mSenderPictrueColumnIndex = 6;
    
    private String mMessageId;
    
    private TextView mTitleView;
    private TextView mTimeView;
    private TextView mContentView;
    private SquareImage mPhotoView;
    private ImageView mPictureView;
    private View mDividerView;
    private Button mActionView;
    
    private String mRedirectScheme;
    private TimeFormatUtil mTimeFormatUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail);
        // Null if the extra is missing, and passed as-is as the query's selection argument.
        mMessageId = getIntent().getStringExtra("MessageId");
        mTimeFormatUtil = new TimeFormatUtil(this);
        initViews();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        TextView titleBar = (TextView) findViewById(R.id.title_bar_title);
        titleBar.setText(R.string.my_profile_message_detail);

        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);
        
        mTitleView = (TextView) findViewById(R.id.tv_message_title);
        mTimeView = (TextView) findViewById(R.id.tv_message_time);
        mContentView = (TextView) findViewById(R.id.tv_message_content);
        mPhotoView = (SquareImage) findViewById(R.id.iv_message_photo);
        mPictureView = (ImageView) findViewById(R.id.iv_message_picture);
        mDividerView = findViewById(R.id.divider_line);
        mActionView = (Button) findViewById(R.id.btn_action);
        mActionView.setOnClickListener(this);
    }
    
    /**
     * Builds the selection "MessageId =?" with the id bound as its argument, and the sort string
     * "_id ASC LIMIT 1". Only the cursor's first row is read.
     */
    private void loadData() {
        StringBuffer selection = new StringBuffer();
        selection.append("MessageId");
        selection.append(" =?");
        String[] selectionArgs = new String[] {
            mMessageId
        };
        StringBuffer sortOrder = new StringBuffer();
        sortOrder.append("_id");
        sortOrder.append(" ASC");
        sortOrder.append(" LIMIT 1");
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(DataProvider.getLocalUri(MessageModel.class, false),
                    PROJECTIONS, selection.toString(), selectionArgs, sortOrder.toString());
            // If no row matches, every view keeps its layout defaults and the action button stays
            // hidden.
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                // Kept in a field so onClick can act on it after the cursor is closed.
                mRedirectScheme = cursor.getString(mRedirectSchemeColumnIndex);
                // title
                mTitleView.setText(cursor.getString(mTitleColumnIndex));
                // date
                mTimeView.setText(mTimeFormatUtil.getDateMMDD(cursor.getLong(mMessageCreateTimeColumnIndex)));
                // text
                mContentView.setText(cursor.getString(mContentColumnIndex));
                // photo
                String photo = cursor.getString(mPhotoColumnIndex);
                // The photo view is made visible only when the column is non-empty. The size
                // variant 1 is requested.
                if (!TextUtils.isEmpty(photo)) {
                    mPhotoView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(
                            new PictureUtils.NetPicture(photo).getUrl(1),
                            mPhotoView, Global.getInst().mDefaultBigDisplayOptions);
                }
                // sender picture
                ImageLoader.getInstance().displayImage(
                        new PictureUtils.NetPicture(cursor.getString(mSenderPictrueColumnIndex))
                        .getUrl(5), mPictureView, Global.getInst().mDefaultBigDisplayOptions);  
                // action
                if (!TextUtils.isEmpty(mRedirectScheme)) {
                    // The divider and action button appear only when the row has a redirect
                    // scheme, which is what onClick passes on.
                    mDividerView.setVisibility(View.VISIBLE);
                    mActionView.setVisibility(View.VISIBLE);
                }
            }
        } catch (SQLiteException e) {
            // A query failure is only logged, so the screen may be left empty or partly filled.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after a caught exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (R.id.title_bar_left_btn == viewId) {
            finish();
        } else if (R.id.btn_action == viewId) {
            // Makes the same redirect call as the link path in MainEntrance, with mode 2. The
            // return value is ignored here.
            RedirectUtils.parseResultThenJump(MessageDetail.this, mRedirectScheme, 2);
        }
    }

    /**
     * The extra key must match the one onCreate reads.
     */
    public static Intent buildIntent(Context context, String messageId) {
        Intent intent = new Intent(context, MessageDetail.class);
        intent.putExtra("MessageId", messageId);
        return intent;
    }

}
