/*
 * Pairs a CacheService with a CommunicationService. Callers get a Single that serves the stored
 * result when it is still fresh and the arguments match the last request. Otherwise it fetches
 * from the backend and stores the result on success. The constructor builds both parts from the
 * same name, duration and reflected method.
 */
package hk.com.solderia.backend.communication.cache;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;

import io.reactivex.Single;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommunicationCacheService<C, R> {

	private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationCacheService.class);

	private final CacheService<R> cacheService;
	private final CommunicationService<C, R> communicationService;

	public CommunicationCacheService(String name, long duration, BackendServerHttpCommunicationService serverCommunicationService, Class<C> communicationClazz, Method method) {
		this.cacheService = new CacheService<>(name, duration);
		this.communicationService = new CommunicationService<>(serverCommunicationService, communicationClazz, method);
	}

	public Optional<R> getCache() {
		return cacheService.getCache();
	}

	public Single<R> getCache(Object... args) {
		// Both checks are needed, so that fresh data fetched for other arguments is not returned.
		// The get() below does not throw, because isOutdated is false only when an item is stored.
		if (!cacheService.isOutdated() && communicationService.isSameRequest(args)) {
			LOGGER.debug("Load Cached Data");
			return Single.just(cacheService.getCache().get());
		}
		// The result is stored only on success, so a failed fetch keeps the previous item and its
		// timestamp.
		return communicationService.getCache(args).doOnSuccess(cacheService::setCacheItem);
	}

	public void clear() {
		cacheService.clear();
	}

}
