/*
 * Runs a profile switch behind a transition screen. createContentFragment reads the current and
 * target profile values from the intent extras and builds the fragment shown during the switch.
 * onStart then starts a background thread, once per instance. That thread clears the session,
 * executor, player queue and caches, and signs out through the sign-in client. It then restores
 * the saved session login id and profile hash, sets the target user id, and reruns the licence
 * check. Depending on the check result it sends one of three navigation events, each carrying the
 * same task flags.
 */
package com.garlemex.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import deezer.android.app.R;

import unnamed.AnalyticsProvider;
import unnamed.AppComponent;
import unnamed.ContentActivity;
import unnamed.Controller;
import unnamed.DefaultController;
import unnamed.EmptyNavigationEvent;
import unnamed.EventLoggerBuilder;
import unnamed.ExternalLinkOpener;
import unnamed.FragmentHost;
import unnamed.GoogleSignInHelper;
import unnamed.LicenceChecker;
import unnamed.LicenceManager;
import unnamed.LogRequest;
import unnamed.LicencePreferences;
import unnamed.LoginEvent;
import unnamed.NavigationEvent;
import unnamed.OnboardingEvent;
import unnamed.PlayerController;
import unnamed.SessionCleaner;
import unnamed.SignInComponent;
import unnamed.SignInModule;
import unnamed.SwitchProfileFragment;

/**
 * Screen used when switching between 2 different profiles.
 * We show a UI, disconnect the old user, connect the new user, and show back the app UI after that.
 */
public class SwitchProfileTransitionActivity extends ContentActivity implements GoogleSignInHelper.Callback {

	/**
	 * Keys for the four intent extras read in createContentFragment; the intent must carry an
	 * extras bundle, since every read goes through getExtras() directly.
	 */
	private static final String EXTRA_CURRENT_PROFILE_MD5 = "EXTRA_CURRENT_PROFILE_MD5";
	private static final String EXTRA_SWITCHING_TO_PROFILE_MD5 = "EXTRA_SWITCHING_TO_PROFILE_MD5";
	private static final String EXTRA_SWITCHING_TO_PROFILE_USER_NAME = "EXTRA_SWITCHING_TO_PROFILE_USER_NAME";
	private static final String EXTRA_SWITCHING_TO_PROFILE_USER_ID = "EXTRA_SWITCHING_TO_PROFILE_USER_ID";

	private SignInComponent component;

	/**
	 * Stays the empty navigation event, because nothing in this class assigns a different one.
	 */
	@NonNull
	private NavigationEvent delegate = new EmptyNavigationEvent();

	@NonNull
	public final NavigationEvent getDelegate() {
		return this.delegate;
	}

	/**Flag, when this activity is started, it must not start again.*/
	private boolean started = false;

	/**
	 * Set by createContentFragment; createController returns a controller only after this is
	 * non-null.
	 */
	private SwitchProfileFragment profileSwitchFragment;
	/**
	 * The target user id is kept in a field rather than a local because the onStart thread assigns
	 * it to the licence user after the old session has been cleared.
	 */
	private String switchingToUserId;

	@Override
	protected final boolean isAnimated() {
		return true;
	}

	@Override
	public final void onAccountSelected(GoogleSignInAccount googleSignInAccount) {

	}

	@Override
	public final int getContentType() {
		return 0;
	}

	@Override
	@Nullable
	protected final FragmentHost createContentFragment(boolean isOffline) {
		final String currentProfileMd5 = this.getIntent().getExtras().getString(EXTRA_CURRENT_PROFILE_MD5);
		final String switchingToProfileMd5 = this.getIntent().getExtras().getString(EXTRA_SWITCHING_TO_PROFILE_MD5);
		this.switchingToUserId = this.getIntent().getExtras().getString(EXTRA_SWITCHING_TO_PROFILE_USER_ID);
		final String switchingToProfileUserName = this.getIntent().getExtras().getString(EXTRA_SWITCHING_TO_PROFILE_USER_NAME);
		this.profileSwitchFragment = new SwitchProfileFragment(currentProfileMd5,switchingToProfileMd5,this.switchingToUserId, switchingToProfileUserName);
		return this.profileSwitchFragment;
	}

	@Override
	public final void onResumeExtra() {

	}

	@Override
	@Nullable
	protected final Controller createController() {
		// When createContentFragment has not yet produced the fragment, no controller is supplied.
		if(this.profileSwitchFragment != null){
			return new DefaultController();
		}
		else{
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle save) {
		super.onCreate(save);
		this.setContentView(R.layout.activity_content_view);
		this.initContent();
		// Built after initContent, with this activity registered as its callback; the onStart
		// thread later uses its sign-in client to sign out.
		final SignInModule.Builder componentBuilder = new SignInModule.Builder(this);
		componentBuilder.callback = this;
		this.component = componentBuilder.build();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible; the flag limits the teardown and
		// reconnect to the first start of this instance.
		if(!this.started) {
			this.started = true;
			ExternalLinkOpener.prepare(this);
			// The clearing, sign-out and licence check all run off the main thread, and the
			// resulting navigation event is also sent from this thread.
			new Thread(new Runnable() {
				@Override
				public final void run() {
					// The profile hash and session login id are captured before the clearing steps
					// and written back after them, so the licence check sees the same session and
					// profile values whatever the clearing does.
					final LicencePreferences pref = LicenceManager.getPreferences();
					final String currentProfileMd5 = pref.profileMd5;
					final String currentSessionLoginId = pref.sessionLoginId;
					SessionCleaner.clear();
					final AppComponent container = AnalyticsProvider.getComponent();
					container.contentExecutor.clear();
					PlayerController.getInstance().getQueue().clear();
					container.contentCache.clear();
					SwitchProfileTransitionActivity.this.component.getSignInClient().signOut();

					container.appComponents().cacheStore.clear();

					ExternalLinkOpener.clear();

					pref.sessionLoginId = currentSessionLoginId;
					// The user id is the only value set for the new profile; it comes from the
					// extra stored in createContentFragment.
					LicenceManager.getUser().userId = SwitchProfileTransitionActivity.this.switchingToUserId;
					pref.profileMd5 = currentProfileMd5;
					// The licence is marked as not loaded before LicenceChecker.check runs for the
					// new user id.
					LicenceManager.licenceLoaded = false;
					final byte licenceToken = LicenceChecker.check(true, false);
					PlayerController.getInstance().reset();

					// A check result of 3 sends the onboarding event when onboarding is enabled
					// and the login event otherwise; any other result sends the plain log request.
					if(licenceToken == 3){
						if (AnalyticsProvider.getComponent().onboardingConfig.isEnabled()) {
							OnboardingEvent.Builder eventDef = new OnboardingEvent.Builder();
							eventDef.flags = 268468224; //new task + clear task
							EventLoggerBuilder.with(SwitchProfileTransitionActivity.this).withRequest(eventDef.build()).send();
						}
						else{
							LoginEvent.Builder eventDef = new LoginEvent.Builder();
							eventDef.flags = 268468224; //new task + clear task
							EventLoggerBuilder.with(SwitchProfileTransitionActivity.this).withRequest(eventDef.build()).send();
						}
					}
					else{
						LogRequest.LogRequestBuilder eventDef = new LogRequest.LogRequestBuilder();
						eventDef.flags = 268468224; //new task + clear task
						EventLoggerBuilder.with(SwitchProfileTransitionActivity.this).withRequest(eventDef.build()).send();
					}
				}
			}).start();
		}
	}

	@Override
	public final void onPauseExtra() {

	}

	@Override
	protected final boolean hasToolbar() {
		return false;
	}

}
