/*
 * Records the result of comparing an old property certificate with a newly downloaded one. The
 * caller decides the category of each item and calls the method of that name. Each such method
 * does two things. It appends the item to that category's list, either as a Change pair (an asset
 * item plus a real estate) or as the bare item. It also appends a TaskNotificationDetail whose
 * action is the matching message key, and which may carry the ownership certificate number of a
 * third certificate. Afterwards callers read the per-category lists through the getters and read
 * the details list, in call order, to build a notification. Warnings are kept apart in a set of
 * strings.
 */
package cz.talberia.colmanapi.propertycertificate;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.notifications.TaskNotificationDetail;

import java.util.List;
import java.util.Set;

/**
 * This class holds data about changes / between old and new propertyCertificate
 * 
 * oldREAI_OnNewPC_NoOwnersChanged - old REAI is on new PC in RE, but owner(s) have not change - NORMAL
 * oldREAI_OnNewPC_OwnersChanged_NoSamePladgers - old REAI is on new PC in RE, owner(s) have change - NORMAL
 * oldREAI_OnThirdPC_OthetREAI - old REAI is on third PC, but in another RE - IRREGULAR CASE
 * oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers - old REAI is on third PC, but all REAIs are on other FU, or no REAI (old REAI can not exist) - IRREGULAR CASE
 * oldREAI_NotPartOfAnyPC - old REAI is not part of any PC (unregulated case) - IRREGULAR CASE
 * 
 * newRE_OnThirdPC_NoFewOwners - new RE on third PC - all owners on this PC has no other FU - NORMAL
 * newRE_OnThirdPC_FewOwners_SamePledgers - new RE on third PC - all owners on this PC has not even other FU, but all new RE owners has the same pledgers
 * newRE_OnThirdPC_FewOwners_NoSamePledgers
 * newRE_NotPartOfAnyFU - new RE is not apart of any FU (RE may not be connected to any FU) - IRREGULAR CASE 
 * newRE_IrregularCase - other irregular cases
 * 
 * warnings - collected warnings
 */
public class DownloadNewVersionChanges {
	/**
	 * Pairs an asset item with a real estate. The meaning depends on the category. For the oldREAI
	 * categories, newRE is the real estate the old item maps to, possibly on a third certificate.
	 * For the newRE_OnThirdPC categories, oldREAI holds the asset item found on the third
	 * certificate.
	 */
	public static class Change {
		public final RealEstateAssetItem oldREAI;
		public final RealEstate newRE;
		public Change(RealEstateAssetItem oldREAI, RealEstate newRE) {
			// Both ends are required, so every Change in any list has a non-null item and real
			// estate.
			if (oldREAI == null || newRE == null) {
				throw new IllegalArgumentException();
			}
			this.oldREAI = oldREAI;
			this.newRE = newRE;
		}
	}
	
	/**
	 * Message keys that share the prefix "cscollateral/downloadLV_". Each one is written as the
	 * action of the detail added by the category method with the same suffix, for example
	 * oldREAI_NotPartOfAnyPC writes UNIV_oldREAI_NotPartOfAnyPC.
	 */
	public static String UNIV_oldREAI_OnNewPC_NoOwnersChanged = "cscollateral/downloadLV_oldREAI_OnNewPC_NoOwnersChanged";
	public static String UNIV_oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners = "cscollateral/downloadLV_oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners";
	public static String UNIV_oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners = "cscollateral/downloadLV_oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners";
	public static String UNIV_oldREAI_OnNewPC_OwnersChanged_NoSamePladgers = "cscollateral/downloadLV_oldREAI_OnNewPC_OwnersChanged_NoSamePladgers";
	public static String UNIV_oldREAI_OnThirdPC_OthetREAI = "cscollateral/downloadLV_oldREAI_OnThirdPC_OthetREAI";
	public static String UNIV_oldREAI_OnThirdPC_NoOtherREAI_SamePledgers = "cscollateral/downloadLV_oldREAI_OnThirdPC_NoOtherREAI_SamePledgers";
	public static String UNIV_oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers = "cscollateral/downloadLV_oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers";
	public static String UNIV_oldREAI_NotPartOfAnyPC = "cscollateral/downloadLV_oldREAI_NotPartOfAnyPC";
	public static String UNIV_oldREAI_IrregularCase = "cscollateral/downloadLV_oldREAI_IrregularCase";
	
