/*
 * A singleton Gson deserializer that reads a Double from the string form of a JSON value, with 0.0
 * as the fallback for empty or malformed input.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoubleDeserializer implements JsonDeserializer<Double> {

    private final static Logger LOGGER = LoggerFactory.getLogger(DoubleDeserializer.class);
    private static DoubleDeserializer instance;

    public static DoubleDeserializer getInstance() {
        if (instance == null){
            instance = new DoubleDeserializer();
        }
        return instance;
    }

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String jsonStr = json.getAsString();
        // Example: "12.5" gives 12.5, "1e3" gives 1000.0, "" gives 0.0 without logging, and "abc"
        // is logged and gives 0.0.
        if (jsonStr != null && !jsonStr.isEmpty()) {
            try {
                return Double.valueOf(jsonStr);
            } catch (NumberFormatException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        // Failures also give 0.0, so a real zero cannot be told from a missing or bad value.
        return 0.0;
    }
}
