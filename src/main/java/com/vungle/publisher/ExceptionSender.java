/*
 * Runnable that passes a list of messages to the owner's chunk sender through a, calls a on the
 * returned chunk, and logs any exception as a warning, so no Exception escapes run.
 */
package com.vungle.publisher;

import com.vungle.log.Logger;

import java.util.List;

/**
 * ExceptionSender sends logged exceptions in a chunk.
 */
final class ExceptionSender implements Runnable {

    final VungleData owner;
    final List messages;

    ExceptionSender(VungleData owner, List messages) {
        this.owner = owner;
        this.messages = messages;
    }

    @Override
    public final void run() {
        try {
            ChunkSender chunk = owner.chunkSender.a(messages);
            chunk.a();
        } catch (Exception e) {
            Logger.w("VungleData", "error sending logged exceptions", e);
        }
    }
}
