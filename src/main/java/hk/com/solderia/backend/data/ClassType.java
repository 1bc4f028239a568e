/*
 * Lists lesson kinds for Gson: the value name is written, and where an alternate is given it is
 * also accepted when reading, so "Assess" reads as Assessment.
 */
package hk.com.solderia.backend.data;

import com.google.gson.annotations.SerializedName;

public enum ClassType {

    // 一般上課

    @SerializedName(value = "Class", alternate = "class")
    Class,

    // 補堂課
    @SerializedName(value = "Makeup", alternate = "makeup")
    Makeup,

    // 測堂
    @SerializedName(value = "Assessment", alternate = "Assess")
    Assessment,

    // 試堂
    @SerializedName(value = "Trial", alternate = "trial")
    Trial,

    @SerializedName("lead")
    Lead
}