	public static String UNIV_newRE_OnThirdPC_NoFewOwners = "cscollateral/downloadLV_newRE_OnThirdPC_NoFewOwners";
	public static String UNIV_newRE_OnThirdPC_FewOwners_SamePledgers = "cscollateral/downloadLV_newRE_OnThirdPC_FewOwners_SamePledgers";
	public static String UNIV_newRE_OnThirdPC_FewOwners_NoSamePledgers = "cscollateral/downloadLV_newRE_OnThirdPC_FewOwners_NoSamePledgers";
	public static String UNIV_newRE_NotPartOfAnyFU = "cscollateral/downloadLV_newRE_NotPartOfAnyFU";
	public static String UNIV_newRE_IrregularCase = "cscollateral/downloadLV_newRE_IrregularCase";
	
	/**
	 * Warning keys; addWarning accepts any string, and because warnings is a set each distinct
	 * text is kept only once.
	 */
	public static String UNIV_warningNoREAI = "cscollateral/downloadLV_warningNoREAI";
	public static String UNIV_warningNoPledger = "cscollateral/downloadLV_warningNoPledger";
	public static String UNIV_warningUnidentifiedPledger = "cscollateral/downloadLV_warningUnidentifiedPledger";
	
	/**
	 * Categories in which the old item has a known target real estate store a Change; categories
	 * without a target store only the item or only the real estate.
	 */
	private final List<Change> oldREAI_OnNewPC_NoOwnersChanged = Lists.newArrayList();
	
	private final List<Change> oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners = Lists.newArrayList();
	private final List<Change> oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners = Lists.newArrayList();
	private final List<RealEstateAssetItem> oldREAI_OnNewPC_OwnersChanged_NoSamePladgers = Lists.newArrayList();
	
	private final List<RealEstateAssetItem> oldREAI_OnThirdPC_OthetREAI = Lists.newArrayList();
	private final List<Change> oldREAI_OnThirdPC_NoOtherREAI_SamePledgers = Lists.newArrayList();
	private final List<RealEstateAssetItem> oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers = Lists.newArrayList();
	private final List<RealEstateAssetItem> oldREAI_NotPartOfAnyPC = Lists.newArrayList();
	private final List<RealEstateAssetItem> oldREAI_IrregularCase = Lists.newArrayList();
	
	private final List<Change> newRE_OnThirdPC_NoFewOwners = Lists.newArrayList();
	private final List<Change> newRE_OnThirdPC_FewOwners_SamePledgers = Lists.newArrayList();
	private final List<RealEstate> newRE_OnThirdPC_FewOwners_NoSamePledgers = Lists.newArrayList();
	private final List<RealEstate> newRE_NotPartOfAnyFU = Lists.newArrayList();
	private final List<RealEstate> newRE_IrregularCase = Lists.newArrayList();
	
	/**
	 * A hash set, so the iteration order of warnings is not the order they were added and
	 * duplicates collapse.
	 */
	private final Set<String> warnings = Sets.newHashSet();
	
	/**
	 * Gets exactly one entry per category call, in call order, independent of which list the item
	 * went into.
	 */
	private final List<TaskNotificationDetail> taskNotificationDetails = Lists.newArrayList();
	
	/**
	 * Stored as given without a null check; no other method in this class reads these two fields.
	 */
	private final PropertyCertificate oldPC;
	private final PropertyCertificate newPC;
	
	public DownloadNewVersionChanges(PropertyCertificate oldPC, PropertyCertificate newPC) {
		this.oldPC = oldPC;
		this.newPC = newPC;
	}
	
	public PropertyCertificate getOldPC() {
		return oldPC;
	}
	
	public PropertyCertificate getNewPC() {
		return newPC;
	}
	
	/**
	 * Returns the live list, so details added later by category calls are visible through an
	 * earlier obtained reference.
	 */
	public List<TaskNotificationDetail> getTaskNotificationDetails() {
		return taskNotificationDetails;
	}
	
	/**
	 * Single place that builds a detail; every overload below delegates here, passing null as the
	 * certificate number when the category has no third certificate.
	 */
	private void addDetail(String description, String action, String certNr) {
		TaskNotificationDetail detail = new TaskNotificationDetail();
		detail.setAction(action);
		detail.setDescription(description);
		detail.setOwnershipCertificateNumber(certNr);
		taskNotificationDetails.add(detail);
	}
	
