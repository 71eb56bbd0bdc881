/*
 * Gathers, to any depth, the change items that the given ChangeItems cascade-remove, returned
 * either as entities or as their ids. Both public methods put the varargs into a HashSet, which
 * drops duplicates, and hand it to one recursive helper that fills a shared result set.
 */
package cz.talberia.colmanapi.modeling;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import cz.talberia.colman.model.modeling.ChangeItem;

import java.util.Set;

public class ChangeItemUtil {

	private ChangeItemUtil() {
	}

	/**
	 * Works depth-first and skips null items. A starting item is added only if another item
	 * cascades to it: for A cascading to B and B cascading to C, starting from A yields {B, C}.
	 */
	private static void collectCascadeRemoveItems0(final Iterable<? extends ChangeItem> changeItems, final Set<ChangeItem> ret) {
		for (final ChangeItem changeItem : changeItems) {
			if (changeItem != null) {
				collectCascadeRemoveItems0(changeItem.getCascadeRemoveItems(), ret);
				ret.addAll(changeItem.getCascadeRemoveItems());
			}
		}
	}

	public static <T extends ChangeItem> Set<ChangeItem> collectCascadeRemoveItems(final T... items) {
		final Set<ChangeItem> ret = Sets.newHashSet();
		collectCascadeRemoveItems0(Sets.newHashSet(items), ret);
		return ret;
	}

	public static <T extends ChangeItem> Set<Long> collectCascadeRemoveItemIds(final T... items) {
		final Set<ChangeItem> ret = Sets.newHashSet();
		collectCascadeRemoveItems0(Sets.newHashSet(items), ret);
		// Maps each collected item to its id, so two items with the same id collapse into one
		// entry.
		return Sets.newHashSet(Iterables.transform(ret, new Function<ChangeItem, Long>() {

			@Override
			public Long apply(final ChangeItem input) {
				return input.getId();
			}
		}));
	}
}
