/*
 * Reports whether a debugger is attached to the running process by asking Android's Debug class;
 * the method is static, so no instance is needed.
 */
package hk.com.solderia.backend.util;

import android.os.Debug;

import hk.com.solderia.backend.system.SystemInfoService;

import javax.inject.Inject;

/**
 * Debug switches for development builds.
 */
public class DebugUtils {

    private final SystemInfoService systemInfoService;

    @Inject
    public DebugUtils(SystemInfoService systemInfoService) {
        this.systemInfoService = systemInfoService;
    }

    public static boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }
}
