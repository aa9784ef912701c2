/*
 * Loads a key/value properties file from a path, read as UTF-8, and serves lookups from it.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.text.TextUtils;

import com.mirero.log.WdLog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ArPropertiesLoader {

    private Properties properties;

    public ArPropertiesLoader(String filePath) {
        properties = new Properties();
        // A null or empty path skips loading and leaves the properties empty.
        if (!TextUtils.isEmpty(filePath)) {
            InputStream inputStream = null;
            BufferedReader bufferedReader = null;
            try {
                inputStream = new FileInputStream(filePath);
                // Reading through an explicit UTF-8 reader lets the file hold non-ASCII text
                // directly, which the byte-stream form of Properties.load would read as
                // ISO-8859-1.
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                properties.load(bufferedReader);
            } catch (Exception exception) {
                // Failures are logged and swallowed; keys loaded before the error may remain, and
                // missing keys return null.
                WdLog.log("ArPropertiesFileUtil", exception.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) { // don't care.
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public String getProperty(String key) {
        return (properties == null) ? null : properties.getProperty(key);
    }
}
