/*
 * Holds the choice of backend base URL and builds a Retrofit instance on it, from which API
 * interfaces are created. The active URL is a static field shared by every instance, while each
 * instance keeps its own client, Gson and Retrofit. changeServer updates both, and the
 * constructors call it so that a Retrofit exists before createService is used.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import hk.com.solderia.backend.communication.gson.iSchoolGsonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BackendServerHttpCommunicationService {
	
	public enum Server {
		Primary, Secondary, Dev
	}
	
	public static final String ISCHOOL_PHP = "ischool3.php";
	public static final String GENERAL_ENDPOINT = ISCHOOL_PHP;
	
	public static final HttpUrl PRIMARY_SERVER = HttpUrl.parse("https://primary.example/is/");
	public static final HttpUrl SECONDARY_SERVER = HttpUrl.parse("https://secondary.example/is/");
	
	public static final HttpUrl DEV_SERVER = HttpUrl.parse("https://203.0.113.10/ischool/");
	
	private static final Logger LOGGER = LoggerFactory.getLogger(BackendServerHttpCommunicationService.class);
	
	private static HttpUrl _ACTIVE_SERVER;
	
	/**
	 * Falls back to the primary server and logs an error when no instance has set the URL yet, so
	 * this static getter also works before any construction.
	 */
	public static String getActiveServer(){
		if(_ACTIVE_SERVER == null){
			LOGGER.error("ACTIVE_SERVER is killed, using default value {}", PRIMARY_SERVER);
			_ACTIVE_SERVER = PRIMARY_SERVER;
		}
		return _ACTIVE_SERVER.toString();
	}
	
	public static String getActiveGeneralEndPoint(){
		// The server URLs end in a slash, so appending the endpoint gives the script beneath the
		// base path.
		return getActiveServer() + GENERAL_ENDPOINT;
	}
	
	@Deprecated
	public void changeServer(boolean primary) {
		if(primary){
			changeServer(PRIMARY_SERVER);
		}else{
			changeServer(SECONDARY_SERVER);
		}
	}
	
	public boolean isActiveServer(final Server server){
		return getActiveServerEnum() == server;
	}
	
	/**
	 * Replaces the static URL for all instances but rebuilds Retrofit only on this one. Services
	 * created earlier through createService keep the old base URL.
	 */
	public void changeServer(final HttpUrl httpUrl){
		_ACTIVE_SERVER = httpUrl;
		
		retrofit = new Retrofit.Builder()
				           .baseUrl(httpUrl)
				           .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				           .addConverterFactory(iSchoolGsonConverterFactory.create(gson))
				           .client(client)
				           .build();
	}
	
	/**
	 * Compares by HttpUrl equality, so any URL other than the primary or secondary reports Dev,
	 * including one passed in directly.
	 */
	public Server getActiveServerEnum(){
		if(_ACTIVE_SERVER.equals(PRIMARY_SERVER)){
			return Server.Primary;
			
		}else if(_ACTIVE_SERVER.equals(SECONDARY_SERVER)){
			return Server.Secondary;
			
		}else{
			return Server.Dev;
		}
	}
	
	private final OkHttpClient client;
	private final Gson gson;
	private Retrofit retrofit;
	
	public BackendServerHttpCommunicationService(final OkHttpClient client, final Gson gson){
		this(PRIMARY_SERVER, client, gson);
	}
	
	public BackendServerHttpCommunicationService(final HttpUrl httpUrl, final OkHttpClient client, final Gson gson){
		// client and gson are assigned first because changeServer reads them while building
		// Retrofit.
		this.client = client;
		this.gson = gson;
		
		changeServer(httpUrl);
	}
	
	public <T> T createService(final Class<T> service){
		return retrofit.create(service);
	}
}
