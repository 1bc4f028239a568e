/*
 * Logs each OkHttp call at debug level: the request line, the headers and body for POSTs, then the
 * response body, elapsed time and response headers. The request body is written into a scratch
 * buffer, so the original request goes on unchanged. The response body is read fully into memory
 * for logging, which consumes it. intercept therefore returns a copy rebuilt from those bytes, or
 * a text/plain "Empty Response" body when there was none. isPlaintext decides whether the request
 * body is shown as text.
 */
package hk.com.solderia.backend.communication.log;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogInterceptor implements Interceptor {

    private final Logger LOGGER = LoggerFactory.getLogger(LogInterceptor.class);
    private final Charset UTF8 = StandardCharsets.UTF_8;

    private final Gson gson;

    public LogInterceptor(Gson gson) {
        this.gson = gson;
    }


    /**
     * Treats a buffer as text when its first code points (up to 16, taken from at most the first
     * 64 bytes) contain no control characters other than whitespace. It reads only a copy, so the
     * caller's buffer stays intact for logging. A multi-byte character cut off at the 64-byte edge
     * raises EOFException and counts as binary.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // region Request

        Request request = chain.request();
        HttpUrl url = request.url();
        LOGGER.debug("\n");
        LOGGER.debug("----------Start----------------");
        LOGGER.debug("| " + request);

        if ("POST".equals(request.method())) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                LOGGER.debug("URL: {} Header: {}", url, request.headers());

                // Text bodies are logged in full; binary ones are reported only by declared
                // length.
                if (isPlaintext(buffer)) {
                    LOGGER.debug(buffer.readString(UTF8));
                    LOGGER.debug("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    LOGGER.debug("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        }

        // endregion

        // region Response

        long startTime = System.currentTimeMillis();
        // The timing covers only the rest of the chain and the network, not the request logging
        // above.
        Response response = chain.proceed(chain.request());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        ResponseBody responseBody = response.body();

        if (responseBody != null) {
            // bytes() reads the body to the end, which is why a new body is built from these bytes
            // before returning.
            byte[] body = responseBody.bytes();
            MediaType mediaType = responseBody.contentType();
            if (mediaType != null && (TextUtils.equals("text", mediaType.type())
                    || TextUtils.equals("json", mediaType.subtype()))) {
                String content = new String(body);
                try {
                    // Content that parses as JSON is logged after being re-serialised through
                    // Gson; anything that fails to parse is logged raw.
                    JsonElement jsonElement = gson.fromJson(content, JsonElement.class);
                    LOGGER.debug("URL: {} Response: {}", url, gson.toJson(jsonElement));
                } catch (Exception e) {
                    LOGGER.debug("URL: {} Response: {}", url, content);
                }

                LOGGER.debug("--> END " + request.method() + " (" + responseBody.contentLength() + "-byte body)");
            } else {
                LOGGER.debug("--> END " + request.method() + " (binary " + responseBody.contentLength() + "-byte body omitted)");
            }
            LOGGER.debug("----------End:" + duration + " ms----------");

            String header = Stream.of(response.headers().iterator())
                    .map(pair -> String.format("%s=%s", pair.getFirst(), pair.getSecond()))
                    .collect(Collectors.joining("\n"));

            LOGGER.debug("Header: {}", header);
            // The caller gets a fresh body with the same bytes and content type.
            return response.newBuilder()
                    .body(ResponseBody.create(body, mediaType))
                    .build();
        } else {
            LOGGER.debug("URL: {} No response found", url);
            // A missing body is replaced by a placeholder, so callers always receive a non-null
            // body.
            return response.newBuilder()
                    .body(ResponseBody.create("Empty Response", MediaType.parse("text/plain")))
                    .build();
        }

        // endregion
    }
}
