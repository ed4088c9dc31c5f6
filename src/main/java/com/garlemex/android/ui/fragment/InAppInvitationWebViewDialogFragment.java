/*
 * Adds a JSInterface, bound to this fragment, to the web view that the superclass dialog creates.
 */
package com.garlemex.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.WebViewDialogFragment;

public final class InAppInvitationWebViewDialogFragment extends WebViewDialogFragment {
    @SuppressLint("AddJavascriptInterface")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        JSInterface jiface = new JSInterface(this);
        // The page loaded into webView sees the interface under the name returned by getName().
        this.webView.addJavascriptInterface(jiface, jiface.getName());

        return view;
    }
}
