/*
 * One class date from retrieveClassday, parsed by the Date deserializer the app registers.
 */
package hk.com.solderia.backend.calendars.communication.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ClassDateItem {

    @SerializedName("classdate")
    private Date classDate;

    public Date getClassDate() {
        return classDate;
    }
}
