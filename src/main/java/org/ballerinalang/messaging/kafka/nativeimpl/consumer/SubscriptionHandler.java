/*
 * Connects the Consumer's subscription calls to the Kafka consumer held by BrokerConnection. Each
 * method makes one client call, returns nil when it succeeds and returns a ConsumerError for the
 * client's failures. A new subscription replaces the previous one rather than adding to it. The
 * rebalance variant wraps two function pointers in a Kafka ConsumerRebalanceListener, which the
 * client calls from inside later polls.
 */
package org.ballerinalang.messaging.kafka.nativeimpl.consumer;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BFunctionPointer;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import org.apache.kafka.clients.consumer.ConsumerRebalanceListener;
import org.apache.kafka.common.KafkaException;
import org.apache.kafka.common.TopicPartition;
import org.ballerinalang.messaging.kafka.utils.KafkaUtils;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * The Consumer's subscriptions. Partitions of subscribed topics are assigned by the group when the
 * consumer polls.
 */
public class SubscriptionHandler {
    private SubscriptionHandler() {
    }

    /**
     * Subscribes to the topics, replacing any earlier subscription.
     */
    public static Object subscribe(Environment env, BObject consumer, BArray topics) {
        try {
            // The client refuses a null or empty topic name with IllegalArgumentException. It
            // refuses a call made after a pattern subscription or manually assigned partitions
            // with IllegalStateException.
            BrokerConnection.getKafkaConsumer(consumer).subscribe(KafkaUtils.getStringList(topics));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Subscribes to every topic whose name matches the regular expression.
     */
    public static Object subscribeToPattern(Environment env, BObject consumer, BString pattern) {
        try {
            // An invalid regular expression throws PatternSyntaxException, a kind of
            // IllegalArgumentException, so it comes back as a ConsumerError too.
            BrokerConnection.getKafkaConsumer(consumer).subscribe(Pattern.compile(pattern.getValue()));
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Subscribes to the topics; the functions are called with the consumer and the partitions the
     * group takes away from it and gives to it, during the polls that rebalance the group.
     */
    public static Object subscribeWithPartitionRebalance(Environment env, BObject consumer, BArray topics,
            BFunctionPointer onPartitionsRevoked, BFunctionPointer onPartitionsAssigned) {
        // The strand is taken now and reused by both callbacks, which run later, during whichever
        // poll triggers the rebalance.
        Strand strand = env.getStrand();
        ConsumerRebalanceListener listener = new ConsumerRebalanceListener() {
            @Override
            public void onPartitionsRevoked(Collection<TopicPartition> partitions) {
                // The strand goes first, then the consumer and the partition array, each followed
                // by true.
                onPartitionsRevoked.call(new Object[]{strand, consumer, true,
                        KafkaUtils.createTopicPartitionArray(partitions), true});
            }

            @Override
            public void onPartitionsAssigned(Collection<TopicPartition> partitions) {
                onPartitionsAssigned.call(new Object[]{strand, consumer, true,
                        KafkaUtils.createTopicPartitionArray(partitions), true});
            }
        };
        try {
            BrokerConnection.getKafkaConsumer(consumer).subscribe(KafkaUtils.getStringList(topics), listener);
        } catch (KafkaException | IllegalStateException | IllegalArgumentException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }

    /**
     * Drops the subscription along with any assigned partitions; the consumer needs a new
     * subscription before its next poll.
     */
    public static Object unsubscribe(Environment env, BObject consumer) {
        try {
            BrokerConnection.getKafkaConsumer(consumer).unsubscribe();
        } catch (KafkaException | IllegalStateException e) {
            return KafkaUtils.createConsumerError(KafkaUtils.getMessage(e));
        }
        return null;
    }
}