	/**
	 * The description comes from the item's getDescription, so the notification text shows the
	 * item, while the category is conveyed only by the action key.
	 */
	private void addDetail(RealEstateAssetItem reai, String action) {
		addDetail(reai.getDescription(), action, null);
	}
	
	private void addDetail(RealEstate re, String action) {
		addDetail(re.getDescription(), action, null);
	}
	
	private void addDetail(RealEstateAssetItem reai, String action, String certNr) {
		addDetail(reai.getDescription(), action, certNr);
	}
	
	private void addDetail(RealEstate re, String action, String certNr) {
		addDetail(re.getDescription(), action, certNr);
	}
	
	/**
	 * Returns the live set, not a copy.
	 */
	public Set<String> getWarnings() {
		return warnings;
	}
	
	public void addWarning(String warning) {
		warnings.add(warning);
	}
	
	/**
	 * The Change is built first, so a null argument throws IllegalArgumentException before
	 * anything is added to the list or to the details.
	 */
	public void oldREAI_OnNewPC_NoOwnersChanged(RealEstateAssetItem oldREAI, RealEstate newRE) {
		oldREAI_OnNewPC_NoOwnersChanged.add(new Change(oldREAI, newRE));
		addDetail(oldREAI, UNIV_oldREAI_OnNewPC_NoOwnersChanged);
	}
	
	/**
	 * No target real estate exists for this category, so only the old item is stored.
	 */
	public void oldREAI_OnNewPC_OwnersChanged_NoSamePladgers(RealEstateAssetItem oldREAI) {
		oldREAI_OnNewPC_OwnersChanged_NoSamePladgers.add(oldREAI);
		addDetail(oldREAI, UNIV_oldREAI_OnNewPC_OwnersChanged_NoSamePladgers);
	}
	
	public void oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners(RealEstateAssetItem oldREAI, RealEstate newRE) {
		oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners.add(new Change(oldREAI, newRE));
		addDetail(oldREAI, UNIV_oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners);
	}
	
	public void oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners(RealEstateAssetItem oldREAI, RealEstate newRE) {
		oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners.add(new Change(oldREAI, newRE));
		addDetail(oldREAI, UNIV_oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners);
	}
	
	public void oldREAI_OnThirdPC_OthetREAI(RealEstateAssetItem reai) {
		oldREAI_OnThirdPC_OthetREAI.add(reai);
		addDetail(reai, UNIV_oldREAI_OnThirdPC_OthetREAI);
	}
	
	/**
	 * The certificate number in the detail is read from the third real estate's property
	 * certificate, so thirdRE must already be attached to one. For example, a third certificate
	 * numbered 123 yields a detail whose ownership certificate number is 123.
	 */
	public void oldREAI_OnThirdPC_NoOtherREAI_SamePledgers(RealEstateAssetItem oldREAI, RealEstate thirdRE) {
		oldREAI_OnThirdPC_NoOtherREAI_SamePledgers.add(new Change(oldREAI, thirdRE));
		addDetail(oldREAI, UNIV_oldREAI_OnThirdPC_NoOtherREAI_SamePledgers, thirdRE.getPropertyCertificate().getOwnershipCertificateNumber());
	}
	
	/**
	 * Only the old item goes into the list, yet the detail still names the third certificate
	 * through thirdRE.
	 */
	public void oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers(RealEstateAssetItem oldREAI, RealEstate thirdRE) {
		oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers.add(oldREAI);
		addDetail(oldREAI, UNIV_oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers, thirdRE.getPropertyCertificate().getOwnershipCertificateNumber());
	}
	
	public void oldREAI_NotPartOfAnyPC(RealEstateAssetItem oldREAI) {
		oldREAI_NotPartOfAnyPC.add(oldREAI);
		addDetail(oldREAI, UNIV_oldREAI_NotPartOfAnyPC);
	}
	
	/**
	 * Used for old items that fit none of the other oldREAI categories; the detail has no
	 * certificate number.
	 */
	public void oldREAI_IrregularCase(RealEstateAssetItem oldREAI) {
		oldREAI_IrregularCase.add(oldREAI);
		addDetail(oldREAI, UNIV_oldREAI_IrregularCase);
	}
	
