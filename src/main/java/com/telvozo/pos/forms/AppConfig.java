/*
 * Loads key/value settings from a properties file into memory and serves them by key through
 * AppProperties. Callers construct it, call load once, then query it.
 */
package com.telvozo.pos.forms;

import com.telvozo.pos.util.LogToFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig implements AppProperties {

    private final File configfile;
    private final Properties propsconfig = new Properties();

    public AppConfig(String[] args) {
        // The first argument, if given, names the settings file. Otherwise the file has a fixed
        // name and sits in the parent directory of LogToFile.logFile.
        configfile = args.length > 0 ? new File(args[0]) : new File(new File(LogToFile.logFile).getParentFile(), "procaisse.properties");
    }

    public void load() {
        try (InputStream in = new FileInputStream(configfile)) {
            propsconfig.load(in);
        } catch (IOException ex) {
            // A missing or unreadable file is only logged. The properties stay empty or partly
            // read, and unknown keys return null.
            LogToFile.log("warning", configfile.getPath(), ex);
        }
    }

    public String getProperty(String key) {
        return propsconfig.getProperty(key);
    }
}
