/*
 * Maps a count to an image level from 0 to 10 using fixed count bands.
 */
package com.calvotor.app.util;

public class WantSeeSetLevelUtil {

    public static int getImageLevel(int seeNumber) {
        int imageLevel = 0;
        // Zero or negative counts give 0, and levels 2 and 5 are never returned. Example: 4500
        // falls in the 1000–4999 band and gives 4.
        if (seeNumber < 100 && seeNumber > 0) {
            imageLevel = 1;
        } else if (seeNumber < 1000 && seeNumber >= 100) {
            imageLevel = 3;
        } else if (seeNumber < 5000 && seeNumber >= 1000) {
            imageLevel = 4;
        } else if (seeNumber < 8000 && seeNumber >= 5000) {
            imageLevel = 6;
        } else if (seeNumber < 10000 && seeNumber >= 8000) {
            imageLevel = 7;
        } else if (seeNumber < 20000 && seeNumber >= 10000) {
            imageLevel = 8;
        } else if (seeNumber < 90000 && seeNumber >= 20000) {
            imageLevel = 9;
        } else if (seeNumber >= 90000) {
            imageLevel = 10;
        }
        return imageLevel;
    }
}
