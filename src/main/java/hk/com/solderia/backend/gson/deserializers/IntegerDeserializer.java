/*
 * A singleton Gson deserializer that turns the string form of a JSON value into an Integer through
 * MathUtils.
 */
package hk.com.solderia.backend.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import hk.com.solderia.backend.util.MathUtils;

import java.lang.reflect.Type;

public class IntegerDeserializer implements JsonDeserializer<Integer> {

    private static IntegerDeserializer instance;

    public static IntegerDeserializer getInstance() {
        if (instance == null){
            instance = new IntegerDeserializer();
        }
        return instance;
    }
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // All parsing rules, including empty or malformed input, belong to MathUtils.valueOf;
        // unlike its sibling deserializers, this adds no logging or fallback of its own.
        return MathUtils.valueOf(json.getAsString());
    }

}
