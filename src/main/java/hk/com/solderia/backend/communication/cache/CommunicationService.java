package hk.com.solderia.backend.communication.cache;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;

import io.reactivex.Single;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Calls one Retrofit method reflectively and remembers the arguments of the last successful call,
 * so a cache can tell whether a new call asks for the same thing.
 */
public class CommunicationService<C, R> {

	private final BackendServerHttpCommunicationService serverCommunicationService;
	private final Class<C> communicationClazz;
	private final Method method;

	private Object[] lastArgs;

	public CommunicationService(BackendServerHttpCommunicationService serverCommunicationService, Class<C> communicationClazz, Method method) {
		this.serverCommunicationService = serverCommunicationService;
		this.communicationClazz = communicationClazz;
		this.method = method;
	}

	/**
	 * Requests compare by equals: GET requests are maps and equal when their parameters are.
	 */
	public boolean isSameRequest(Object... args) {
		return lastArgs != null && Arrays.equals(lastArgs, args);
	}

	@SuppressWarnings("unchecked")
	public Single<R> getCache(Object... args) {
		final Single<R> call;
		try {
			call = (Single<R>) method.invoke(serverCommunicationService.createService(communicationClazz), args);
		} catch (IllegalAccessException e) {
			return Single.error(e);
		} catch (InvocationTargetException e) {
			return Single.error(e.getCause());
		}
		return call.doOnSuccess(r -> lastArgs = args);
	}

}
