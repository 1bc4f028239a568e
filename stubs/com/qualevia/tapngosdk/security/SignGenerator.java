// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request fields: the non-null fields sorted by name and joined as name=value&amp;..., hashed
 * with SHA-256, or with HMAC-SHA512 keyed by the API key; the result is lower-case hex.
 */
public class SignGenerator {

    public enum HashType {
        HashTypeSHA256,
        HashTypeHMACSHA512
    }

    private final HashType hashType;
    private final String key;

    public SignGenerator(HashType hashType, String key) {
        this.hashType = hashType;
        this.key = key;
    }

    public String generateSignature(Map<String, String> fields) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (field.getValue() == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(field.getKey()).append('=').append(field.getValue());
        }
        return generateSignatureForString(text.toString());
    }

    public String generateSignatureForString(String text) throws Exception {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] hash;
        if (hashType == HashType.HashTypeHMACSHA512) {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            hash = mac.doFinal(data);
        } else {
            hash = MessageDigest.getInstance("SHA-256").digest(data);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
