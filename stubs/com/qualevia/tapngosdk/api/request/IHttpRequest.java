// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.api.request;

import java.util.HashMap;

/** A gateway request: where it is posted and its form fields. */
public interface IHttpRequest {

    String getUrl();

    HashMap<String, String> getBodyMap();
}
