package com.vungle.publisher;

import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's VideoView, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class VideoView {
    public AdHolder adHolder;
    public AdEventListener adListener;
    public Context context;
    public DeviceInfo deviceInfo;
    public AlertDialogCreator dialogs;
    public EventBus2 eventBus;
    public ProgressHolder progressHolder;
    public StateListener stateListener;
    public TimerHolder timerHolder;
    public Tracker tracker;
    public ViewHolder viewHolder;
    public ViewModelHolder viewModelHolder;
    public final AtomicInteger closeCounter = new AtomicInteger();
    public final AtomicInteger visibilityCounter = new AtomicInteger();
    public CloseButton closeButton;
    public View progressView;
    public final AtomicBoolean videoState = new AtomicBoolean();
}
