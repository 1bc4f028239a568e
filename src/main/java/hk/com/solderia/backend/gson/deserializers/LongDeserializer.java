/*
 * A singleton Gson deserializer that reads a Long from the string form of a JSON value, using 0L
 * when the input is empty or cannot be parsed.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LongDeserializer implements JsonDeserializer<Long> {

    private final static Logger LOGGER = LoggerFactory.getLogger(LongDeserializer.class);
    private static LongDeserializer instance;

    public static LongDeserializer getInstance() {
        if (instance == null){
            instance = new LongDeserializer();
        }
        return instance;
    }

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String jsonStr = json.getAsString();
        // Long.valueOf accepts only an optional sign and decimal digits: "42" gives 42, while
        // "4.0" or "9223372036854775808" (one past Long.MAX_VALUE) throw, are logged, and fall
        // through.
        if (jsonStr != null && !jsonStr.isEmpty()) {
            try {
                return Long.valueOf(jsonStr);
            } catch (NumberFormatException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        // The fallback matches a parsed "0", so callers cannot tell a real zero from failed input.
        return 0L;
    }
}
