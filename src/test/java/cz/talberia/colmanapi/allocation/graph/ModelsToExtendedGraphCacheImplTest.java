/*
 * Checks that ModelsToExtendedGraphCacheImpl stores graphs under sets of modeling entities but
 * answers a lookup by any single member of a stored set.
 */
package cz.talberia.colmanapi.allocation.graph;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cz.talberia.colman.model.modeling.ModelingEntity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class ModelsToExtendedGraphCacheImplTest {

	@Test
	void findsTheGraphOfAnySetHoldingTheModel() {
		// Registers the mocked service beans before the graphs below are built.
		new GraphFixture();
		ModelingEntity first = new ModelingEntity();
		ModelingEntity second = new ModelingEntity();
		AllocationGraph graph = new AllocationGraph("g");
		AllocationGraph replacement = new AllocationGraph("r");
		ModelsToExtendedGraphCacheImpl cache = new ModelsToExtendedGraphCacheImpl();
		assertNull(cache.get(first));
		cache.put(new HashSet<ModelingEntity>(Arrays.asList(first, second)), graph);
		assertSame(graph, cache.get(second));
		// The same members in another order: the later put wins, so a lookup now returns the
		// replacement.
		cache.put(new HashSet<ModelingEntity>(Arrays.asList(second, first)), replacement);
		assertSame(replacement, cache.get(first));
		assertNull(cache.get(new ModelingEntity()));
	}
}
