package cz.talberia.colmanapi.graph.shared;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base element in graph
 */
public class AllocationGraphElement {
	/** last javascript ID given, so each element gets its own */
	private static final AtomicLong lastJavascriptId = new AtomicLong();
	/** javascript ID - for comparing by reference */
	public Long javascriptId;
	public enum State {
		/** Newly added element in graph */
		NEW("new"),
	
		/** New item is added to graph */
		ADDED("added"),
	
		/** some relevant fields changed on the item */
		MODIFIED("modified"),
	
		/** item is marked as deleted */
		DELETED("deleted"),
		
		/** item is selected (only loan) */
		SELECTEDLOAN("selectedLoan"),
		
		/** Item is terminated */
		TERMINATED("terminated");
	
		/** Map used to get {@link State} instance from its key */
		private static final Map<String, State> map = Maps.newHashMap();
	
		static {
			// Built once at class load; keys must stay distinct, or a later constant overwrites an
			// earlier one in the lookup.
			for (State myEnum : values()) {
				map.put(myEnum.key, myEnum);
			}
		}
	
		/** Item state key */
		private String key;
	
		private State(String key) {
			this.key = key;
		}
	
		/**
		 * Get item state by key 
		 * @param key item state key
		 * @return item state 
		 */
		public static State byKey(String key) {
			// Returns null for an unknown or null key instead of throwing.
			return map.get(key);
		}
	}
	/** graph element state */
	public State state;
	/** element's ID */
	public String itemId;
	
	public AllocationGraphElement(String itemId) {
		this.itemId = itemId;
		// Taken from the clock in milliseconds, raised past the last value given, so elements
		// created within the same millisecond still get distinct values.
		this.javascriptId = lastJavascriptId.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
	}
	
}
