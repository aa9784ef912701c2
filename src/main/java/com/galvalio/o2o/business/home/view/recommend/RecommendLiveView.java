/*
 * A live-stream card. After inflation it finds the title, the avatar, the anchor name, the count,
 * the location, the cover, a blurred copy of the cover, a status icon and a label container.
 * Getters expose each child so outside code can fill them. As a RecommendItemListener it stores
 * the index callback and the current item position handed to it, and as a ViewProvider it returns
 * itself from getView.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class RecommendLiveView extends LinearLayout implements RecommendItemListener, ViewProvider {

    /**
     * Last position received through onItemChanged; stays 0 until the first call.
     */
    private int position;
    private TextView title;
    private GalvalioImageView avatar;
    private TextView anchorName;
    private TextView count;
    private TextView location;
    private GalvalioImageView cover;
    private GalvalioImageView coverBlur;
    private ImageView status;
    private LinearLayout labelContainer;
    private RecommendIndexCallback listener;

    public RecommendLiveView(Context context) {
        super(context);
    }

    public RecommendLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecommendLiveView inflate(Context context) {
        // The root of recommend_live_item must be this class, or the cast throws
        // ClassCastException.
        return (RecommendLiveView) ViewInflater.inflate(context, R.layout.recommend_live_item);
    }

    @Override
    protected void onFinishInflate() {
        // All children are looked up in one pass after inflation; before this point every getter
        // returns null.
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.live_title);
        avatar = (GalvalioImageView) findViewById(R.id.live_smaill_avatar);
        anchorName = (TextView) findViewById(R.id.live_anchor_name);
        count = (TextView) findViewById(R.id.live_count);
        location = (TextView) findViewById(R.id.live_location);
        cover = (GalvalioImageView) findViewById(R.id.live_big_vatar);
        // Second image view next to cover, filled separately through getLiveCoverBlur.
        coverBlur = (GalvalioImageView) findViewById(R.id.live_big_vatar_blur);
        // A plain ImageView instead of a GalvalioImageView, so getLiveStatus returns only the
        // platform image type.
        status = (ImageView) findViewById(R.id.live_status);
        labelContainer = (LinearLayout) findViewById(R.id.live_label_container);
    }

    public TextView getLiveAnchorName() {
        return anchorName;
    }

    public GalvalioImageView getLiveCover() {
        return cover;
    }

    public TextView getLiveLocation() {
        return location;
    }

    public TextView getLiveCount() {
        return count;
    }

    public GalvalioImageView getLiveAvatar() {
        return avatar;
    }

    public ImageView getLiveStatus() {
        return status;
    }
    public TextView getLiveTitle(){
        return title;}

    public LinearLayout getLiveLabelContainer() {
        return labelContainer;
    } public GalvalioImageView getLiveCoverBlur(){
        return coverBlur;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        // The callback is kept only in the field; nothing else in this class reads it.
        this.listener = callback;
    }

    @Override
    public void onItemChanged(int position, RecommendItemModel model) {
        // Only the position is stored; the model argument is not kept, so later calls simply
        // overwrite the position.
        this.position = position;
    }

}
