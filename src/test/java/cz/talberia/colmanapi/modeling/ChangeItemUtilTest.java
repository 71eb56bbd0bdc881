/*
 * Checks that ChangeItemUtil follows cascade-remove links transitively from the given items and
 * returns the items reached, or their ids, without the starting items themselves.
 */
package cz.talberia.colmanapi.modeling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.modeling.AssetChangeItem;
import cz.talberia.colman.model.modeling.ChangeItem;
import cz.talberia.colman.model.modeling.LoanChangeItem;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class ChangeItemUtilTest {

	private static ChangeItem item(ChangeItem item, long id, ChangeItem... cascade) {
		item.setId(id);
		item.setCascadeRemoveItems(new HashSet<ChangeItem>(Arrays.asList(cascade)));
		return item;
	}

	@Test
	void collectsTheWholeCascadeButNotTheStartingItems() {
		// leaf is reached from both starting items, through middle from the first and directly
		// from the second, yet it appears only once.
		ChangeItem leaf = item(new AssetChangeItem(), 4);
		ChangeItem middle = item(new ChangeItem(), 3, leaf);
		ChangeItem first = item(new LoanChangeItem(), 1, middle);
		ChangeItem second = item(new LoanChangeItem(), 2, leaf);
		// A null among the arguments is accepted and contributes nothing.
		assertEquals(new HashSet<ChangeItem>(Arrays.asList(middle, leaf)), ChangeItemUtil.collectCascadeRemoveItems(first, second, null));
		assertEquals(new HashSet<Long>(Arrays.asList(3L, 4L)), ChangeItemUtil.collectCascadeRemoveItemIds(first, second));
		// With no arguments, the result is an empty set, not null.
		assertTrue(ChangeItemUtil.collectCascadeRemoveItems().isEmpty());
	}
}
