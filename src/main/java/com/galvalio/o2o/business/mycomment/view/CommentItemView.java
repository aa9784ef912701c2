/*
 * Builds one row of a comment list. After inflation it looks up its child views and hands them out
 * through getters for a binder to fill, and it owns the grid of comment photos. The grid's adapter
 * takes image path strings and renders each as a center-cropped square sized so three fit across
 * the screen. A tap on a cell opens the preview activity in observe mode with every path and the
 * tapped position.
 */
package com.galvalio.o2o.business.mycomment.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.activity.PreviewActivity;
import com.galvalio.o2o.business.mycomment.adapter.BaseImageAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;

public class CommentItemView extends LinearLayout implements ViewProvider {
    private TextView typeView;
    private TextView plazaAreaView;
    private View storeMovieLayout;
    private GalvalioImageView logoImage;
    private TextView storeMovieNameView;
    private TextView storeMovieDescView;
    private View rightLayout;
    private TextView titleView;
    private CommonRatingBar ratingBar;
    private TextView createTimeView;
    private CommentExpandTextView commentView;
    private GridView imageGrid;
    private ImageAdapter imageAdapter;
    private TextView priceView;
    private Button deleteButton;

    /**
     * The layout's root must be a CommentItemView, or the cast fails.
     */
    public static CommentItemView inflate(ViewGroup root) { return (CommentItemView)ViewInflater.inflate(root, R.layout.comment_item_view); }

    @Override
    public View getView() { return this; }

    /**
     * Runs once the XML children exist. Until then, every view getter below returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.rightLayout = findViewById(R.id.ll_right_layout);
        this.titleView = ((TextView) findViewById(R.id.tv_title));
        this.ratingBar = ((CommonRatingBar) findViewById(R.id.rating_bar));
        this.createTimeView = ((TextView) findViewById(R.id.tv_create_time));
        this.priceView = ((TextView) findViewById(R.id.tv_price));
        this.commentView = ((CommentExpandTextView) findViewById(R.id.tv_comment));


        this.imageGrid = ((GridView) findViewById(R.id.list));
        // The adapter is created here and exposed by getAdapter as a BaseImageAdapter of Strings,
        // so callers feed it image paths.
        this.imageAdapter = new ImageAdapter(getContext());
        this.imageGrid.setAdapter(imageAdapter);
        this.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            	// Here this is the anonymous listener. The enter and exit calls bracket the whole
            	// handling for the trace engine.
            	NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Context context = getContext();
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtra("image-picker_preview-mode", "image-picker_mode-observe");
                // The adapter's items are copied into a new ArrayList because the string-list
                // extra takes that type.
                intent.putStringArrayListExtra("image-picker_transfer-data_paths", new ArrayList<String>(imageAdapter.getItems()));
                intent.putExtra("image-picker_transfer-data_position", position);
                context.startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        typeView = ((TextView) findViewById(R.id.tv_type)); // 业态类型
        plazaAreaView = ((TextView) findViewById(R.id.tv_plaza_area)); // 院区
        storeMovieLayout = findViewById(R.id.store_movie_layout);
        logoImage = ((GalvalioImageView) findViewById(R.id.iv_logo)); // logo
        storeMovieNameView = ((TextView) findViewById(R.id.tv_store_movie_name));
        storeMovieDescView = ((TextView) findViewById(R.id.tv_store_movie_descrip));
        deleteButton = ((Button) findViewById(R.id.bt_comment_delete));
    }

    public TextView getType() { return this.typeView; }

    public TextView getPlazaArea() { return this.plazaAreaView; }

    public View getStoreMovieLayout() { return  this.storeMovieLayout; }

    public GalvalioImageView getLogoImage() { return this.logoImage; }

    public TextView getStoreMovieName() { return this.storeMovieNameView; }

    public TextView getStoreMovieDscription() { return this.storeMovieDescView; }

    public View getRightView() { return this.rightLayout; }

    public TextView getTitle() { return this.titleView; }

    public CommonRatingBar getRatingBar() { return this.ratingBar; }

    public TextView getCreateTime() { return this.createTimeView; }

    public CommentExpandTextView getComment() { return this.commentView; }

    public Button getDeleteButton() { return this.deleteButton; }

    public GridView getListView() { return this.imageGrid; }

    public BaseImageAdapter<String> getAdapter() { return this.imageAdapter; }

    /**
     * This is the only constructor, and it takes attributes, so the view is built by inflation
     * from XML.
     */
    public CommentItemView(Context context, AttributeSet attrs) { super(context, attrs); }

    public TextView getPrice() { return this.priceView; }

    /**
     * Grid adapter: createView makes the cells and bindView loads a path into each one.
     */
    private class ImageAdapter extends BaseImageAdapter<String> {
        private Context context;

        public ImageAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void bindView(int position, String imagePath, BaseImageAdapter.ViewHolder viewHolder, ViewGroup parent) {
            ((GalvalioImageView)viewHolder.getRootView()).loadImage(imagePath, R.drawable.home_part_image_squredefault);
        }

        @Override
        protected AbsListView.LayoutParams getItemLayoutParams() {
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            float edgePadding = ScreenUtils.dpToPx(this.context, 15.0F);
            float itemSpacing = ScreenUtils.dpToPx(this.context, 1.67F);
            // Screen width minus 15dp at each edge and four 1.67dp gaps, truncated to int and then
            // divided by 3. Example: on a 1080px screen where 15dp is 45px and 1.67dp is 5.01px,
            // 1080 - 90 - 20.04 = 969.96, cast to 969, divided by 3 gives 323px squares.
            int size = (int)(metrics.widthPixels - edgePadding * 2.0F - itemSpacing * 4.0F) / 3;
            return new AbsListView.LayoutParams(size, size);
        }

        @Override
        protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
            GalvalioImageView imageView = new GalvalioImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The square size is recomputed from the display metrics for each new cell.
            imageView.setLayoutParams(getItemLayoutParams());
            return imageView;
        }
    }
}
