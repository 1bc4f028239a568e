/*
 * A singleton Gson adapter between date strings and Date. It uses Date(Long.MIN_VALUE) as the
 * sentinel for missing or unreadable input and writes an empty string for dates that DateUtils
 * judges invalid.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {

    private static DateDeserializer instance;

    public static DateDeserializer getInstance() {
        if (instance == null){
            instance = new DateDeserializer();
        }
        return instance;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String jsonStr = json.getAsString();

        // "TBD" and "NA" are matched exactly, so "tbd" goes on to the formatters.
        if (jsonStr.isEmpty() || jsonStr.equals("TBD") || jsonStr.equals("NA")) {
            // Empty and placeholder values become the Long.MIN_VALUE marker date.
            return new Date(Long.MIN_VALUE);
        }

        // DateTimeFormatter is tried first and DateFormatter only when it returns null; the first
        // non-null result wins.
        Date date = DateTimeFormatter.parse(jsonStr);
        if(date != null)
            return date;

        date =  DateFormatter.parse(jsonStr);
        if(date != null)
            return date;

        // A string that neither formatter parses gets the same sentinel as empty or placeholder
        // input, so callers cannot tell the two apart.
        return new Date(Long.MIN_VALUE);
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Every valid date is written through DateFormatter, including one that was read by
        // DateTimeFormatter.
        if(!DateUtils.isInvalid(src))
            return new JsonPrimitive(DateFormatter.format(src));
        return new JsonPrimitive("");
    }


}
