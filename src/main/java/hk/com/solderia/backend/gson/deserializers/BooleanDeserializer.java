/*
 * A singleton Gson adapter that converts boolean fields between JSON strings and Boolean values.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Maps "Yes"/"Y" strings to booleans and writes booleans back as "Y"/"N".
 */
public class BooleanDeserializer implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    private static BooleanDeserializer instance;

    /**
     * Created lazily on the first call; every later call returns the same instance.
     */
    public static BooleanDeserializer getInstance() {
        if (instance == null){
            instance = new BooleanDeserializer();
        }
        return instance;
    }
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The match is exact and case-sensitive: "yes", "y", "YES", "true" and "" all give false.
        String yesOrNo = json.getAsString();
        return (yesOrNo != null && !yesOrNo.isEmpty() &&
                (yesOrNo.equals("Yes") || yesOrNo.equals("Y")));
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // Output is only ever "Y" or "N", so a "Yes" that was read in is written back as "Y".
        return new JsonPrimitive(src ? "Y" : "N");
    }
}
