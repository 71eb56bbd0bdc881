/*
 * Tests of ValuationManager's static comparators and its type and state predicates over Evaluation
 * objects. A helper builds each evaluation from an id, an optional finish date, a creation time, a
 * type and a state.
 */
package cz.talberia.colmanapi.valuation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.talberia.colman.model.valuation.Evaluation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValuationManagerRulesTest {

	/**
	 * The finish date is a boxed Long so that null can mean no finish date. Both times are epoch
	 * milliseconds.
	 */
	private static Evaluation evaluation(long id, Long finished, long created, String type, String state) {
		Evaluation evaluation = new Evaluation();
		evaluation.setId(id);
		evaluation.setEvaluationFinishedDate(finished == null ? null : new Date(finished));
		evaluation.setCreateTime(new Date(created));
		evaluation.setEvaluationType(type);
		evaluation.setState(state);
		return evaluation;
	}

	@Test
	void ordersNewestFirstWithUndatedLast() {
		// The five evaluations exercise each tie-breaker in turn: finish date, then creation time,
		// then id.
		Evaluation undated = evaluation(1, null, 900, "A", "Active");
		Evaluation older = evaluation(2, 100L, 100, "A", "Active");
		Evaluation newer = evaluation(3, 200L, 100, "A", "Active");
		Evaluation sameDayLaterCreated = evaluation(4, 200L, 300, "A", "Active");
		Evaluation sameDatesHigherId = evaluation(5, 200L, 300, "A", "Active");
		List<Evaluation> evaluations = new ArrayList<Evaluation>(Arrays.asList(undated, older, newer, sameDayLaterCreated, sameDatesHigherId));
		evaluations.sort(ValuationManager.WBS_542_ORDERING);
		// Evaluations sort by newest finish date first. Ties at 200 go to the later creation time
		// (300 before 100), and ties on both go to the higher id (5 before 4). The undated one is
		// last even though its creation time, 900, is the latest.
		assertEquals(Arrays.asList(sameDatesHigherId, sameDayLaterCreated, newer, older, undated), evaluations);
		evaluations.sort(ValuationManager.WBS_542_REVERSE_ORDERING);
		// The reverse ordering gives exactly the opposite sequence, so the undated evaluation
		// comes first.
		assertEquals(Arrays.asList(undated, older, newer, sameDayLaterCreated, sameDatesHigherId), evaluations);
	}

	@Test
	void predicatesSelectByTypeAndActiveState() {
		// A lowercase "h" is expected to count as type H in the predicates below.
		Evaluation activeH = evaluation(1, null, 0, "h", "Active");
		Evaluation closedH = evaluation(2, null, 0, "H", "Closed");
		Evaluation activeW1 = evaluation(3, null, 0, "W1", "Active");
		Evaluation activeT8 = evaluation(4, null, 0, "T8", "Active");
		Evaluation activeUntyped = evaluation(5, null, 0, null, "Active");
		assertTrue(ValuationManager.ACTIVE_NON_H_EVALUATION_PREDICATE.apply(activeW1));
		// An evaluation with no type passes the non-H filter.
		assertTrue(ValuationManager.ACTIVE_NON_H_EVALUATION_PREDICATE.apply(activeUntyped));
		assertFalse(ValuationManager.ACTIVE_NON_H_EVALUATION_PREDICATE.apply(activeH));
		assertFalse(ValuationManager.ACTIVE_NON_W1_EVALUATION_PREDICATE.apply(activeW1));
		assertFalse(ValuationManager.ACTIVE_NON_H_NON_W1_EVALUATION_PREDICATE.apply(activeW1));
		assertTrue(ValuationManager.ACTIVE_NON_H_NON_W1_EVALUATION_PREDICATE.apply(activeT8));
		// ACTIVE_H_EVALUATION accepts a Closed H evaluation. ACTIVE_H_ONLY_EVALUATION_PREDICATE
		// also requires the Active state, so it rejects the same evaluation.
		assertTrue(ValuationManager.ACTIVE_H_EVALUATION.apply(closedH));
		assertFalse(ValuationManager.ACTIVE_NON_H_NON_T8_EVALUATION_PREDICATE.apply(activeT8));
		assertTrue(ValuationManager.ACTIVE_T8_EVALUATION_PREDICATE.apply(activeT8));
		assertTrue(ValuationManager.ACTIVE_H_ONLY_EVALUATION_PREDICATE.apply(activeH));
		assertFalse(ValuationManager.ACTIVE_H_ONLY_EVALUATION_PREDICATE.apply(closedH));
	}
}
