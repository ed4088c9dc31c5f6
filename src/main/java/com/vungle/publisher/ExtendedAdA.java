/*
 * Ad type that adds no members of its own to AdBaseParent.
 */
package com.vungle.publisher;

public final class ExtendedAdA extends AdBaseParent
{
}
