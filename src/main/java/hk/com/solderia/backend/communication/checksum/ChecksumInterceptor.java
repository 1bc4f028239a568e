/*
 * Signs outgoing OkHttp requests by adding login name, OS, language, app id, a millisecond
 * timestamp, a checksum, platform and build, then passes the request down the chain. intercept
 * chooses where these fields go from the method and body: POST JSON bodies are re-serialised with
 * extra properties, POST form and multipart bodies are rebuilt with extra fields, and GET requests
 * get extra query parameters. JSON POSTs and GETs whose action is in the exclusion list go through
 * untouched, as do other methods and other body shapes. Each signed request first takes a
 * timestamp from getUnixTimestamp, whose synchronized shared state keeps issued timestamps more
 * than 100 ms apart. The checksum is then derived from that same timestamp and the stored
 * credentials.
 */
package hk.com.solderia.backend.communication.checksum;

import android.os.SystemClock;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ApplicationLocale;
import hk.com.solderia.backend.system.localization.GetApplicationLocaleService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChecksumInterceptor implements Interceptor {
    private final Logger LOGGER = LoggerFactory.getLogger(ChecksumInterceptor.class);

    private final MediaType MEDIA_TYPE_FORM = MediaType.parse("multipart/form-data");
    private final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Action names that skip signing. They are matched case-sensitively against the JSON
     * postaction or the GET action query parameter, never against form or multipart bodies.
     */
    private final String[] EXCLUDE_ACTIONS = new String[]{"userauthenticationandauthorizationv3", "resetuserpassword", "checkdatabaseavailability"};
    private final String OS = "android";
    /**
     * Gap in milliseconds that must be exceeded before a new timestamp is issued.
     */
    private final static long NEXT_INTERVAL = 100;

    private final UserInfoService<?> userInfoService;
    private final SystemInfoService<?> systemInfoService;
    private final GetApplicationLocaleService getApplicationLocaleService;
    private final Gson gson;

    /**
     * Last timestamp handed out, shared across requests; zero means none has been issued yet. It
     * is read and written only inside the synchronized getUnixTimestamp.
     */
    private long lastUnixTimestamp;

    public ChecksumInterceptor(UserInfoService<?> userInfoService, SystemInfoService<?> systemInfoService, GetApplicationLocaleService getApplicationLocaleService, Gson gson) {
        this.userInfoService = userInfoService;
        this.systemInfoService = systemInfoService;
        this.getApplicationLocaleService = getApplicationLocaleService;
        this.gson = gson;
    }

    /**
     * Returns the lowercase hex SHA-512 digest of content: 128 characters for the 64-byte hash,
     * with the input bytes taken in the platform default charset. If SHA-512 is unavailable it
     * logs the error and returns an empty string.
     */
    private String encrypt(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] hash = digest.digest(content.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                // Adding 0x100 forces a three-digit hex number, so dropping the first digit keeps
                // any leading zero: byte 0x0a gives 0x10a, then "10a", then "0a". A negative byte
                // is masked to 0..255 first.
                String hex = Integer.toString((aHash & 0xff) + 0x100, 16);
                hexString.append(hex.substring(1));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error(e.getMessage(), e);
            return "";
        }
    }

    /**
     * The checksum is the SHA-512 of username + the SHA-512 hex of the password + timestamp, so
     * the same three values always give the same checksum. It returns an empty string, and the
     * checksum field is sent empty, when either credential is null or empty.
     */
    private String getChecksum(String unixTimestamp) {
        if (TextUtils.isEmpty(userInfoService.getUsername()) || TextUtils.isEmpty(userInfoService.getPassword())) {
            return "";
        }
        String hashPass = encrypt(userInfoService.getPassword());
        String text = userInfoService.getUsername() + hashPass + unixTimestamp;
        String checksum = encrypt(text);
        return checksum;
    }

    /**
     * Returns the current time in milliseconds as a string, but only once it is more than
     * NEXT_INTERVAL past the last one issued; otherwise it sleeps 100 ms and tries again. On the
     * first call lastUnixTimestamp is set to now - 100, so the gap is exactly 100, not more, and
     * it sleeps once. With now = 5000, the retry sees about 5100 - 4900 = 200 and returns. Because
     * the method is synchronized, concurrent callers queue and each gets a distinct value.
     */
    private synchronized String getUnixTimestamp() {
        long currentTimestamp = System.currentTimeMillis();
        if (lastUnixTimestamp == 0) {
            lastUnixTimestamp = currentTimestamp - NEXT_INTERVAL;
        }
        LOGGER.debug("LastUnixTimestamp: {}, CurrentTimestamp: {}", lastUnixTimestamp, currentTimestamp);
        if (currentTimestamp - lastUnixTimestamp > NEXT_INTERVAL) {
            lastUnixTimestamp = currentTimestamp;
            return String.valueOf(currentTimestamp);
        }
        // This blocks the calling thread; the recursive retry reads a fresh clock.
        SystemClock.sleep(NEXT_INTERVAL);
        return getUnixTimestamp();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestMethod = request.method();
        if ("POST".equals(requestMethod)) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (!(requestBody instanceof FormBody) && mediaType != null && MEDIA_TYPE_JSON != null && MEDIA_TYPE_JSON.type().equals(mediaType.type())) {
                    Buffer buffer = new Buffer();
                    // Copies the body into a buffer so it can be read as text and then rebuilt.
                    requestBody.writeTo(buffer);
                    JsonObject jsonObject = gson.fromJson(buffer.readString(StandardCharsets.UTF_8), JsonObject.class);
                    String postAction = jsonObject.get("postaction").getAsString();
                    // Excluded actions skip this block and reach the final proceed with the
                    // original request.
                    if (!Stream.ofNullable(EXCLUDE_ACTIONS).anyMatch(exclude -> TextUtils.equals(postAction, exclude))) {
                        // Taken before the checksum so that the unixtimestamp sent and the value
                        // hashed into checksum are the same string.
                        String unixTimestamp = getUnixTimestamp();
                        jsonObject.addProperty("loginname", userInfoService.getUsername());
                        jsonObject.addProperty("os", OS);
                        jsonObject.addProperty("lang", getLanguage());
                        jsonObject.addProperty("appid", systemInfoService.getAppId());
                        jsonObject.addProperty("unixtimestamp", unixTimestamp);
                        jsonObject.addProperty("checksum", getChecksum(unixTimestamp));
                        jsonObject.addProperty("app", systemInfoService.getPlatform());
                        jsonObject.addProperty("build", systemInfoService.getBuildVersion());

                        // Replaces the body with the enlarged JSON and keeps the URL and headers.
                        Request newRequest = request.newBuilder()
                                .post(RequestBody.create(jsonObject.toString(), MediaType.parse("application/json")))
                                .build();
                        return chain.proceed(newRequest);
                    }
                } else if (requestBody instanceof FormBody || (mediaType != null && MEDIA_TYPE_FORM != null && MEDIA_TYPE_FORM.type().equals(mediaType.type()))) {
                    if (requestBody instanceof FormBody) {
                        FormBody.Builder builder = new FormBody.Builder();
                        FormBody oldBody = (FormBody) requestBody;
                        for (int i = 0, size = oldBody.size(); i < size; i++) {
                            // addEncoded keeps the already-encoded pairs as they are so they are
                            // not encoded twice. The new fields below go through add, which
                            // encodes them.
                            builder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
                        }

                        String unixTimestamp = getUnixTimestamp();
                        builder.add("loginname", userInfoService.getUsername());
                        builder.add("os", OS);
                        builder.add("lang", getLanguage());
                        builder.add("appid", systemInfoService.getAppId());
                        builder.add("unixtimestamp", unixTimestamp);
                        builder.add("checksum", getChecksum(unixTimestamp));
                        builder.add("app", systemInfoService.getPlatform());
                        builder.add("build", String.valueOf(systemInfoService.getBuildVersion()));

                        Request newRequest = request.newBuilder()
                                .post(builder.build())
                                .build();

                        return chain.proceed(newRequest);
                    } else if (requestBody instanceof MultipartBody) {
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        MultipartBody oldBody = (MultipartBody) requestBody;
                        for (int i = 0, size = oldBody.size(); i < size; i++) {
                            // Existing parts, files included, are carried over in order before the
                            // signing fields are appended.
                            builder.addPart(oldBody.part(i));
                        }

                        String unixTimestamp = getUnixTimestamp();
                        builder.addFormDataPart("loginname", userInfoService.getUsername());
                        builder.addFormDataPart("os", OS);
                        builder.addFormDataPart("lang", getLanguage());
                        builder.addFormDataPart("appid", systemInfoService.getAppId());
                        builder.addFormDataPart("unixtimestamp", unixTimestamp);
                        builder.addFormDataPart("checksum", getChecksum(unixTimestamp));
                        builder.addFormDataPart("app", systemInfoService.getPlatform());
                        builder.addFormDataPart("build", String.valueOf(systemInfoService.getBuildVersion()));

                        Request newRequest = request.newBuilder()
                                .post(builder.build())
                                .build();

                        return chain.proceed(newRequest);
                    }
                }
            }
        } else if ("GET".equals(requestMethod)) {
            HttpUrl url = request.url();
            HttpUrl.Builder builder = url.newBuilder();
            String action = url.queryParameter("action");
            // Only GETs with a non-empty, non-excluded action query parameter are signed; all
            // others fall through unchanged.
            if (!TextUtils.isEmpty(action) && !Stream.ofNullable(EXCLUDE_ACTIONS).anyMatch(exclude -> TextUtils.equals(action, exclude))) {
                String unixTimestamp = getUnixTimestamp();
                builder.addQueryParameter("loginname", userInfoService.getUsername())
                        .addQueryParameter("os", OS)
                        .addQueryParameter("lang", getLanguage())
                        .addQueryParameter("appid", systemInfoService.getAppId())
                        .addQueryParameter("unixtimestamp", unixTimestamp)
                        .addQueryParameter("checksum", getChecksum(unixTimestamp))
                        .addQueryParameter("app", systemInfoService.getPlatform())
                        .addQueryParameter("build", String.valueOf(systemInfoService.getBuildVersion()));
                HttpUrl newUrl = builder.build();
                Request newRequest = request.newBuilder()
                        .url(newUrl)
                        .build();
                return chain.proceed(newRequest);
            }
        }
        // Reached by other methods, POSTs without a body, bodies that are neither JSON nor form,
        // and excluded JSON actions.
        return chain.proceed(request);
    }

    /**
     * Maps the app locale to the lang value: zh-hant for TraditionalChinese, zh-hans for
     * SimplifiedChinese, and en for any other locale.
     */
    private String getLanguage() {
        ApplicationLocale locale = getApplicationLocaleService.getApplicationLocale();
        String language = "en";
        switch (locale) {
            case TraditionalChinese:
                language = "zh-hant";
                break;
            case SimplifiedChinese:
                language = "zh-hans";
                break;
            default:
                break;
        }
        return language;
    }
}
