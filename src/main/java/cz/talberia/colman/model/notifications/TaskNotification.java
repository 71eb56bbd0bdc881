/*
 * Declares a class whose only member is the NotificationTypes enum, which has no constants.
 */
package cz.talberia.colman.model.notifications;

public class TaskNotification {

	public enum NotificationTypes {
	}
}