	/**
	 * The detail describes the new real estate but takes the certificate number from the third
	 * asset item's property certificate.
	 */
	public void newRE_OnThirdPC_NoFewOwners(RealEstateAssetItem thirdREAI, RealEstate newRE) {
		newRE_OnThirdPC_NoFewOwners.add(new Change(thirdREAI, newRE));
		addDetail(newRE, UNIV_newRE_OnThirdPC_NoFewOwners, thirdREAI.getPropertyCertificate().getOwnershipCertificateNumber());
	}
	
	public void newRE_OnThirdPC_FewOwners_SamePledgers(RealEstateAssetItem thirdREAI, RealEstate newRE) {
		newRE_OnThirdPC_FewOwners_SamePledgers.add(new Change(thirdREAI, newRE));
		addDetail(newRE, UNIV_newRE_OnThirdPC_FewOwners_SamePledgers, thirdREAI.getPropertyCertificate().getOwnershipCertificateNumber());
	}
	
	/**
	 * Stores only the new real estate; thirdREAI is used just for the certificate number in the
	 * detail.
	 */
	public void newRE_OnThirdPC_FewOwners_NoSamePledgers(RealEstateAssetItem thirdREAI, RealEstate newRE) {
		newRE_OnThirdPC_FewOwners_NoSamePledgers.add(newRE);
		addDetail(newRE, UNIV_newRE_OnThirdPC_FewOwners_NoSamePledgers, thirdREAI.getPropertyCertificate().getOwnershipCertificateNumber());
	}
	
	/**
	 * Fallback for new real estate fitting no other category; no certificate number is recorded.
	 */
	public void newRE_IrregularCase(RealEstate newRE) {
		newRE_IrregularCase.add(newRE);
		addDetail(newRE, UNIV_newRE_IrregularCase);
	}
	
	public void newRE_NotPartOfAnyFU(RealEstate newRE) {
		newRE_NotPartOfAnyFU.add(newRE);
		addDetail(newRE, UNIV_newRE_NotPartOfAnyFU);
	}

	/**
	 * Each getter returns the live list, so a caller that modifies it changes this object's state
	 * but not the details already recorded.
	 */
	public List<Change> getOldREAI_OnNewPC_NoOwnersChanged() {
		return oldREAI_OnNewPC_NoOwnersChanged;
	}
	public List<Change> getOldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners() {
		return oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners;
	}
	public List<Change> getOldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners() {
		return oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners;
	}
	public List<RealEstateAssetItem> getOldREAI_OnNewPC_OwnersChanged_NoSamePladgers() {
		return oldREAI_OnNewPC_OwnersChanged_NoSamePladgers;
	}
	public List<RealEstateAssetItem> getOldREAI_OnThirdPC_OthetREAI() {
		return oldREAI_OnThirdPC_OthetREAI;
	}
	public List<Change> getOldREAI_OnThirdPC_NoOtherREAI_SamePledgers() {
		return oldREAI_OnThirdPC_NoOtherREAI_SamePledgers;
	}
	public List<RealEstateAssetItem> getOldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers() {
		return oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers;
	}
	public List<RealEstateAssetItem> getOldREAI_NotPartOfAnyPC() {
		return oldREAI_NotPartOfAnyPC;
	}
	public List<RealEstateAssetItem> getOldREAI_IrregularCase() {
		return oldREAI_IrregularCase;
	}
	public List<Change> getNewRE_OnThirdPC_NoFewOwners() {
		return newRE_OnThirdPC_NoFewOwners;
	}
	public List<Change> getNewRE_OnThirdPC_FewOwners_SamePledgers() {
		return newRE_OnThirdPC_FewOwners_SamePledgers;
	}
	public List<RealEstate> getNewRE_OnThirdPC_FewOwners_NoSamePledgers() {
		return newRE_OnThirdPC_FewOwners_NoSamePledgers;
	}
	public List<RealEstate> getNewRE_NotPartOfAnyFU() {
		return newRE_NotPartOfAnyFU;
	}
	public List<RealEstate> getNewRE_IrregularCase() {
		return newRE_IrregularCase;
	}	
	
}
