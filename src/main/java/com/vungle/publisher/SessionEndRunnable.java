/*
 * Ends a session only if it is still the current one, then reports its start and end times through
 * the protocol. The check and the reset of the shared session id happen in one compareAndSet, so a
 * newer session or a second run of this Runnable sends nothing.
 */
package com.vungle.publisher;

import java.util.concurrent.atomic.AtomicInteger;

final class SessionEndRunnable implements Runnable {
    final Cache owner;
    final int expectedSessionId;
    final long startTime;
    final long endTime;

    SessionEndRunnable(Cache sessionCache, int sessionId, long start, long end)
    {
        owner = sessionCache;
        expectedSessionId = sessionId;
        startTime = start;
        endTime = end;
    }

    @Override
    public final void run()
    {
        boolean sent = false;
        try {
        	Cache sessionCache = owner;
            int sessionId = expectedSessionId;
        	AtomicInteger atomicInt = sessionCache.currentSessionId;
        	// Example: scheduled with id 5, if currentSessionId is still 5 it becomes 0 and the
        	// end is sent; if session 6 has begun, the compare fails and nothing changes.
        	if(atomicInt.compareAndSet(sessionId, 0))
            {
        		// Only the session that scheduled this runnable is ended here
        		sessionCache.sessionTimestamp = 0;
        		sent = true;
        	}
            if(sent)
            {
                VungleProtocol protocol = owner.protocol;
                long start = startTime;
                long end = endTime;
                protocol.sendSessionEnd(start, end);
            }
        } catch(Exception exception) {
        	// Any Exception, including one from sendSessionEnd, is reported rather than rethrown;
        	// the session id is already reset by then, so a failed send is not retried here.
        	owner.adEventListener.reportException("VungleAd", "error sending session end", exception);
        }
    }
}
