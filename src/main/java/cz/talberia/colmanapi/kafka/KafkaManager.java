package cz.talberia.colmanapi.kafka;

import cz.talberia.colman.model.kafka.KafkaConsumerOffset;

import hu.appello.webdp.api.businessmethod.MethodExecutionContext;
import hu.appello.webdp.util.annotation.CustomEJBLookup;

import javax.ejb.Local;

/**
 * An offset is looked up by topic and partition together. A partition number alone does not
 * identify a stored offset, since each topic has its own partitions.
 */
@Local
@CustomEJBLookup(ejbModule = "cscollateral-ejb")
public interface KafkaManager {

  /**
   * Save offset to DB.
   *
   * @param offsetEntity - Updated/created offset entity
   * @param context      - Method execution context
   */
  void saveOffsetEntity(KafkaConsumerOffset offsetEntity, MethodExecutionContext context);

  /**
   * Find offset entity by topic and partition number.
   *
   * @param topic     - Kafka topic
   * @param partition - Kafka partition
   * @return Offset entity
   */
  KafkaConsumerOffset getOffsetEntity(String topic, Integer partition);
}
