/*
 * Builds the key-value parameters of a backend GET request as a map. Every constructor puts
 * "action", and the others add "username" and comma-joined "centerdb" and "centerkey" lists taken
 * from center records. Single-center constructors wrap the center in a one-element list and reuse
 * the list versions.
 */
package hk.com.solderia.backend.communication;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ServerGetRequest extends HashMap<String, String> {
	
	public ServerGetRequest(final String action){
		put("action", action);
	}
	
	public ServerGetRequest(final String action, final String username){
		this(action);
		
		put("username", username);
	}
	
	public <C extends AbstractCenterRecord> ServerGetRequest(final String action, final List<C> centers){
		this(action);
		
		{
			// Null centers are skipped and duplicate values dropped before joining, so centers in
			// databases a, a and b give two names joined by one comma. A null list still puts both
			// keys.
			final String value = Stream.ofNullable(centers)
					                     .withoutNulls()
					                     .map(AbstractCenterRecord::getCenterdb)
					                     .distinct()
					                     .collect(Collectors.joining(","));
			
			put("centerdb", value);
		}
		
		{
			final String value = Stream.ofNullable(centers)
					                     .withoutNulls()
					                     .map(AbstractCenterRecord::getCenterkey)
					                     .map(String::valueOf)
					                     .distinct()
					                     .collect(Collectors.joining(","));
			
			put("centerkey", value);
		}
	}
	
	public <C extends AbstractCenterRecord> ServerGetRequest(final String action, final List<C> centers, final String username){
		this(action, centers);
		
		put("username", username);
	}
	
	public <C extends AbstractCenterRecord> ServerGetRequest(final String action, final C center){
		this(action, Collections.singletonList(center));
	}
	
	public <C extends AbstractCenterRecord> ServerGetRequest(final String action, final C center, final String username){
		this(action, Collections.singletonList(center), username);
	}
	
	/**
	 * Returns true when each entry of this map has an equal String value under the same key in the
	 * other HashMap. Keys present only in the other map are not checked.
	 */
	@Override public boolean equals(final Object o) {
		if(o instanceof HashMap){
			final HashMap map = (HashMap) o;
			
			return entrySet().stream()
					       .allMatch(entry -> ((String) entry.getValue()).equals(map.get(entry.getKey())));
		}
		
		return false;
	}
}
