/*
 * Creates temporary audio files in the app's external music directory and reads a media item's
 * playback length. The two helpers share only the logger. File creation turns any failure into an
 * exception carrying the caller's message, while the duration lookup is wrapped in an RxJava
 * Single and reports failures through its error path.
 */
package hk.com.solderia.backend.util.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import j$.time.Duration;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaUtil
{
	private static final Logger LOGGER = LoggerFactory.getLogger(MediaUtil.class);

	/**
	 * Any exception from createTempFile is logged by message only and rethrown as an exception
	 * carrying errorMessage, so the original exception is not chained onto it.
	 */
	public static File createRecordFile(final Context context, final String errorMessage) throws iSchoolResponseException
	{
		try
		{
			final File tempFile = File.createTempFile("audio", ".mp3", context.getExternalFilesDir(Environment.DIRECTORY_MUSIC));
			LOGGER.info("Create File {} is created. result: {}", tempFile.getPath(), tempFile.exists());
			return tempFile;
		}
		catch (final Exception e)
		{
			LOGGER.error(e.getMessage());
			throw new iSchoolResponseException(errorMessage);
		}
	}

	public static Single<Duration> getDuration(final Context context, final Uri uri)
	{
		// The retriever work runs only when the Single is subscribed, and nothing is cached, so
		// each subscription opens the source again.
		return Single.create(new SingleOnSubscribe<Duration>()
		{
			@Override
			public void subscribe(final SingleEmitter<Duration> emitter) throws Exception
			{
				MediaMetadataRetriever retriever = null;

				try
				{
					retriever = new MediaMetadataRetriever();
					retriever.setDataSource(context, uri);
					// The duration comes back as text in milliseconds; if it is null or not a
					// number, parseInt throws, the catch below turns that into onError, and no
					// success is emitted. For example, "183000" becomes a Duration of 3 minutes 3
					// seconds.
					final String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

					LOGGER.debug("File {} Duration: {}ms", uri.getPath(), duration);
					emitter.onSuccess(Duration.ofMillis(Integer.parseInt(duration)));
				}
				catch (final Exception e)
				{
					emitter.onError(e);
				}
				finally
				{
					// Releasing in finally frees the retriever on both success and error; the null
					// check covers a failure in its constructor.
					if (retriever != null)
					{
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
						{
							retriever.release();
						}
						else
						{
							retriever.release();
						}
					}
				}
			}
		});
	}
}
