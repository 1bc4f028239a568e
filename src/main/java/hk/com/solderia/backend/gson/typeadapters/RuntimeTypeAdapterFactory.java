/*
 * Lets Gson read a polymorphic base type. registerSubtype fills an insertion-ordered label map.
 * create then builds one delegate adapter per label, and skips this factory so that each subtype's
 * own adapter is used. Reading parses the whole value into a tree first, so the type field can be
 * inspected before a delegate is chosen. The delegates are snapshotted when create runs, so every
 * subtype must be registered before Gson first asks for the base type.
 */
package hk.com.solderia.backend.gson.typeadapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets Gson read a declared base type (often abstract, such as AbstractCenterRecord) as one of its
 * registered subtypes. The subtype is picked by the label in the object's type field; an object
 * without a known label is read as the first registered subtype. Writing uses the object's own
 * class and adds no type field.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<T> baseType;
    private final String typeFieldName;
    /**
     * Registration order decides the default subtype. Registering an existing label again replaces
     * its class but keeps its original position.
     */
    private final Map<String, Class<? extends T>> labelToSubtype = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<T> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType) {
        return new RuntimeTypeAdapterFactory<>(baseType, "type");
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        // A later call with the same label overwrites the earlier subtype without warning.
        labelToSubtype.put(label, type);
        return this;
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type) {
        // The label is the class's simple name, so a subclass named CenterRecord is labelled
        // "CenterRecord".
        return registerSubtype(type, type.getSimpleName());
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only an exact raw-type match is handled, so a subtype requested directly falls through
        // to other factories. An empty registry also returns null, which guarantees that
        // iterator().next() below finds an element.
        if (type.getRawType() != baseType || labelToSubtype.isEmpty()) {
            return null;
        }

        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<? extends T>> entry : labelToSubtype.entrySet()) {
            // Passing this factory as the skip-past argument stops a subtype equal to baseType
            // from looping back into this method.
            labelToDelegate.put(entry.getKey(), gson.getDelegateAdapter(this, TypeToken.get(entry.getValue())));
        }
        // The first registered subtype, used when the value has no usable label.
        final TypeAdapter<?> defaultDelegate = labelToDelegate.values().iterator().next();

        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                final JsonElement jsonElement = Streams.parse(in);
                TypeAdapter<?> delegate = defaultDelegate;
                if (jsonElement.isJsonObject()) {
                    final JsonElement label = ((JsonObject) jsonElement).get(typeFieldName);
                    // The label must be a JSON primitive; a number is matched by its text, so 2 is
                    // looked up as "2". A non-object value, or a missing, non-primitive or
                    // unregistered label, keeps the default.
                    if (label != null && label.isJsonPrimitive() && labelToDelegate.containsKey(label.getAsString())) {
                        delegate = labelToDelegate.get(label.getAsString());
                    }
                }
                @SuppressWarnings("unchecked")
                final R result = (R) delegate.fromJsonTree(jsonElement);
                return result;
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                @SuppressWarnings("unchecked")
                final TypeAdapter<R> delegate = (TypeAdapter<R>) gson.getDelegateAdapter(RuntimeTypeAdapterFactory.this, TypeToken.get(value.getClass()));
                delegate.write(out, value);
            }
        }.nullSafe();
    }
}
