/*
 * One entry in the voice assistant conversation, holding typed message payload fields of which
 * normally one is set. getMessageModel picks the payload to show and getViewType delegates to it,
 * so the chosen payload decides how the entry is rendered. Each constructor sets one of five
 * fields; the remaining payload fields are not assigned anywhere in this class. When no payload is
 * present a fallback error tip is built.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FilmModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ImageSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.LinkModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageReceiveModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MessageSendModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.MiddleReceiveModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.NewsModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ParkingModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PermissionModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PersonDetectModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PlazaModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PosterDetectModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.RedPacketModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.SmartCenterData;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.WeatherModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.BaseViewModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

import java.io.Serializable;

public class VoiceAideItemModel implements BaseViewModel,Serializable {

    /**
     * Not consulted by getMessageModel; selection relies solely on which payload is non-null.
     */
    private String messageType;

    private PersonDetectModel stardetect;        //明星

    private FilmModel film;

    private MessageReceiveModel tip;         //接收消息

    private NewsModel information;

    private MessageSendModel send;          //发出消息

    private ImageSendModel sendImg;		    //发出照片

    private ParkingModel park;             //停车

    private FoodModel  dining;            //餐饮

    private MiddleReceiveModel   bonus;

    private PosterDetectModel   posterdetect;  //传单

    private PermissionModel  notice;         //权限问题

    private LinkModel  link;

    private WeatherModel  weather;        //天气

    private PlazaModel  plaza;

    private RedPacketModel  conference;        //红包

    private SmartCenterData smartCenter;

    public VoiceAideItemModel(SmartCenterData smartCenter) {
        this.smartCenter = smartCenter;
    }

    public VoiceAideItemModel(MessageReceiveModel tip) {
        this.tip = tip;
    }


    public VoiceAideItemModel(PermissionModel notice) {
        this.notice = notice;
    }

    public VoiceAideItemModel(ImageSendModel sendImg) {
        this.sendImg = sendImg;
    }

    public VoiceAideItemModel(MessageSendModel send) {
        this.send = send;
    }

    /**
     * Checks each field in a fixed order and lets every later non-null field overwrite the earlier
     * result, so precedence runs from last to first: smartCenter, conference, weather, plaza,
     * link, notice, stardetect, posterdetect, park, dining, sendImg, send, bonus, tip,
     * information, film. Example: with both tip and send set, send is returned.
     */
    public ParentModel getMessageModel() {
        ParentModel model = null;
        if (film != null) {
            model = film;
        }
        if(information!=null) {
            model = information;
        }

        if (tip != null) {
            model = tip;
        }
        if (bonus != null) {
            model = bonus;
        }
        if (send != null) {
            model = send;
        }
        if (sendImg != null) {
            model = sendImg;
        }
        if (dining != null) {
            model = dining;
        }
        if (park != null) {
            model = park;
        }
        if (posterdetect != null) {
            model = posterdetect;
        }

        if (stardetect != null) {
            model = stardetect;
        }
        if (notice != null) {
            model = notice;
        }
        if (link != null) {
            model = link;
        }
        if (plaza != null) {
            model = plaza;
        }
        if (weather != null) {
            model = weather;
        }
        if (conference != null) {
            model = conference;
        }
        if(smartCenter != null) {
            model = smartCenter;
        }
        // With no payload set, a fresh MessageReceiveModel is built from the service error string,
        // used for both of its arguments, so callers never get null; a new instance is made on
        // every such call.
        if (model == null) {
            String errorTip = ResourceUtils.getString(R.string.voice_aide_service_error);
            MessageReceiveModel tip = new MessageReceiveModel(errorTip,errorTip);
            model = tip;
        }
        return model;
    }


    public MessageReceiveModel getTip() {
        return tip;
    }

    public PersonDetectModel getStardetect() {
        return stardetect;
    }

    public String getMessageType() {
        return messageType;
    }

    /**
     * Recomputes the payload on each call, so it stays in step with the fields and, when all are
     * empty, yields the fallback tip's view type.
     */
    @Override
    public int getViewType() {
        return getMessageModel().getViewType();
    }
}
