package cn.com.melrevik.tsm.business.card;

import cn.com.melrevik.tsm.business.card.app.CardAppProcessor;
import cn.com.melrevik.tsm.business.enums.EnumCardAppType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Processors by card application type. No processor is registered in this build, so
 * getProcessor answers null until one is registered.
 */
public class CardAppProcessorFactory {
    private static final CardAppProcessorFactory instance = new CardAppProcessorFactory();

    private final Map<EnumCardAppType, CardAppProcessor> processors = new EnumMap<>(EnumCardAppType.class);

    public static CardAppProcessorFactory getInstance() {
        return instance;
    }

    public synchronized void register(EnumCardAppType type, CardAppProcessor processor) {
        processors.put(type, processor);
    }

    public synchronized CardAppProcessor getProcessor(EnumCardAppType type) {
        return type == null ? null : processors.get(type);
    }
}
