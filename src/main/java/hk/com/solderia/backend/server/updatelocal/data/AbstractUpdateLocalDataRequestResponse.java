/*
 * Holds the fields shared by update-local-data responses, mapped from JSON by Gson. Gson uses each
 * public field's own name as its JSON key, so renaming a field changes the key it reads. Only
 * parentAppColorScheme uses @SerializedName, which keeps the lowercase key while the field is
 * camel case.
 */
package hk.com.solderia.backend.server.updatelocal.data;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.GlobalSettingResponse;
import hk.com.solderia.backend.data.istaff.updatelocal.CalendarResponse;
import hk.com.solderia.backend.data.istaff.updatelocal.StaffResponse;
import hk.com.solderia.backend.data.updatelocal.CenterSettingResponse;
import hk.com.solderia.backend.data.updatelocal.LanguageTitleResponse;
import hk.com.solderia.backend.data.updatelocal.LeaveNatureResponse;
import hk.com.solderia.backend.data.updatelocal.ProductResponse;

public abstract class AbstractUpdateLocalDataRequestResponse {

    public CalendarResponse calendar;

    public CenterSettingResponse centersettings;

    public LanguageTitleResponse languagetitle;

    public LeaveNatureResponse leavenature;

    public String deletedcenterkeys;

    public StaffResponse staff;

    public ProductResponse product;

    public String userdevicekey;

    public GlobalSettingResponse[] globalsettings;

    @SerializedName("parentappcolorscheme") public ColorScheme parentAppColorScheme;

}
