/*
 * Fills a VideoView's twelve collaborator fields from twelve providers. create() wraps the private
 * constructor, and injectMembers resolves every provider once, in declaration order, storing
 * values rather than providers, so each dependency is fixed when the view is injected.
 * VideoViewFactory runs an injector like this on each new VideoView it builds.
 */
package com.vungle.publisher;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoViewInjector implements MembersInjector {

    /**
     * Supplies VideoView.adListener. Field names differ from provider names here, so match
     * providers to fields by the assignments in injectMembers.
     */
    private final Provider<AdEventListener> configProvider;
    private final Provider<AlertDialogCreator> dialogCreatorProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<EventBus2> eventBusProvider;
    private final Provider<ViewHolder> viewHolderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<StateListener> stateListenerProvider;
    private final Provider<ViewModelHolder> viewModelHolderProvider;
    private final Provider<Tracker> trackerProvider;
    /**
     * When AdHolderFactory backs this provider, each injection receives a new AdHolder whose
     * context has already been injected.
     */
    private final Provider<AdHolder> adHolderProvider;
    private final Provider<TimerHolder> timerHolderProvider;
    private final Provider<ProgressHolder> progressHolderProvider;

    private VideoViewInjector(Provider<AdEventListener> configProvider,
                       Provider<AlertDialogCreator> dialogCreatorProvider,
                       Provider<DeviceInfo> deviceInfoProvider,
                       Provider<EventBus2> eventBusProvider,
                       Provider<ViewHolder> viewHolderProvider,
                       Provider<Context> contextProvider,
                       Provider<StateListener> stateListenerProvider,
                       Provider<ViewModelHolder> viewModelHolderProvider,
                       Provider<Tracker> trackerProvider,
                       Provider<AdHolder> adHolderProvider,
                       Provider<TimerHolder> timerHolderProvider,
                       Provider<ProgressHolder> progressHolderProvider) {
        // These asserts take effect only with assertions enabled. In normal runs a null provider
        // is accepted and fails later, when injectMembers calls its get().
        assert configProvider != null;
        this.configProvider = configProvider;
        assert dialogCreatorProvider != null;
        this.dialogCreatorProvider = dialogCreatorProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert viewHolderProvider != null;
        this.viewHolderProvider = viewHolderProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert stateListenerProvider != null;
        this.stateListenerProvider = stateListenerProvider;
        assert viewModelHolderProvider != null;
        this.viewModelHolderProvider = viewModelHolderProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert adHolderProvider != null;
        this.adHolderProvider = adHolderProvider;
        assert timerHolderProvider != null;
        this.timerHolderProvider = timerHolderProvider;
        assert progressHolderProvider != null;
        this.progressHolderProvider = progressHolderProvider;
    }

    /**
     * Public static factory returning the injector as MembersInjector<VideoView>. The twelve
     * parameters go to the constructor in the same order, and each has a distinct Provider type,
     * so a misordered call with typed providers does not compile.
     */
    public static MembersInjector<VideoView> create(Provider<AdEventListener> configProvider,
                                                    Provider<AlertDialogCreator> dialogCreatorProvider,
                                                    Provider<DeviceInfo> deviceInfoProvider,
                                                    Provider<EventBus2> eventBusProvider,
                                                    Provider<ViewHolder> viewHolderProvider,
                                                    Provider<Context> contextProvider,
                                                    Provider<StateListener> stateListenerProvider,
                                                    Provider<ViewModelHolder> viewModelHolderProvider,
                                                    Provider<Tracker> trackerProvider,
                                                    Provider<AdHolder> adHolderProvider,
                                                    Provider<TimerHolder> timerHolderProvider,
                                                    Provider<ProgressHolder> progressHolderProvider) {
        return new VideoViewInjector(configProvider, dialogCreatorProvider, deviceInfoProvider, eventBusProvider,
                viewHolderProvider, contextProvider,
                stateListenerProvider, viewModelHolderProvider, trackerProvider, adHolderProvider, timerHolderProvider,
                progressHolderProvider);
    }

    public final void injectMembers(Object object) {
        // A non-VideoView argument throws ClassCastException at this cast. A null passes the cast
        // and is then rejected with NullPointerException.
        VideoView v = (VideoView) object;
        if (v == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned one provider at a time. If any get() throws, the view is left partly
        // injected, with earlier fields set and later ones untouched.
        v.adListener = configProvider.get();
        v.dialogs = dialogCreatorProvider.get();
        v.deviceInfo = deviceInfoProvider.get();
        v.eventBus = eventBusProvider.get();
        v.viewHolder = viewHolderProvider.get();
        // v.context and the AdHolder's context are resolved in separate injection steps, so they
        // are the same object only if their providers return the same Context.
        v.context = contextProvider.get();
        v.stateListener = stateListenerProvider.get();
        v.viewModelHolder = viewModelHolderProvider.get();
        v.tracker = trackerProvider.get();
        v.adHolder = adHolderProvider.get();
        v.timerHolder = timerHolderProvider.get();
        v.progressHolder = progressHolderProvider.get();
    }
}
