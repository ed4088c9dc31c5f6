/*
 * A UserActionEvent that adds no fields or behaviour of its own.
 */
package com.vungle.publisher;

public final class ExtendedEvent extends UserActionEvent {

}
