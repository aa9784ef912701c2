/*
 * Shows a plaza's header: picture, address, service phone and a single line of service tags, plus
 * a row that opens navigation. setData fills all of these from the nested plaza info and icon
 * list, and attaches new click listeners on every call. Those listeners, PlazaHeadInfoView$1 and
 * PlazaHeadInfoView$2, call back into this view to dial. Views are looked up in onFinishInflate,
 * so the layout must already be inflated, as create does, before setData runs.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailIconModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class PlazaHeadInfoView extends LinearLayout {

    private GalvalioImageView plazaPicture;
    private TextView plazaAddress;
    private TextView plazaMobile;
    private TagLayout tagLayout;
    private LinearLayout goLayout;

    // Lets the separate click listener classes reach the private dial helper
    static void accessDialPhone(PlazaHeadInfoView view, String mobile) {
        view.dialPhone(mobile);
    }

    public PlazaHeadInfoView(Context context) {
        super(context);
    }

    public PlazaHeadInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaHeadInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaHeadInfoView create(Context context){
        return ViewInflater.newInstance(context, R.layout.plaza_head_info_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        plazaPicture = (GalvalioImageView) findViewById(R.id.plaza_picture);
        plazaAddress = (TextView) findViewById(R.id.plaza_address);
        plazaMobile = (TextView) findViewById(R.id.plaza_mobile);
        tagLayout = (TagLayout) findViewById(R.id.tlTag);
        goLayout = (LinearLayout) findViewById(R.id.ll_go);
    }

    /**
     * Null data, null inner data or null plaza info leave every view as it was, including any
     * listeners from earlier calls. The icon list is read from the inner data itself, not from the
     * plaza info.
     */
    public void setData(PlazaDetailSummaryDataModel data){
        if(data != null && data.getData() != null){
            final PlazaDetailInfoModel plazaInfo = data.getData().getPlazaInfo();
            if(plazaInfo != null){
                plazaPicture.loadImage(plazaInfo.getPlazaPics());
                plazaAddress.setText(plazaInfo.getAddress());
                plazaMobile.setText(plazaInfo.getServicePhone());
                plazaMobile.setOnClickListener(new PlazaHeadInfoView$1(this, plazaInfo));

                //tag
                tagLayout.removeAllViews();
                // Tags are kept to a single line, with 4 dp, converted to pixels, between them.
                tagLayout.setIsSingleLine(true);
                tagLayout.setChildRightMargin(ScreenUtils.dipToPx(getContext(), 4));
                // The old tags were removed above, so each call rebuilds the row from this list.
                // An empty or null list hides the whole row, and null entries add no tag.
                List<PlazaDetailIconModel> icons = data.getData().getIcon();
                if(!CollectionUtils.isEmpty(icons)){
                    tagLayout.setVisibility(View.VISIBLE);
                    for(PlazaDetailIconModel iconItem : icons){
                        if(iconItem != null){
                            // The inflated root is used as a TextView. Its text comes from the
                            // icon's title, and its background is set here for every tag.
                            TextView textView = ViewInflater.inflate(tagLayout, R.layout.new_shopping_serve_tag);
                            textView.setText(iconItem.getTitle());
                            textView.setBackgroundResource(R.drawable.shape_new_shopping_serve_tag);
                            tagLayout.addView(textView);
                        } else {
                            continue;
                        }
                    }
                } else {
                    tagLayout.setVisibility(View.GONE);
                }

                goLayout.setOnClickListener(new PlazaHeadInfoView$2(this, plazaInfo));
            }
        }
    }

    /**
     * The number is prefixed with tel: and sent as ACTION_DIAL, which opens the dialer with the
     * number filled in but does not place the call. Any exception, such as having no activity to
     * handle the intent, is printed and swallowed.
     */
    private void dialPhone(String mobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
