/*
 * Holds one section of the allocation graph: a key, a display title and its nodes in insertion
 * order. resolveTitle may replace the title with a translation for the current user. Sections sort
 * by a fixed list of keys and are equal exactly when their keys are equal.
 */
package cz.talberia.colmanapi.graph.shared;

import com.google.common.collect.Maps;

import cz.talberia.colman.model.allocation.graph.GraphElement;
import cz.talberia.colmanapi.thread.MethodExecutionContextTreadLocal;

import hu.appello.webdp.api.univ.UniversalLanguageManager;
import hu.appello.webdp.api.user.UserManager;
import hu.appello.webdp.model.user.User;
import hu.appello.webdp.util.EJBHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Element in graph's section. Used for ordering the elements (nodes)
 */
public class AllocationGraphSection implements Comparable<AllocationGraphSection> {
	/** section title */	
	public String title;
	/** section key */
	public String sectionKey;
	/** section items (nodes) */	
	public final Map<String, AllocationGraphNode> nodes = Maps.newLinkedHashMap();
	
	
	/**
	 * Looked up once when the class loads and shared by all sections.
	 */
	private static final UniversalLanguageManager univManager = 
			EJBHelper.getInstance().getEjb(UniversalLanguageManager.class);
	
	public AllocationGraphSection(GraphElement sectionEnum) {

		this.sectionKey = sectionEnum.getSectionKey();
		this.title = sectionEnum.getTitle();
	}

	public void resolveTitle() {
		try {
			UserManager userManager = EJBHelper.getInstance().getEjb(UserManager.class);
			User user = userManager.findUserById(MethodExecutionContextTreadLocal.get().getUserId());
			String language = user.getLanguageCode();
			// The current title is the translation key; any failure here, such as a missing user,
			// leaves the title unchanged.
			this.title = univManager.getValue(title, language, new Object[0]);
		} catch(Exception e) {			
		}
		
	}

	@Override 
	public int compareTo(AllocationGraphSection o) {
		List<String> sectionKeys = Arrays.asList(
				GraphElement.INDIRECTLY_SECURED_LOANS.getSectionKey(),
				GraphElement.DIRECTLY_SECURED_LOANS.getSectionKey(),
				GraphElement.COLLATERAL.getSectionKey(),
				GraphElement.ASSET.getSectionKey());
		// Keys outside the list give -1, so they sort before all four listed keys and tie with
		// each other; e.g. COLLATERAL (2) against ASSET (3) gives -1.
		int thisIndex = sectionKeys.indexOf(sectionKey);
		int thatIndex = sectionKeys.indexOf(o.sectionKey);

		return thisIndex == thatIndex ? 0 : thisIndex < thatIndex ? -1 : 1;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only sectionKey counts, matching equals; a null key hashes to 31.
		result = prime * result + ((sectionKey == null) ? 0 : sectionKey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AllocationGraphSection other = (AllocationGraphSection) obj;
		if (sectionKey == null) {
			if (other.sectionKey != null)
				return false;
		} else if (!sectionKey.equals(other.sectionKey))
			return false;
		return true;
	}
}
