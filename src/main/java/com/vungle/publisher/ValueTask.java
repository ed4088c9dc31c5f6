/*
 * Runnable that applies a value to a VideoView only when its threshold is at least the latest
 * threshold recorded in a counter. Subclasses choose that counter and how the value is applied.
 */
package com.vungle.publisher;

import com.vungle.log.Logger;

import java.util.concurrent.atomic.AtomicInteger;

abstract class ValueTask<V> implements Runnable {

    final V value;
    final int threshold;
    final VideoView owner;

    abstract AtomicInteger getCounter();

    abstract void apply(V value);

    public ValueTask(V value, int threshold, VideoView owner) {
        this.owner = owner;
        this.threshold = threshold;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            // Applies the value only if no newer task has already been applied.
            AtomicInteger counter = this.getCounter();
            int lastThreshold;
            // Compare-and-set loop. With the counter at 4, a threshold of 6 sets it to 6 and
            // applies; a threshold of 3 returns early; an equal threshold of 4 still applies. If
            // another thread changes the counter between get and compareAndSet, the loop reads it
            // again.
            do {
                lastThreshold = counter.get();
                if (this.threshold < lastThreshold) {
                    return;
                }
            }
            while (!counter.compareAndSet(lastThreshold, this.threshold));
            this.apply(this.value);
        } catch (Exception e) {
            Logger.w("VungleAd", e);
        }
    }
}
