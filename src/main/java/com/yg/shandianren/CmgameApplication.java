/*
 * Loads the native library megjb when the application starts.
 */
package com.yg.shandianren;

import android.app.Application;

/**
 * 应用启动时加载megjb本地库
 */
public class CmgameApplication extends Application {
    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
