/*
 * Holds the shake-screen background setting as a nested ShakeBgModel with start and end times, an
 * id, and image and text-colour fields. ShakeBgModel writes itself as name = value pairs joined by
 * '&', and valueOf parses that text back. Together they round-trip every field except id.
 */
package com.galvalio.o2o.business.sales.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

/**
 * 
 * @desc 摇一摇配置
 */
public class ShakeSettingModel implements BaseModel, java.io.Serializable {
    private ShakeBgModel background;

    public ShakeBgModel getBackground() {
        return background;
    }

    public static class ShakeBgModel implements BaseModel, java.io.Serializable {
        private long             startTime;
        private long             endTime;
        private long             id;
        private String           logoImg;
        private String           backgroundImg;
        private String           elementImg;
        private String           textColor;

        public long getId() {
			return id;
		}

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getElementImg() {
            return elementImg;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTextColor() {
            return textColor;
        }

        @Override
        public String toString() {

            StringBuilder sb = new StringBuilder();
            // Each pair is written as name, " = ", value, so startTime 5 becomes "startTime = 5",
            // and valueOf trims both sides of '=' when reading it back; id is never written.
            sb.append("startTime").append(" = ").append(startTime);
            sb.append("&");
            sb.append("endTime").append(" = ").append(endTime);
            sb.append("&");
            sb.append("logoImg").append(" = ").append(logoImg);
            sb.append("&");
            sb.append("backgroundImg").append(" = ").append(backgroundImg);
            sb.append("&");
            sb.append("elementImg").append(" = ").append(elementImg);
            sb.append("&");
            sb.append("textColor").append(" = ").append(textColor);

            return sb.toString();
        }
        
        public static ShakeBgModel valueOf(String content) {
        	ShakeBgModel model = null;
        	// Null or empty input returns null instead of an empty model.
        	if(!TextUtils.isEmpty(content)) {
        		ShakeBgModel s = new ShakeBgModel();
            	String[] field = content.split("&");
            	// Text made only of '&' splits into an empty array, so model stays null. Otherwise
            	// a model is returned even when no key matched.
            	if(null != field && field.length != 0) {
            		for(int i = 0; i< field.length; i++) {
            			String key = field[i];
            			if(!TextUtils.isEmpty(key)) {
	            			// A pair is used only when it splits into exactly two parts.
	            			// "logoImg=" gives one part and "a=b=c" gives three, so both are
	            			// skipped.
	            			String[] pair = key.split("=");
	            			if(null != pair && pair.length == 2) {
	            				// Unknown keys, including id, match no case and are ignored.
	            				switch(pair[0].trim()) {
	            					case "startTime":
	            						// A non-numeric time makes Long.valueOf throw
	            						// NumberFormatException, and nothing here catches it.
	            						s.startTime = Long.valueOf(pair[1].trim());
	            						break;
	            					case "endTime":
	            						s.endTime = Long.valueOf(pair[1].trim());
	            						break;
	            					case "logoImg":
	            						s.logoImg = pair[1].trim();
	            						break;
	            					case "backgroundImg":
	            						s.backgroundImg = pair[1].trim();
	            						break;
	            					case "elementImg":
	            						s.elementImg = pair[1].trim();
	            						break;
	            					case "textColor":
	            						s.textColor = pair[1].trim();
	            						break;
	            				}
	            			}
            			}
            		}
            		model = s;
            	}
        	}

        	return model;
        }
    }
}
