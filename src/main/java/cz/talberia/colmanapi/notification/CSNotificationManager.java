package cz.talberia.colmanapi.notification;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.documents.Document;
import cz.talberia.colman.model.notifications.CmtTaskNotification;
import cz.talberia.colman.model.notifications.TaskNotification;
import cz.talberia.colman.model.notifications.TaskNotificationDetail;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * CS notification manager interface.
 *
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CSNotificationManager {

    /**
     * The details of one notification are returned as a set, so no order is implied.
     */
    Set<TaskNotificationDetail> getTaskNotificationDetails(TaskNotification taskNotification);

	/**
	 * Generates notifications for given property of alert level.
	 *
	 * @param collateralProperty property from collateral enum that has changed behavior
	 * @param collateral         collateral for notification to be created
	 * @param context            MethodExecutionContext
	 * @return List of created notifications
	 */
    List<TaskNotification> fireNotification(String collateralProperty, BusinessEntityHolder<?> collateral, MethodExecutionContext context);

    /**
     * Same as the three-argument form plus a parameter map. The holder is typed
     * BusinessEntityHolder<?>, so any holder compiles, not just a collateral holder.
     */
    List<TaskNotification> fireNotification(String collateralProperty, BusinessEntityHolder<?> collateral, Map<String, Object> parameterMap, MethodExecutionContext context);

    /**
     * Also takes a list of documents. The property, holder, parameter map and context play the
     * same roles as in the other overloads.
     */
    List<TaskNotification> fireNotification(String collateralProperty, BusinessEntityHolder<?> collateral, List<Document> documents, Map<String, Object> parameterMap, MethodExecutionContext context);

	/**
	 * Returns Clientinfo notifications that responded in given interval
	 *
	 * @param from Date from
	 * @param to Date to
	 * @return Clientinfo notifications that responded in given interval
	 */
	List<CmtTaskNotification> findAllByLastTime(Date from, Date to);

    /**
     * @return notification language
     */
    public String getNotificationLanguage();

	/**
	 * revoke notification document context
	 *
	 * @param collateralEvaluationReference id of original result - reference in getResult for server result, result from query otherwise
     * @param eWfaresult is evaluated during revoke.
     * @param collateral has same role as in notification generation
	 * @param context has same role as in notification generation
	 */
	void revokeNotification(String collateralEvaluationReference, String eWfaresult, BusinessEntityHolder<?> collateral, MethodExecutionContext context);

	/**
	 * Used to check if revoke mode is enabled.
	 * @param collateral The collateral which is processed to see if the flag is set to false or true.
	 * @return The value of the flag.
	 *         If true, the notifications are revoked, if false, notification are not revoked.
	 */
	boolean getStartExternalWorkflowFlag(Collateral collateral);

	/**
	 * Is notification with given name sent to given Owner-asset relation?
	 * @param ownerAssetRelation the collateral asset relation
	 * @param notificationCode see propertyName in CollateralAsset
	 * @param resultOfInspection one of {@link cz.talberia.colman.model.notifications.TaskNotification.NotificationTypes}
	 */
	boolean wasNotificationSent(CollateralAsset ownerAssetRelation, String notificationCode, TaskNotification.NotificationTypes resultOfInspection);

	/**
	 * Get list of notifications that were sent to given collateral
	 * @param collateral the collateral
	 * @param notificationCode see propertyName in ownerCollateralAsset
	 * @param resultOfInspection one of {@link cz.talberia.colman.model.notifications.TaskNotification.NotificationTypes}
	 * @return notifications sent to the collateral
	 */
	Set<TaskNotification> wasNotificationSent(Collateral collateral, String notificationCode, TaskNotification.NotificationTypes resultOfInspection);
}
