/*
 * Gives SystemInfoService fixed answers for the parent app. The answers cover platform name, app
 * id, build type, app type and build version, and device model and OS version are read from
 * android.os.Build. Dagger builds it through the injected constructor, which passes the
 * application and setting repository to the base class.
 */
package hk.com.solderia.iparent.system;

import android.os.Build;

import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Inject;

public class iParentSystemInfoService extends SystemInfoService<IParentApplication> {

    @Inject
    iParentSystemInfoService(
            IParentApplication parentApplication,
            SettingRepository settingRepository) {
        super(parentApplication, settingRepository);
    }

    @Override
    public String getPlatform() {
        return "iparent";
    }

    @Override
    public String getAppId() {
        // String.replace removes every occurrence of ".debug". The literal here contains none, so
        // the literal is returned unchanged.
        return "hk.com.solderia.istudent.examplecenter".replace(".debug", "");
    }

    @Override
    public String getDeviceName() {
        // Build.MODEL is the end-user-visible device model name reported by Android.
        return Build.MODEL;
    }

    @Override
    public String getDeviceOS() {
        // Build.VERSION.RELEASE is the user-visible Android version string, not the API level
        // number.
        return Build.VERSION.RELEASE;
    }

    @Override
    public boolean isPrivateApp() {
        // True whenever getAppId differs from the compared literal. With the current getAppId
        // literal the two differ, so this returns true.
        return !"hk.com.solderia.ischooliparent".equals(getAppId());
    }

    @Override
    public String getBuildType() {
        return "prod";
    }

    @Override
    public App getAppType() {
        return App.iParent;
    }

    @Override
    public int getBuildVersion() {
        // Fixed integer, independent of the installed package's version code.
        return 454;
    }

    @Override
    public boolean isDevVer() {
        return false;
    }
}
