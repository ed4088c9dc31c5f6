/*
 * Has no members; InAppPurchaseTracker keeps an instance and passes it to each
 * EventPayloadCallable.
 */
package unnamed;

public final class EventSource {
}
