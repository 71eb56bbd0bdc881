package cz.talberia.colmanapi.monitor;

import cz.talberia.colman.model.monitor.InboundCallsFULog;
import cz.talberia.colman.model.monitor.InboundCallsLog;
import cz.talberia.colman.model.monitor.OutboundCallsLog;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * Monitoring of inbound and outbound calls
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface CallsLogManager {

    /**
     * Create new instance of InboundCallsLog.
     *
     * @param systemName Name of called webService or responder.
     * @param method     Name of called method.
     * @param businessEntityId     ID of business entity on which is the method working on. For example if there is collateral with ID 'A000123' then businessEntityId is 'A000123'
     * @return newly create InboundCallsLog
     */
    InboundCallsLog createInboundCallsLog(String systemName, String method, String businessEntityId);

    /**
     * Unlike the other factories, this one takes no system name, method or entity id. start and
     * finish are overloaded per log type, so the static type of the argument decides which
     * overload runs.
     */
    InboundCallsFULog createInboundCallsFULog();

    /**
     * Create new instance of OutboundCallsLog.
     *
     * @param systemName    Name of called system.
     * @param method        Name of getData method or web service operation.
     * @param businessEntityId     ID of business entity on which is the method working on. For example if there is collateral with ID 'A000123' then businessEntityId is 'A000123'
     * @return newly create OutboundCallsLog
     */
    OutboundCallsLog createOutboundCallsLog(String systemName, String method, String businessEntityId);

    /**
     * Start monitoring of inbound calls.
     *
     * @param inboundCallsLog Entity that holds all monitored data
     * @param context         Context of locale / user
     */
    void start(InboundCallsLog inboundCallsLog, MethodExecutionContext context);
    
    /**
     * Start monitoring of inbound calls.
     *
     * @param inboundCallsFULog Entity that holds all monitored data
     * @param context           Context of locale / user
     */
    void start(InboundCallsFULog inboundCallsFULog, MethodExecutionContext context);

    /**
     * Start monitoring of outbound calls.
     *
     * @param outboundCallsLog Entity that holds all monitored data
     * @param context          Context of locale / user
     */
    void start(OutboundCallsLog outboundCallsLog, MethodExecutionContext context);

    /**
     * Finish monitoring of inbound calls.
     *
     * @param inboundCallsLog Entity that holds all monitored data
     * @param context         Context of locale / user
     */
    void finish(InboundCallsLog inboundCallsLog, MethodExecutionContext context);
    
    /**
     * Finish monitoring of inbound calls.
     *
     * @param inboundCallsFULog Entity that holds all monitored data
     * @param context           Context of locale / user
     */
    void finish(InboundCallsFULog inboundCallsFULog, MethodExecutionContext context);

    /**
     * Finish monitoring of outbound calls.
     *
     * @param outboundCallsLog Entity that holds all monitored data
     * @param context          Context of locale / user
     */
    void finish(OutboundCallsLog outboundCallsLog, MethodExecutionContext context);
}
