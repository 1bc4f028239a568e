/*
 * A singleton Gson deserializer that reads a Float from the string form of a JSON value, falling
 * back to 0.0f for empty or malformed input.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FloatDeserializer implements JsonDeserializer<Float> {

    private final static Logger LOGGER = LoggerFactory.getLogger(FloatDeserializer.class);
    private static FloatDeserializer instance;

    public static FloatDeserializer getInstance() {
        if (instance == null){
            instance = new FloatDeserializer();
        }
        return instance;
    }

    @Override
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String jsonStr = json.getAsString();
        // Example: "2.5" gives 2.5f, "1e39" overflows float range to Infinity instead of failing,
        // and "x" is logged and gives 0.0f.
        if (jsonStr != null && !jsonStr.isEmpty()) {
            try {
                return Float.valueOf(jsonStr);
            } catch (NumberFormatException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        // This is the same value as a parsed "0", so a real zero is indistinguishable from missing
        // or bad input.
        return 0.0f;
    }
}
