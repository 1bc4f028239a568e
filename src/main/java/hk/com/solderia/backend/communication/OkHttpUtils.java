/*
 * Downloads a URL with OkHttp, either into a caller's output stream or into a cache file exposed
 * through a file provider Uri. The public string overload parses the URL and calls the file
 * variant. That variant returns an already cached non-empty file at once, or else runs the stream
 * download on the RxUtils schedulers and emits the Uri when it completes.
 */
package hk.com.solderia.backend.communication;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.util.PhotoStorageUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OkHttpUtils {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(OkHttpUtils.class);
	
	public static Completable download(final OkHttpClient client, final URL url, final OutputStream outputStream){
		// The body runs on each subscription, so every subscriber triggers its own request.
		return Completable.create(emitter -> {
			Request request = new Request.Builder()
					                  .url(url)
					                  .build();
			
			// The call runs synchronously inside the Completable and goes through
			// FirebasePerfOkHttpClient so that it is traced.
			final Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
			final ResponseBody body = response.body();
			
			InputStream inputStream = null;
			
			try{
				// A non-2xx status becomes an IOException that the catch below reports through
				// onError; a 404, for example, yields "Unexpected HTTP status 404".
				if(!response.isSuccessful()){
					response.close();
					throw new IOException("Unexpected HTTP status " + response.code());
				}
				inputStream = body.byteStream();
				
				final BufferedSource source = Okio.buffer(Okio.source(inputStream));
				final BufferedSink sink = Okio.buffer(Okio.sink(outputStream));
				
				sink.writeAll(source);
				sink.close();
				
				emitter.onComplete();
				
			}catch(final Exception e){
				emitter.onError(e);
				
			}finally{
				// Both streams are closed whatever the outcome, so the caller's outputStream is
				// closed by this method.
				if(inputStream != null) inputStream.close();
				if(outputStream != null) outputStream.close();
			}
		});
	}
	
	private static Single<Uri> download(final Context context, final OkHttpClient client, final String fileProvider, final URL url){
		try{
			final ContentResolver contentResolver = context.getContentResolver();
			
			final File outFile = PhotoStorageUtils.createCacheFileFromURL(context, url);
			final Uri outFileUri = PhotoStorageUtils.getUriFromFileProvider(context, fileProvider, outFile);
			
			// Reuse a non-empty cached file instead of downloading again
			if(outFile.exists() && outFile.isFile() && outFile.length() > 0){
				return Single.just(outFileUri);
			}
			
			// On failure the error is logged and the partly written cache file is deleted, so the
			// next call downloads again instead of reusing it. toSingleDefault emits the Uri only
			// after the download completes.
			return download(client, url, contentResolver.openOutputStream(outFileUri))
					       .compose(RxUtils.applyCompletableSchedulers())
					       .doOnError(throwable -> LOGGER.error(throwable.getMessage(), throwable))
					       .doOnError(throwable -> outFile.delete())
					       .toSingleDefault(outFileUri);
			
		}catch(final Exception e){
			// Failures in creating the file or its Uri, or in opening the stream, come back as an
			// error Single instead of being thrown.
			return Single.error(e);
		}
	}
	
	public static Single<Uri> download(final Context context, final OkHttpClient client, final String fileProvider, final String url){
		try{
			return download(context, client, fileProvider, new URL(url));
			
		}catch(final Exception e){
			// A malformed URL string ends up here as an error Single.
			return Single.error(e);
		}
	}
}
