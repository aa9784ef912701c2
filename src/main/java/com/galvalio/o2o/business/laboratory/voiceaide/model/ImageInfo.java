/*
 * Mutable holder with public fields for an image: its path, size, on-screen location, detected
 * faces and a flag saying whether to save it.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PersonDetectFaceModel;

import java.io.Serializable;
import java.util.List;

public class ImageInfo implements Serializable {

    public List<PersonDetectFaceModel> faceModel;
    public String  path;
    public boolean needSave;

    public int width;
    public int height;
    public int locationX;
    public int locationY;

}
