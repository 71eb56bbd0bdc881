/*
 * Checks that each classification method of DownloadNewVersionChanges appends one entry to its own
 * category list and one TaskNotificationDetail. The details come back in call order, with the
 * action "cscollateral/downloadLV_" plus the method name. The description is that of the real
 * estate asset item for the oldREAI cases and that of the real estate for the newRE cases. The
 * ownership certificate number is filled only in some third-certificate cases. Warnings are kept
 * without duplicates, and a rejected call adds nothing.
 */
package cz.talberia.colmanapi.propertycertificate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.collateralsandassets.realestate.PropertyCertificate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstate;
import cz.talberia.colman.model.collateralsandassets.realestate.RealEstateAssetItem;
import cz.talberia.colman.model.notifications.TaskNotificationDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DownloadNewVersionChangesTest {

	@Test
	void eachCategoryRecordsItsItemAndOneDetail() {
		PropertyCertificate thirdPC = new PropertyCertificate();
		thirdPC.setOwnershipCertificateNumber("LV 123");
		RealEstateAssetItem reai = new RealEstateAssetItem();
		reai.setDescription("flat 1");
		reai.setPropertyCertificate(thirdPC);
		RealEstate re = new RealEstate();
		re.setDescription("parcel 2");
		re.setPropertyCertificate(thirdPC);
		// The two certificates given to the constructor carry no number; the "LV 123" in the
		// details comes from thirdPC, which both the item and the real estate point to.
		DownloadNewVersionChanges changes = new DownloadNewVersionChanges(new PropertyCertificate(), new PropertyCertificate());

		changes.oldREAI_OnNewPC_NoOwnersChanged(reai, re);
		changes.oldREAI_OnNewPC_OwnersChanged_NoSamePladgers(reai);
		changes.oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners(reai, re);
		changes.oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners(reai, re);
		changes.oldREAI_OnThirdPC_OthetREAI(reai);
		changes.oldREAI_OnThirdPC_NoOtherREAI_SamePledgers(reai, re);
		changes.oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers(reai, re);
		changes.oldREAI_NotPartOfAnyPC(reai);
		changes.oldREAI_IrregularCase(reai);
		changes.newRE_OnThirdPC_NoFewOwners(reai, re);
		changes.newRE_OnThirdPC_FewOwners_SamePledgers(reai, re);
		changes.newRE_OnThirdPC_FewOwners_NoSamePledgers(reai, re);
		changes.newRE_IrregularCase(re);
		changes.newRE_NotPartOfAnyFU(re);

		// Entries hold the passed objects themselves, checked by identity through the oldREAI and
		// newRE fields.
		assertSame(reai, changes.getOldREAI_OnNewPC_NoOwnersChanged().get(0).oldREAI);
		assertSame(re, changes.getOldREAI_OnThirdPC_NoOtherREAI_SamePledgers().get(0).newRE);
		assertSame(reai, changes.getNewRE_OnThirdPC_NoFewOwners().get(0).oldREAI);
		for (List<?> category : Arrays.asList(changes.getOldREAI_OnNewPC_NoOwnersChanged(), changes.getOldREAI_OnNewPC_OwnersChanged_NoSamePladgers(),
				changes.getOldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners(), changes.getOldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners(),
				changes.getOldREAI_OnThirdPC_OthetREAI(), changes.getOldREAI_OnThirdPC_NoOtherREAI_SamePledgers(),
				changes.getOldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers(), changes.getOldREAI_NotPartOfAnyPC(), changes.getOldREAI_IrregularCase(),
				changes.getNewRE_OnThirdPC_NoFewOwners(), changes.getNewRE_OnThirdPC_FewOwners_SamePledgers(),
				changes.getNewRE_OnThirdPC_FewOwners_NoSamePledgers(), changes.getNewRE_IrregularCase(), changes.getNewRE_NotPartOfAnyFU())) {
			assertEquals(1, category.size());
		}

		List<String> rows = new ArrayList<String>();
		for (TaskNotificationDetail detail : changes.getTaskNotificationDetails()) {
			// Stripping the common action prefix leaves the method name, so each row reads
			// description|case|certificate number.
			rows.add(detail.getDescription() + "|" + detail.getAction().replace("cscollateral/downloadLV_", "") + "|" + detail.getOwnershipCertificateNumber());
		}
		// Of the oldREAI cases, only the two NoOtherREAI third-certificate ones carry "LV 123".
		// All three newRE_OnThirdPC cases carry it too, and every other case has null.
		assertEquals(Arrays.asList(
				"flat 1|oldREAI_OnNewPC_NoOwnersChanged|null",
				"flat 1|oldREAI_OnNewPC_OwnersChanged_NoSamePladgers|null",
				"flat 1|oldREAI_OnNewPC_OwnersChanged_SamePladgers_NoFewOwners|null",
				"flat 1|oldREAI_OnNewPC_OwnersChanged_SamePladgers_FewOwners|null",
				"flat 1|oldREAI_OnThirdPC_OthetREAI|null",
				"flat 1|oldREAI_OnThirdPC_NoOtherREAI_SamePledgers|LV 123",
				"flat 1|oldREAI_OnThirdPC_NoOtherREAI_NoSamePledgers|LV 123",
				"flat 1|oldREAI_NotPartOfAnyPC|null",
				"flat 1|oldREAI_IrregularCase|null",
				"parcel 2|newRE_OnThirdPC_NoFewOwners|LV 123",
				"parcel 2|newRE_OnThirdPC_FewOwners_SamePledgers|LV 123",
				"parcel 2|newRE_OnThirdPC_FewOwners_NoSamePledgers|LV 123",
				"parcel 2|newRE_IrregularCase|null",
				"parcel 2|newRE_NotPartOfAnyFU|null"), rows);

		// Adding the same warning code twice leaves one warning.
		changes.addWarning(DownloadNewVersionChanges.UNIV_warningNoREAI);
		changes.addWarning(DownloadNewVersionChanges.UNIV_warningNoREAI);
		assertEquals(1, changes.getWarnings().size());
		// A null real estate is rejected with IllegalArgumentException before anything is
		// recorded, so the category still holds the single earlier entry.
		assertThrows(IllegalArgumentException.class, () -> changes.oldREAI_OnNewPC_NoOwnersChanged(reai, null));
		assertTrue(changes.getOldREAI_OnNewPC_NoOwnersChanged().size() == 1);
	}
}
