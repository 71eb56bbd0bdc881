/*
 * Static helpers for persistent entities: turn a Hibernate proxy into its real object, fill the
 * audit fields of a newly created AuditedEntity from the clock and the logging MDC, and build an
 * XML-escaped link to an entity's display page.
 */
package cz.talberia.colmanapi.util;

import cz.talberia.colman.model.collateralsandassets.Collateral;
import cz.talberia.colman.model.collateralsandassets.CollateralAsset;
import cz.talberia.colman.model.insurance.Insurance;

import hu.appello.webdp.model.annotation.ModuleUtils;
import hu.appello.webdp.model.common.AuditedEntity;
import hu.appello.webdp.model.common.BusinessEntityHolder;
import hu.appello.webdp.util.ApplicationProperties;

import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;
import org.hibernate.proxy.HibernateProxy;
import org.slf4j.MDC;

/**
 * Utility pro operace nad Entitama
 *
 *
 */
public class EntityUtil {

    public static <T> T unproxy(T entity) {
        if (entity == null) {
            return null;
        } else if (entity instanceof HibernateProxy) {
            // getImplementation initializes the proxy if needed and returns the underlying entity
            // instance.
            entity = (T) ((HibernateProxy) entity).getHibernateLazyInitializer().getImplementation();
        }

        return entity;
    }

    public static void setBaseFields(AuditedEntity entity) {
        entity.setState("CREATED");
        entity.setBusinessEntityDescriptorId(ModuleUtils.getModulAndEntityUrlForEntity(entity.getClass()));
        // One Date is reused so create and last times are identical at creation.
        Date createTime = new Date();
        entity.setCreateTime(createTime);
        entity.setLastTime(createTime);
        entity.setLastTransition("create");

        // User name comes from the thread's SLF4J MDC, so both users are null when no userName was
        // put there.
        entity.setCreateUser(MDC.get("userName"));
        entity.setLastUser(MDC.get("userName"));
    }

    public static String getLink(BusinessEntityHolder<?> entity) {

        final StringBuffer link = new StringBuffer(ApplicationProperties.getProperty("applicationURL"));

        // Insurance links by its persistent id, Collateral and CollateralAsset by their own
        // identifiers, and any other holder gets a hash route built from its descriptor id.
        if (entity instanceof Insurance) {
            link.append("displayInsurance?insuranceId=").append(entity.getId());
        } else if (entity instanceof Collateral) {
            link.append("displayCollateral?collateralId=").append(((Collateral) entity).getCollateralID());
        } else if (entity instanceof CollateralAsset) {
            link.append("displayCollateralAsset?assetId=").append(((CollateralAsset) entity).getAssetId());
        } else {
            link.append("#!public/").append(entity.getBusinessEntityDescriptorId()).append("/entity/").append(entity.getId());
        }
        return StringEscapeUtils.escapeXml(link.toString());
    }

}
