/*
 * Holds three independent string values that are set and read through plain accessors. No setter
 * validates or normalises its input, so each value stays null until it is set and can be set back
 * to null or empty.
 */
package cz.talberia.colman.model.notifications;

/**
 * One line of a task notification: what happened to which item.
 */
public class TaskNotificationDetail {
	private String action;
	private String description;
	private String ownershipCertificateNumber;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOwnershipCertificateNumber() {
		return ownershipCertificateNumber;
	}

	public void setOwnershipCertificateNumber(String ownershipCertificateNumber) {
		this.ownershipCertificateNumber = ownershipCertificateNumber;
	}
}
