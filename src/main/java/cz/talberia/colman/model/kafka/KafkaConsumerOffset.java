/*
 * Class declaring no fields or methods and no supertype.
 */
package cz.talberia.colman.model.kafka;

public class KafkaConsumerOffset {
}
