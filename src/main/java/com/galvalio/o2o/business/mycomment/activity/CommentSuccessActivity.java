/*
 * Displays a summary of a comment: store name, average price, star rating, up to three scored tags
 * and the comment text, all read from the launching intent's extras, plus a grid of images. The
 * images are not passed in the intent. They come from the shared ImageManager instance and are
 * reloaded into the grid adapter on every onResume. Tapping a grid cell opens PreviewActivity in
 * observe mode at that position.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.mycomment.adapter.CommentImageAdapter;
import com.galvalio.o2o.business.mycomment.model.CommentTagItemModel;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.galvalio.o2o.business.mycomment.util.ImageManager;
import com.mirero.uicomp.rating.WDRatingBar;

import java.util.ArrayList;

/**
 * 评论成功页面
 */
public class CommentSuccessActivity extends GalvalioBaseAsyncActivity {

    private TextView nameView;
    private TextView priceView;
    private WDRatingBar ratingBar;
    private TextView firstTagView;
    private TextView secondTagView;
    private TextView thirdTagView;
    private TextView commentView;
    private View actionButton;
    
    private GridView imageGrid;
    private CommentImageAdapter imageAdapter;
    /**
     * Shared instance from ImageManager.getInstance, whose selected images are what the grid
     * shows.
     */
    private ImageManager imagePicker;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Obtained before initViews, so that onResume, which runs after onCreate, can read its
        // selected images.
        imagePicker = ImageManager.getInstance();
        imagePicker.init(this);
        
        initViews();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.comment_success);
    }

    private void initViews() {
        nameView = (TextView) this.findViewById(R.id.tv_name);
        priceView = (TextView) this.findViewById(R.id.tv_price);
        ratingBar = (WDRatingBar) this.findViewById(R.id.rating_bar);
        firstTagView = (TextView) this.findViewById(R.id.tv_first);
        secondTagView = (TextView) this.findViewById(R.id.tv_second);
        thirdTagView = (TextView) this.findViewById(R.id.tv_third);
        commentView = (TextView) this.findViewById(R.id.tv_comment);
        actionButton = this.findViewById(R.id.btn_action);
        
        Intent intent = this.getIntent();
        if (intent != null) {
            //店铺名称
            String storeName = intent.getStringExtra("title");
            nameView.setText(storeName);
            //均价
            String price = intent.getStringExtra("price");
            // The price is optional. When it is missing or empty, the price view keeps whatever
            // text the layout gives it. A value such as "35" is formatted through the
            // comment_price string.
            if (!TextUtils.isEmpty(price)) {
                priceView.setText(getString(R.string.comment_price, price));
            }
            
            // 所有评论的标签
            ArrayList<CommentTagItemModel> list = intent.getParcelableArrayListExtra("list");

            // Counts type-3 tags, starting at 1, to route each one to the next of the three tag
            // views.
            int ratingIndex = 1;
            for(CommentTagItemModel model : list) {
                // Tag type 2 carries the star rating and type 3 a named score; other types are
                // skipped. For the list [type 3 A, type 2 "4", type 3 B, type 3 C, type 3 D], A, B
                // and C fill the first, second and third views and the bar shows 4 stars. D hits
                // the default branch while ratingIndex is 4 and is dropped.
                switch (model.getTagValueType()) {
                case 2:
                    // The stars of the form's rating (the layout names no images for them).
                    ratingBar.setImageResources(R.drawable.dianp_xixin_q, R.drawable.dianp_xixin_b);
                    // The tag value must be a decimal integer string; anything else makes parseInt
                    // throw NumberFormatException.
                    ratingBar.setRating(Integer.parseInt(model.getTagValue()));
                    break;

                case 3:
                    switch(ratingIndex) {
                    case 1:
                            firstTagView.setText(getString(R.string.comment_description, model.getTagName(), model.getTagValue()));
                            break;
                    case 2:
                            secondTagView.setText(getString(R.string.comment_description, model.getTagName(), model.getTagValue()));
                            break;
                    case 3:
                            thirdTagView.setText(getString(R.string.comment_description, model.getTagName(), model.getTagValue()));
                            break;
                    default:
                        break;
                    }
                    ratingIndex++;
                    break;

                default:
                    break;
                }
            }
            
            //评论内容
            String content = intent.getStringExtra("content");
            commentView.setText(content);
            
            actionButton.setOnClickListener(new CommentSuccessActivity$1(this));
            
            // The grid and its adapter are set up only when an intent is present. The adapter's
            // images are supplied in onResume.
            imageGrid = (GridView) this.findViewById(R.id.list);
            imageAdapter = new CommentImageAdapter(this, false);
            imageGrid.setAdapter(imageAdapter);
            imageGrid.setOnItemClickListener(new ImageItemClickListener());
        }
        
        
    }

    /**
     * A tap on a picture previews it in observe mode.
     */
    private class ImageItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 以查看模式预览点击的图片
            Intent previewIntent = new Intent();
            previewIntent.setClass(CommentSuccessActivity.this, PreviewActivity.class);
            // Only the mode and the clicked position are sent; the preview screen gets no image
            // list through the intent.
            previewIntent.putExtra("image-picker_preview-mode", "image-picker_mode-observe");
            previewIntent.putExtra("image-picker_transfer-data_position", position);
            CommentSuccessActivity.this.startActivity(previewIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Reloaded on each resume, so any change to the shared selection made while another screen
        // was in front shows up when this one returns.
        ArrayList<ImageItem> images = imagePicker.getSelectedImages();
        imageAdapter.setImages(images);
    }
}
