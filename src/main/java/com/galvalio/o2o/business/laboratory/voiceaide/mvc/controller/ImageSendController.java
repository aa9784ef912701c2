/*
 * Binds an image the user sent into the conversation. bind sizes the ImageView, loads the local
 * file into it with Glide and sets a click listener on it. Vertical images get a fixed box. Other
 * images get a fixed width, with the height following the width-to-height ratio that BitmapUtils
 * reads from the file. On a tap the listener opens LookImageActivity, passing the path together
 * with the view's on-screen position and size.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.LookImageActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.model.ImageInfo;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ImageSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.ImageSendContainer;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.laboratory.R;

import java.io.File;

public class ImageSendController implements Controller<ImageSendContainer, VoiceAideItemModel> {

    @Override
    public void bind(ImageSendContainer container, VoiceAideItemModel model) {
        // The message model is cast straight to ImageSendModel, so this controller must only be
        // given items that carry one.
        ImageSendModel sendModel = (ImageSendModel) model.getMessageModel();

        ImageView imageView = container.getImgSend();
        Context context = container.getContext();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Vertical images use a fixed 148 by 194 dp box, converted to pixels for the current
        // screen.
        if (sendModel.isVertical()) {
            layoutParams.height = ScreenUtils.dip2px(194.0f, container.getContext());
            layoutParams.width = ScreenUtils.dip2px(148.0f, container.getContext());

        } else {
            // Only the file's stored width and height are used here. Example: if 148 dp converts
            // to 296 px and the file is 1000 px wide and 750 px tall, height = (int)(296 / 1000 *
            // 750) = 222 and width = 296. The float math keeps 296 / 1000 from truncating to 0
            // before the multiply.
            BitmapFactory.Options opts = BitmapUtils.readImageBounds(sendModel.getLocalPath());
            float height = opts.outHeight;
            float width = opts.outWidth;
            float heightWidth = ScreenUtils.dip2px(148.0f, container.getContext());
            layoutParams.height = (int)(heightWidth / width * height);
            layoutParams.width = (int)heightWidth ;
        }
        // Setting the modified params back on the view requests a new layout at the computed size.
        imageView.setLayoutParams(layoutParams);

        // Loads from a file URI of the local path, shows the default photo if loading fails, and
        // caches both the source and the transformed result on disk.
        com.bumptech.glide.Glide.with(context)
            .load(Uri.fromFile(new File(sendModel.getLocalPath())))
            .error(R.drawable.default_photo_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView);
        imageView.setOnClickListener(new ImageClickListener(imageView, sendModel, context));
    }

    /**
     * Captures the view, model and context at bind time; the view is read again on click for its
     * current position and size.
     */
    private class ImageClickListener implements View.OnClickListener {

        final ImageView imageView;

        final ImageSendModel model;

        final Context context;

        public ImageClickListener(ImageView imageView, ImageSendModel model, Context context) {
            this.imageView = imageView;
            this.model = model;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // getLocationOnScreen fills the array with the x and y of the view's top-left corner.
            // These values, the view's current width and height, the path and needSave = true all
            // go into the ImageInfo sent under the key "image_info".
            int location[] = new int[2];
            imageView.getLocationOnScreen(location);
            Intent intent = new Intent(v.getContext(), LookImageActivity.class);
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.needSave = true;
            imageInfo.path = model.getLocalPath();
            imageInfo.locationX = location[0];
            imageInfo.locationY = location[1];
            imageInfo.width = imageView.getWidth();
            imageInfo.height = imageView.getHeight();
            intent.putExtra("image_info", imageInfo);
            // The context is cast to Activity to set both transition animations to 0, so the
            // context passed at bind must be an Activity.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);

        }
    }
}
