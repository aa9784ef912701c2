/*
 * greenDAO property converter that stores a list of ImageWithTagsModel as one JSON string column
 * and parses it back on load.
 */
package com.galvalio.o2o.db.a;

import android.text.TextUtils;

import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.util.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

@NBSInstrumented
public class ImageWithTagsConverter implements PropertyConverter<List<ImageWithTagsModel>, String> {
    @Override
    public List<ImageWithTagsModel> convertToEntityProperty(String databaseValue) {
        return parseTags(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(List<ImageWithTagsModel> entityProperty) {
        return toJson(entityProperty);
    }

    public List<ImageWithTagsModel> parseTags(String jsonTags) {
        List<ImageWithTagsModel> models = null;
        if (!TextUtils.isEmpty(jsonTags)) {
            Gson gson = new Gson();
            // The TypeToken keeps the element type that erasure would lose, so Gson builds
            // ImageWithTagsModel objects rather than maps; malformed JSON makes fromJson throw.
            Type type = new TypeToken<ArrayList<ImageWithTagsModel>>() {
            }.getType();
            models = gson.fromJson(jsonTags, type);
        }
        return models;
    }

    public String toJson (List<ImageWithTagsModel> tags) {
        // A null or empty list is stored as an empty string, which parseTags reads back as null,
        // so an empty list round-trips to null.
        if (tags != null && tags.size() != 0) {
            return JsonUtils.toJson(tags);
        } else {
            return "";
        }
    }
}
