/*
 * Checks that ConditionalElementIterator wraps another iterator, yields only the elements its
 * predicate accepts, skips null entries, and passes remove through to the wrapped iterator.
 */
package cz.talberia.colmanapi.allocation.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;
import org.junit.jupiter.api.Test;

class ConditionalElementIteratorTest {

	@Test
	void passesOnlyMatchingElementsAndSkipsNulls() {
		SingleGraph graph = new SingleGraph("g");
		// The null sits among real nodes, and the predicate would throw on it, so the expected
		// output shows that nulls are skipped before the predicate is tested.
		List<Node> nodes = new ArrayList<Node>(Arrays.asList(graph.addNode("a1"), null, graph.addNode("b1"), graph.addNode("a2"), graph.addNode("b2")));
		ConditionalElementIterator<Node> iterator = new ConditionalElementIterator<Node>(n -> n.getId().startsWith("a"), nodes.iterator());
		List<String> passed = new ArrayList<String>();
		while (iterator.hasNext()) {
			passed.add(iterator.next().getId());
			// The removal must reach the backing list: five entries minus the two matched ones
			// leaves three.
			iterator.remove();
		}
		assertEquals(Arrays.asList("a1", "a2"), passed);
		assertEquals(3, nodes.size());
		// A predicate that rejects everything gives no elements, even over a non-empty list.
		assertFalse(new ConditionalElementIterator<Node>(n -> false, nodes.iterator()).hasNext());
	}
}
