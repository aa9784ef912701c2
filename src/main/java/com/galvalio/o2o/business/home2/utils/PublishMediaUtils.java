/*
 * Pairs uploaded image models with their file names by index and wraps each in a PublishMediaItem
 * of type "img".
 */
package com.galvalio.o2o.business.home2.utils;

import com.galvalio.o2o.business.home2.model.Img;
import com.galvalio.o2o.business.home2.model.PublishMediaItem;
import com.galvalio.o2o.business.home2.model.UploadImageModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishMediaUtils {

    public static ArrayList<PublishMediaItem> buildPublishMediaItems(ArrayList<String> imageNames,
            List<UploadImageModel> uploadImages) {
        ArrayList<PublishMediaItem> result = new ArrayList<>();
        // Either input being empty gives null rather than the empty result list.
        if (CollectionUtils.isEmpty(imageNames) || CollectionUtils.isEmpty(uploadImages)) {
            return null;
        }
        int size = imageNames.size();
        // The loop runs over imageNames, so uploadImages needs at least as many entries or get(i)
        // throws; extra upload models are ignored.
        for (int i = 0; i < size; i++) {
            PublishMediaItem item = new PublishMediaItem();
            UploadImageModel uploadImage = uploadImages.get(i);
            Img img = uploadImage.getImg();
            if (img == null) {
                img = new Img();
            }
            img.setName(imageNames.get(i));
            // setImg is needed for the case where a new Img was created; the upload models are
            // changed in place.
            uploadImage.setImg(img);

            item.setUploadImage(uploadImage);
            item.setType("img");
            result.add(item);
        }

        return result;
    }
}
