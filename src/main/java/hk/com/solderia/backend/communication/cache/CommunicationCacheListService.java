/*
 * Fixes the result type of CommunicationCacheService to a list of R, so list caches need no result
 * type of their own. It adds no behaviour of its own.
 */
package hk.com.solderia.backend.communication.cache;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;

import java.lang.reflect.Method;
import java.util.List;

/**
 * A communication cache whose call answers a list of records.
 */
public class CommunicationCacheListService<C, R> extends CommunicationCacheService<C, List<R>> {

	/**
	 * All arguments pass through unchanged: the name, the duration, the server holder, the
	 * Retrofit interface and the method to call.
	 */
	public CommunicationCacheListService(String name, long duration, BackendServerHttpCommunicationService serverCommunicationService, Class<C> communicationClazz, Method method) {
		super(name, duration, serverCommunicationService, communicationClazz, method);
	}

}
