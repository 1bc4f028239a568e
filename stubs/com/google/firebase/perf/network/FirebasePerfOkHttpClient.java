// Stand-in for Firebase Performance's FirebasePerfOkHttpClient: the served firebase-perf 22.0.5 compiles but fails at run here (NoClassDefFoundError com/google/protobuf/MessageLiteOrBuilder); only the member this app calls.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** Runs an OkHttp call; no network metric is recorded. */
public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
