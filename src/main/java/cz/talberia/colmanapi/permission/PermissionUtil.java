package cz.talberia.colmanapi.permission;

import com.google.common.collect.Lists;

import hu.appello.webdp.api.systemproperty.SystemPropertyManager;
import hu.appello.webdp.api.systemproperty.SystemPropertyNotFoundException;
import hu.appello.webdp.util.EJBHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {
	
	/**
	 * Null lists count as empty, and "*" in a list matches every field name. With only a
	 * whitelist, a field is shown if it is listed. With only a blacklist, a field is hidden if it
	 * is listed. With both lists, a field must pass the whitelist and must not be in the
	 * blacklist. For example, whitelist ["*"] and blacklist ["a"] hide "a" and show "b".
	 */
	public static boolean isVisible(String fieldName, List<String> whiteList, List<String> blackList){
		if (blackList == null) { blackList = Lists.newArrayList(); };
		if (whiteList == null) { whiteList = Lists.newArrayList(); };
		if(whiteList.size() > 0 && blackList.size() == 0){
			//Pokud je whitelist plne definovany (alespon neco tam je) a blacklist je prazdny, pak je field viditelny pouze pokud je ve whitelistu
			if (whiteList.contains("*") || whiteList.contains(fieldName)){
				return true;
			}else{
				return false;
			}
		}else if(whiteList.size() == 0 && blackList.size() > 0){
			//Pokud je whitelist prazdny (nic tam neni) a blacklist plne definovany (alespon neco tam je), pak je dany field viditelny pouze pokud neni v blacklistu
			if (blackList.contains("*") || blackList.contains(fieldName)){
				return false;
			}else{
				return true;
			}
		}else if (whiteList.size() > 0 && blackList.size() > 0){
			//Pokud jsou definovany oba seznamy, je field viditelny pouze pokud je ve whitelistu a neni v blacklistu.
			if (!whiteList.contains("*") && !whiteList.contains(fieldName)){
				// Pokud obsahuje whitelist nejaky definovany prvek, a field se v nem nenachazi, pak je neviditelny
				return false;
			}
			if (blackList.contains("*") || blackList.contains(fieldName)){
				// Pokud je field v blackListu, pak je neviditelny
				return false;
			}else{
				return true;
			}
		}
		// Reached only when both lists are empty, so in that case every field is hidden.
		return false;
	}
	
	/**
	 * 
	 * Vyhodi permission fieldy z nastaveni.
	 * 
	 * ex: PermissionUtil.getPermissionFieldList(true, businessEntityId);
	 * 
	 * @param white
	 *            true - whitelist, false - blacklist
	 * @return
	 */
	public static List<String> getPermissionFieldList(Boolean white, String businessEntityId) {
		String permissionFieldsString = null;
		// The key is businessEntityId followed by "/permissionFields" for the whitelist or
		// "/permissionFieldsBlackList" for the blacklist. A missing property leaves the list
		// empty.
		try {
			permissionFieldsString = EJBHelper.getInstance().getEjb(SystemPropertyManager.class)//
					.getSystemProperty(businessEntityId + "/permissionFields" + (white ? "" : "BlackList"))//
					.getValue();
		} catch (SystemPropertyNotFoundException e) {
			//Neni co resit.
		}
		List<String> permissionFieldsList = new ArrayList<String>();
		if (permissionFieldsString != null) {
			// Entries are split on bare commas and are not trimmed.
			permissionFieldsList = Arrays.asList(permissionFieldsString.split(","));
		}
		// Any list containing "*" is reduced to exactly ["*"].
		if (permissionFieldsList.contains("*")) {
			permissionFieldsList = Lists.newArrayList();
			permissionFieldsList.add("*");
		}
		return permissionFieldsList;
	}
	
}
