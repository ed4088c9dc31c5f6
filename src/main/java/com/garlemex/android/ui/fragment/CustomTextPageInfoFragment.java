/*
 * Shows the text of a TextDataSet in one TextView and refreshes it each time the data set reports
 * a change. A DataSetObserver registered on the data set posts an empty message to a Handler, and
 * the handler calls updateText, so the refresh runs on that handler's looper thread rather than
 * the notifying thread. The text can only appear once both the data set and the view exist, and
 * the activity must implement PageInfoHost or attaching fails.
 */
package com.garlemex.android.ui.fragment;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import deezer.android.app.R;

import unnamed.PageInfoHost;
import unnamed.TextDataSet;

/**
 * Fragment to show a custom text by using a simple TextView.
 */
public class CustomTextPageInfoFragment extends Fragment {

    private TextView textView;

    protected PageInfoHost host;

    protected TextDataSet dataSet;

    protected PageInfoObserver observer;

    /**
     * Created with no Looper argument, so it delivers messages on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            updateText();
        }
    };

    /**
     * Both the data set and the TextView may be missing, the first before setDataSet and the
     * second before onCreateView, so each is checked before the text is copied.
     */
    protected final void updateText() {
        if (this.dataSet != null && this.textView != null) {
            this.textView.setText(this.dataSet.text);
        }
    }

    public final void setDataSet(TextDataSet dataSet) {
        this.dataSet = dataSet;
        // The observer is created lazily so a data set supplied before onActivityCreated can still
        // be registered.
        if (this.observer == null) {
            this.observer = new PageInfoObserver();
        }
        if (this.dataSet != null) {
            this.dataSet.registerObserver(observer);
            // Shows the current text straight away instead of waiting for the next change
            // notification.
            updateText();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.host != null) {
            this.host.attachPageInfo(this);
        }
        // A fresh observer is made here and registered with any data set that is already present.
        this.observer = new PageInfoObserver();
        if (this.dataSet != null) {
            this.dataSet.registerObserver(this.observer);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // Holds the activity as the host; onActivityCreated later hands this fragment to it
            // through attachPageInfo.
            this.host = (PageInfoHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must extend "
                    + (PageInfoHost.class.getName()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_text_info, container, false);
        this.textView = (TextView) view.findViewById(R.id.custom_text);
        return view;
    }

    @Override
    public void onDestroy() {
        // Only the observer currently in the field is unregistered, and only when both it and the
        // data set are set.
        if (this.dataSet != null && this.observer != null) {
            this.dataSet.unregisterObserver(this.observer);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    final class PageInfoObserver extends DataSetObserver {
        private PageInfoObserver() {
        }

        @Override
        public final void onChanged() {
            // The message content is ignored; any message makes the handler call updateText.
            CustomTextPageInfoFragment.this.handler.sendEmptyMessage(0);
        }
    }
}
