/*
 * Puts the bundled indoor location data on disk. unpackData copies a raw zip resource into the
 * IndoorLocationStorage data folder and unzips it there. The zip file's presence acts as the
 * marker: if the zip is already on disk, nothing is copied or unzipped.
 */
package com.galvalio.location.map.manager;

import android.content.Context;
import android.content.res.Resources;

import com.galvalio.location.R;
import com.jalbemex.common.utils.IndoorLocationStorage;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled raw zip to disk and unpacks it into IndoorLocationStorage.getDataFolder().
 */
public class MapLocationService {

    private static MapLocationService instance;

    public static MapLocationService getInstance() {
        if (instance == null) {
            instance = new MapLocationService();
        }
        return instance;
    }

    /**
     * Set to true after a successful copy and never reset in this class; it starts false in each
     * process.
     */
    public static boolean dataReady = false;
    
    /**
     * Computed once per instance, from the data folder at creation time.
     */
    String zipPath = IndoorLocationStorage.getDataFolder() + File.separator + "86_400001.zip";

    private boolean copyRawZip() {
        Context context = AppContextHolder.getContext();
        Resources res= context.getResources();
        InputStream is = res.openRawResource(R.raw.rtm_86_400001);
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(zipPath);
            
            int len = -1;
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while((len = is.read(buffer)) != -1){
                fos.write(buffer,0,len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(zipPath).delete();
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        dataReady = true;
        
        return true;
    }
    
    public void unpackData() {
        // Unzipping runs only right after a fresh copy succeeds.
        if (!FileUtils.exists(zipPath)) {
            if (copyRawZip()) {
                FileUtils.unzip(zipPath, IndoorLocationStorage.getDataFolder());
            }
        }
    }
}
