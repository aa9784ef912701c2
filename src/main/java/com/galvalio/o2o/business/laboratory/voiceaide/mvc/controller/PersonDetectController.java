/*
 * Shows a person-detection photo with face boxes. bind sizes the image view: vertical photos get a
 * fixed size, and others get 148 dp wide with height scaled to the file's aspect ratio. It then
 * loads the local file with Glide and, once the photo is ready, passes the face list to the view
 * to draw. A click listener holding the image view, the model and the context opens a larger view.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PersonDetectModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PersonDetectContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.view.DrawRectImageView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.laboratory.R;

import java.io.File;

public class PersonDetectController implements Controller<PersonDetectContainer,VoiceAideItemModel> {

    @Override
    public void bind(final PersonDetectContainer view, VoiceAideItemModel model) {

        // Assumes the message model is a PersonDetectModel; other types throw ClassCastException.
        final PersonDetectModel m = (PersonDetectModel) model.getMessageModel();
        Context context = view.getContext();

        final DrawRectImageView img = view.getRectImg();

        ViewGroup.LayoutParams params = img.getLayoutParams();
        if(m.isVertical()){
            //竖图尺寸为 148:194
            params.height =  ScreenUtils.dpToPx(194,view.getContext());
            params.width = ScreenUtils.dpToPx(148,view.getContext());
        }else{
            //通过原图 计算出 宽为148 的等比缩放高度
           BitmapFactory.Options options =  BitmapUtils.readImageBounds(m.getLocalPath());

            // Uses outWidth and outHeight of the returned options as the photo's pixel size.
            float h = options.outHeight;
            float w = options.outWidth;
            float width = ScreenUtils.dpToPx(148,view.getContext());

            // For example, a 1000x750 photo with 148 dp equal to 296 px gives height 296/1000*750
            // = 222 px; the int cast truncates any fraction.
            params.height = (int)(width/w*h);
            params.width = (int)width;
        }
        // The params object was changed in place; setting it back makes the view lay out again
        // with the new size.
        img.setLayoutParams(params);

        //Glide 加载图片之后 调用DrawRectImageView.setFaces绘制人脸框
        Glide.with(context).load(Uri.fromFile(new File(m.getLocalPath()))).placeholder(R.drawable.default_photo_small).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Uri, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Uri uri, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide; no faces are drawn in that
                // case.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Uri uri, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Faces are drawn only after the photo is ready, so boxes never show over the
                // placeholder.
                img.setFaces(m.getList());
                // Returning false lets Glide still put the drawable into the view.
                return false;
            }
        }).into(img);

          // The listener receives the bind-time context, which it later uses to start the
          // activity.
          img.setOnClickListener(new PersonDetectImageListener(this,img,m,context));
    }



}
