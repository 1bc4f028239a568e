/*
 * Turns each Retrofit response body into the requested type through the Gson given to create, but
 * first parses the body into a JSON tree so a server refusal is caught before any binding. Request
 * objects go the other way, into UTF-8 JSON bodies. Both converters share the single Gson held by
 * the factory, and each response converter looks up its type adapter once, when Retrofit asks for
 * it, not on every response.
 */
package hk.com.solderia.backend.communication.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter over the app's Gson. Request bodies are sent as JSON. A reply that is a JSON
 * object with "result": "failure" is the server refusing the call: it becomes an
 * iSchoolResponseException carrying the object's "returnmessage".
 */
public final class iSchoolGsonConverterFactory extends Converter.Factory {

    /**
     * RequestBody.create(String, MediaType) encodes the text in the charset the media type names,
     * so every request body is UTF-8 JSON.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private static final String RESULT = "result";
    private static final String FAILURE = "failure";
    private static final String RETURN_MESSAGE = "returnmessage";

    private final Gson gson;

    /**
     * Private, so instances come only from create.
     */
    private iSchoolGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static iSchoolGsonConverterFactory create(Gson gson) {
        return new iSchoolGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // Parsing to a tree first lets the refusal check read the object without knowing
                // the target type; a body that is not valid JSON throws here.
                final JsonElement jsonElement = JsonParser.parseReader(value.charStream());
                if (jsonElement.isJsonObject()) {
                    final JsonObject jsonObject = jsonElement.getAsJsonObject();
                    final JsonElement result = jsonObject.get(RESULT);
                    // Only a primitive result counts, and the match ignores case, so "FAILURE"
                    // also refuses; any other value or shape goes on to normal binding.
                    if (result != null && result.isJsonPrimitive() && FAILURE.equalsIgnoreCase(result.getAsString())) {
                        final JsonElement message = jsonObject.get(RETURN_MESSAGE);
                        // When returnmessage is missing or not a primitive, the text falls back to
                        // the word failure, so the message is never null: {"result":"failure"}
                        // throws with message "failure".
                        throw new iSchoolResponseException(message != null && message.isJsonPrimitive() ? message.getAsString() : FAILURE);
                    }
                }
                // Binding from the parsed tree avoids reading the stream twice; arrays and other
                // non-object replies skip the check and come straight here.
                return adapter.fromJsonTree(jsonElement);
            } finally {
                // Runs on every path, including the thrown refusal, so the body's resources are
                // always released.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Written by the value's own class, so a subclass sends its own fields too.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(gson.toJson(value), MEDIA_TYPE);
    }
}
