/*
 * Extends the audited entity keyed by Long with an evaluation type string and a finish date, both
 * read and written through plain accessors. The setter stores the caller's Date object itself, so
 * changing that object later also changes the stored date.
 */
package cz.talberia.colman.model.valuation;

import hu.appello.webdp.model.common.AuditedEntity;

import java.util.Date;

/**
 * Valuation of a collateral asset.
 */
public class Evaluation extends AuditedEntity<Long> {
	private static final long serialVersionUID = 1L;

	private String evaluationType;
	private Date evaluationFinishedDate;

	public String getEvaluationType() {
		return evaluationType;
	}

	public void setEvaluationType(String evaluationType) {
		this.evaluationType = evaluationType;
	}

	public Date getEvaluationFinishedDate() {
		return evaluationFinishedDate;
	}

	public void setEvaluationFinishedDate(Date evaluationFinishedDate) {
		this.evaluationFinishedDate = evaluationFinishedDate;
	}
}
