/*
 * String constants naming the five MRAID ad states: default, expanded, hidden, loading and
 * resized.
 */
package com.smartadserver.android.library.controller.mraid;

public class SASMRAIDState
{

	public static final String DEFAULT = "default";
	public static final String EXPANDED = "expanded";
	public static final String HIDDEN = "hidden";
	public static final String LOADING = "loading";
	public static final String RESIZED = "resized";
}
