/*
 * Ad type with no members beyond those of AdBase.
 */
package com.vungle.publisher;

public final class VideoAdB extends AdBase
{
}
