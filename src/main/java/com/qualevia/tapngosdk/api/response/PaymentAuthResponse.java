/*
 * Turns the XML reply of the payment authorization call into a result object. parseXml walks the
 * document with a pull parser, and setTagStartEnd keeps one flag per element, true while that tag
 * is open. putTextToKey stores each text node into the field those flags select. The raw content
 * element, tags included, is kept so isSignCorrect can recompute an HMAC-SHA512 with the API key
 * and compare it with the sign element. A parse error sets resultCode to API999, and a sign
 * mismatch sets API997, overriding any code read from the body.
 */
package com.qualevia.tapngosdk.api.response;

import android.content.Context;

import com.qualevia.tapngosdk.security.SignGenerator;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PaymentAuthResponse extends ApiResponse {

    /**
     * These flags are per-instance parse state, so each object parses exactly one response.
     */
    private boolean bContent = false;
    private boolean bChiMessage = false;
    private boolean bEngMessage = false;
    private boolean bInternal = false;
    private boolean bAppId = false;
    private boolean bMerTradeNo = false;
    private boolean bPaymentInfoId = false;
    private boolean bResultCode = false;
    private boolean bSign = false;

    public String sign;
    public String content;
    public String appId;
    public String merTradeNo;
    public String paymentInfoId;

    public static PaymentAuthResponse getSuccessResponse(String rspString, String apiKey, Context context) {
        return new PaymentAuthResponse(rspString, apiKey, context);
    }

    /**
     * A failed request yields responseSuccess false and resultCode API999, with no parsed fields.
     */
    public static PaymentAuthResponse getFailResponse(Context context) {
        PaymentAuthResponse response = new PaymentAuthResponse(context);
        response.responseSuccess = false;
        return response;
    }

    private PaymentAuthResponse(Context context) {
        resultCode = "API999";
    }

    private PaymentAuthResponse(String rspString, String apiKey, Context context) {
        responseSuccess = true;

        // Parsing has to run first, because the sign check reads both content and sign, which
        // parsing fills in.
        try {
            parseXml(rspString);
            boolean signRight = isSignCorrect(apiKey);
            if (!signRight) {
                resultCode = "API997";
            }
        } catch (XmlPullParserException|IOException e) {
            resultCode = "API999";
        }
    }

    private void parseXml(String rspString) throws XmlPullParserException, IOException {
        int startIndex = rspString.indexOf("<content>");
        int end = rspString.indexOf("</content>", startIndex);
        if (startIndex < 0 || end < 0) {
            throw new XmlPullParserException("content element not found");
        }
        // The string "</content>" is 10 characters, so end + 10 keeps the closing tag: for
        // "<r><content>x</content>", startIndex is 3, end is 13 and the kept text is
        // "<content>x</content>"; only the first content element is used.
        content = rspString.substring(startIndex, end + 10);

        XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
        pullParserFactory.setNamespaceAware(true);

        XmlPullParser parser = pullParserFactory.newPullParser();
        parser.setInput(new StringReader(rspString));

        int eventType = parser.getEventType();
        // Text events also cover whitespace between tags; it is dropped unless a tracked element
        // is open at that moment.
        while (eventType != XmlPullParser.END_DOCUMENT) {

            if (eventType == XmlPullParser.START_TAG) {
                setTagStartEnd(parser.getName(), true);
            } else if (eventType == XmlPullParser.END_TAG) {
                setTagStartEnd(parser.getName(), false);
            } else if (eventType == XmlPullParser.TEXT) {
                putTextToKey(parser.getText());
            }

            eventType = parser.next();
        }
    }

    private void setTagStartEnd(String tagName, boolean start) {
        if (tagName.equals("content")) {
            bContent = start;
        } else if (tagName.equals("chiMessage")) {
            bChiMessage = start;
        } else if (tagName.equals("engMessage")) {
            bEngMessage = start;
        } else if (tagName.equals("internal")) {
            bInternal = start;
        } else if (tagName.equals("appId")) {
            bAppId = start;
        } else if (tagName.equals("merTradeNo")) {
            bMerTradeNo = start;
        } else if (tagName.equals("paymentInfoId")) {
            bPaymentInfoId = start;
        } else if (tagName.equals("resultCode")) {
            bResultCode = start;
        } else if (tagName.equals("sign")) {
            bSign = start;
        }
    }

    private void putTextToKey(String text) {
        // Fields inside content are taken only while content is open, and sign only outside it, so
        // a sign element nested inside content is ignored.
        if (bContent) {
            if (bChiMessage) {
                messageZh = text;
            } else if (bEngMessage) {
                messageEn = text;
            } else if (bInternal) {
                messageInteral = text;
            } else if (bAppId) {
                appId = text;
            } else if (bMerTradeNo) {
                merTradeNo = text;
            } else if (bPaymentInfoId) {
                paymentInfoId = text;
            } else if (bResultCode) {
                resultCode = text;
            }
        } else if (bSign) {
            sign = text;
        }
    }

    /**
     * A missing sign element leaves sign null, and the NullPointerException from equals is caught,
     * so the check returns false and the constructor sets API997.
     */
    private boolean isSignCorrect(String apiKey) {
        SignGenerator signGenerator = new SignGenerator(SignGenerator.HashType.HashTypeHMACSHA512, apiKey);
        try {
            String strSign = signGenerator.generateSignatureForString(content);
            if (sign.equals(strSign)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
