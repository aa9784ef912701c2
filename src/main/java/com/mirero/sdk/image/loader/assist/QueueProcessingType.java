package com.mirero.sdk.image.loader.assist;

/**
 * Order in which waiting image loads run: first come first, or newest first.
 */
public enum QueueProcessingType {
    FIFO,
    LIFO
}
