/*
 * Wraps one shared, preconfigured Gson behind static helpers that never throw: serializing returns
 * "" on failure and parsing returns null, so a failed parse looks like a JSON null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;

public class JsonCodec {
    public static final Gson GSON;

    public static <T> String toJson(T obj) {
        try {
            return GSON.toJson(obj);
        } catch (Throwable t) {
            return "";
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Throwable t) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Throwable t) {
            return null;
        }
    }

    static {
        // Numbers parsed into Object or Map slots become Long when integral and Double otherwise,
        // so {"n":1} yields 1L, not 1.0. HTML characters stay unescaped and null fields are
        // written.
        GSON = new GsonBuilder().setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                                .disableHtmlEscaping()
                                .serializeNulls()
                                .create();
    }
}
