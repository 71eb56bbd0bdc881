/*
 * Declares a class in the notifications model package with no members.
 */
package cz.talberia.colman.model.notifications;

public class CmtTaskNotification {
}
