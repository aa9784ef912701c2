/*
 * Binds one editable image page: it loads the cropped or original image, applies the chosen GPU
 * filter, shows the saved tag pins and wires the tag-group listeners. Taps on the image and
 * confirmed deletions of a tag group are both reported by posting a TagEditCallbackModel on the
 * "tag_edit_pick_rxbus" channel of EventBus. That model carries the position as fractions of the
 * view, multiplied by 1000 and rounded. The touch listener and the tag-group listeners use
 * instance fields, so one binder instance holds the state of the page it last bound.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.FilterOption;
import com.galvalio.o2o.business.home2.model.ImageTagModel;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.TagEditCallbackModel;
import com.galvalio.o2o.business.home2.utils.FilterDataProvider;
import com.galvalio.o2o.business.home2.view.GpuImageItemView;
import com.galvalio.o2o.business.home2.view.LayoutElement;
import com.galvalio.o2o.business.home2.view.TagImageView;
import com.galvalio.o2o.business.home2.view.TagViewGroup;
import com.muzhi.camerasdk.library.filter.ImageFilter;
import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;
import com.mirero.mvc.BaseBinder;

public class GpuImagePageItem extends BaseBinder<GpuImageItemView, ImageWithTagsModel> {
    private TagImageView imageView;
    private View itemView;

    /**
     * Position of the last ACTION_DOWN, kept between events so that ACTION_UP can measure how far
     * the finger moved.
     */
    private float downX;
    private float downY;
    /**
     * Fractions of view width and height for the last accepted tap; for example, 540 px of a 1080
     * px width gives 0.5.
     */
    private float percentX;
    private float percentY;

    /**
     * Tag-group callbacks handed to the image view on every bind; tag clicks go back to the image
     * view, and a long press asks for confirmation before the whole group is deleted.
     */
    private TagViewGroup.TagGroupClickListener tagGroupClickListener = new TagViewGroup.TagGroupClickListener() {
        @Override
        public void onTagClick(final TagViewGroup viewGroup, LayoutElement tag, int index) {
            imageView.onTagClick(viewGroup, tag, index);
        }

        @Override
        public void onGroupLongPress(final TagViewGroup viewGroup) {
            new AlertDialog.Builder(imageView.getContext())
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            imageView.removeTagGroup(viewGroup);
                            TagEditCallbackModel tagEditCallbackModel = new TagEditCallbackModel();
                            tagEditCallbackModel.setType(2);
                            // Reports the removed group's position the same way a tap is reported,
                            // fraction times 1000 rounded, so 0.25 becomes 250; type 2 is used
                            // here and type 1 for taps.
                            tagEditCallbackModel.setX(Math.round(viewGroup.getPercentX() * 1000));
                            tagEditCallbackModel.setY(Math.round(viewGroup.getPercentY() * 1000));
                            EventBus.getDefault().post("tag_edit_pick_rxbus", tagEditCallbackModel);
                            dialog.dismiss();
                        }
                    })
                    .setTitle("")
                    .setMessage("你确定要删除该标签组吗？")
                    .create().show();
        }

        @Override
        public void onGroupClick(TagViewGroup viewGroup) {

        }
    };

    /**
     * Scroll updates pass straight to the image view together with the group's new fractional
     * position.
     */
    private TagViewGroup.TagGroupScrollListener tagGroupScrollListener = new TagViewGroup.TagGroupScrollListener() {
        @Override
        public void onGroupScroll(TagViewGroup viewGroup, float percentX, float percentY) {
            imageView.onGroupScroll(viewGroup, percentX, percentY);
        }
    };

    @Override
    public void bind(GpuImageItemView itemView, ImageWithTagsModel model) {
        this.itemView = itemView;
        imageView = itemView.getImageView();
        // A crop result takes priority: its name is used as the local path, and the model's data
        // path is used otherwise.
        if (model.getCropImg() != null) {
            imageView.setLocalImagePath(model.getCropImg().getName());
        } else {
            imageView.setLocalImagePath(model.getData());
        }

        // 滤镜下标为 0 时不使用滤镜
        int filterIndex = model.getFilterIndex();
        if (filterIndex == 0) {
            imageView.setFilter((ImageFilter) null);
        } else {
            // A non-zero index looks up the filter type at the same position in
            // FilterDataProvider's list, so the index must lie within that list.
            ImageFilter filter = ImageFilterTools.createFilter(this.itemView.getContext(),
                    FilterDataProvider.getFilterItems().get(filterIndex).getFilterType());
            imageView.setFilter(filter);
        }

        imageView.setEditMode(true);
        imageView.setTagGroupClickListener(tagGroupClickListener);
        imageView.setTagGroupScrollListener(tagGroupScrollListener);

        // A null pin list clears the pins; otherwise each tag is added in list order.
        if (model.getPins() == null) {
            imageView.clearPins();
        } else {
            for (ImageTagModel tag : model.getPins()) {
                imageView.addPin(tag);
            }
        }

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap counts only if the finger moved at most 30 px on each axis between down
                // and up; a longer move is treated as a drag and ignored.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        float deltaX = Math.abs(upX - downX);
                        float deltaY = Math.abs(upY - downY);
                        if (deltaX > 30 || deltaY > 30) {
                            break;
                        }
                        int height = v.getHeight();
                        int width = v.getWidth();
                        // Example: an up event at (540, 360) on a 1080 by 720 view gives 0.5 and
                        // 0.5, which are posted as x 500 and y 500.
                        percentX = upX / width;
                        percentY = upY / height;
                        TagEditCallbackModel tagEditCallbackModel = new TagEditCallbackModel();
                        tagEditCallbackModel.setType(1);
                        tagEditCallbackModel.setX(Math.round(percentX * 1000));
                        tagEditCallbackModel.setY(Math.round(percentY * 1000));
                        EventBus.getDefault().post("tag_edit_pick_rxbus", tagEditCallbackModel);
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event, so the image view's own onTouchEvent never
                // runs for these touches.
                return true;
            }
        });
    }
}
