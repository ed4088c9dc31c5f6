/*
 * Hosts the steps of linking a telco operator, swapping fragments in one container according to
 * the operator's contact mode. On a fresh start, onCreate chooses the first page from that mode:
 * phone, email, a choice between them, or code only. The fragments then call back through the
 * listener methods to move forward, and onBackPressed either returns to the choice page or closes
 * the activity. The retained state, current page, operator and last phone number survive
 * configuration changes through the non-configuration instance, in an order that onCreate reads
 * back by index. The activity registers with the telco service in onCreate and unregisters in
 * onDestroy.
 */
package com.garlemex.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garlemex.android.ui.widget.FixedBackgroundView;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountUtils;
import unnamed.ActivityCallbacks;
import unnamed.AnalyticsProvider;
import unnamed.Controller;
import unnamed.DefaultController;
import unnamed.EmptyNavigationEvent;
import unnamed.EventLoggerBuilder;
import unnamed.FragmentContainerActivity;
import unnamed.LicenceManager;
import unnamed.LogRequest;
import unnamed.NavigationEvent;
import unnamed.TelcoDismissEvent;
import unnamed.TelcoEmailFragment;
import unnamed.TelcoFailureEvent;
import unnamed.TelcoOperator;
import unnamed.TelcoPhoneNumberFragment;
import unnamed.TelcoRetainedState;
import unnamed.TelcoServiceListener;
import unnamed.TelcoSmsOrEmailFragment;
import unnamed.TelcoSuccessAssocOfflineFragment;
import unnamed.TelcoSuccessAssocOnlineFragment;
import unnamed.TelcoValidateCodeFragment;
import unnamed.TelcoWebRedirect;

/**
 * Class used as a container for all the telco discourse fragments.
 * This fragments are used in order to get the user's phone number OR email address.
 */
public class TelcoActivity extends FragmentContainerActivity implements TelcoServiceListener,
														TelcoEmailFragment.Listener,
														TelcoSmsOrEmailFragment.Listener,
														TelcoPhoneNumberFragment.Listener,
														TelcoSuccessAssocOfflineFragment.Listener,
														TelcoSuccessAssocOnlineFragment.Listener,
														TelcoValidateCodeFragment.Listener {
	@NonNull
	private NavigationEvent delegate = new EmptyNavigationEvent();
	@NonNull
	public final NavigationEvent getDelegate() {
		return this.delegate;
	}
	/**
	 * Sends the dismiss event, then goes through onBackPressed, which closes the activity only
	 * from pages where back leaves the flow.
	 */
	public final void dismiss(){
		EventLoggerBuilder.with(this)
				.withRequest(new TelcoDismissEvent.Builder().build())
				.send();
		this.onBackPressed();
	}

	@Override
	public final void setupViews() {}

	/**
	 * Premium and non-premium users get different success fragments; both set a success page, from
	 * which back always closes the activity.
	 */
	public final void showSuccessPage() {
		final boolean isPremiumUser = AccountUtils.isPremium(LicenceManager.getInstance());
		if (isPremiumUser) {
			this.hideKeyboard();
			final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
			TelcoSuccessAssocOnlineFragment frag = new TelcoSuccessAssocOnlineFragment();
			transaction.replace(
				R.id.telco_fragment_container,
				frag, "telcoSuccessAssocOnlineFragment");
			// commitAllowingStateLoss lets the replace go through even if the activity's state has
			// already been saved.
			transaction.commitAllowingStateLoss();
			this.currentPage = TelcoPage.SUCCESSONLINEPAGE;
		} else {
			this.hideKeyboard();
			final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
			TelcoSuccessAssocOfflineFragment frag  = new TelcoSuccessAssocOfflineFragment();
			transaction.replace(
				R.id.telco_fragment_container,
				frag, "telcoSuccessAssocOfflineFragment");
			transaction.commitAllowingStateLoss();
			this.currentPage = TelcoPage.SUCCESSOFFLINEPAGE;
		}
	}

	@Override
	public final void onSkipped() {
	}

	@Override
	public final void onPhonePageRequested() {
		this.showPhoneNumberPage();
	}

	@Override
	public final void onFragmentAttached(final Fragment fragment) {
	}

	/**
	 * The phone number is stored so it survives a configuration change. Status codes 2, 3, -50,
	 * -51 and -52 show the validation page with that code as its reason; 4 shows the success page;
	 * any other code leaves the current page in place.
	 */
	public final void onCodeReceived(String phone, int statusCode) {
		this.lastPhoneNumber = phone;
		switch (statusCode) {
			case 3:
			case 2:
			case -50:
			case -51:
			case -52:
				this.showValidateCodePage(statusCode);
				break;
			case 4:
				this.showSuccessPage();
				break;
		}
	}

	@Override
	public final int getContentType() {
		return 0;
	}

	private static final String CLASS_NAME = TelcoActivity.class.getCanonicalName();

	TelcoRetainedState retainedState;

	TelcoPage currentPage;

	public String operatorName;

	public TelcoOperator operator;

	private String lastPhoneNumber;

	/**
	 * logPhone and logEmail both send the value with the operator id, so operator must already be
	 * set, which onCreate does.
	 */
	public final void logPhone(String phone) {
		AnalyticsProvider.getComponent().telcoService.send(phone, this.operator.id);
	}

	public final void logEmail(String email) {
		AnalyticsProvider.getComponent().telcoService.send(email, this.operator.id);
	}

	/**
	 * Code-only operators use send; every other contact mode uses verify.
	 */
	public final void sendCode(String email) {
		if(ContactMode.CODEONLY.equals(this.operator.getContactMode())){
			AnalyticsProvider.getComponent().telcoService.send(email, this.operator.id);
		}
		else{
			AnalyticsProvider.getComponent().telcoService.verify(email, this.operator.id);
		}
	}

	public final void showSuccessMessage() {
		LogRequest.LogRequestBuilder eventBuilder = new LogRequest.LogRequestBuilder();
		EventLoggerBuilder.with(this)
				.withRequest(eventBuilder.build())
			.send();
	}

	public final void showFailure() {
		EventLoggerBuilder.with(this)
				.withRequest(new TelcoFailureEvent.Builder().build())
				.send();
	}

	@Override
	public final boolean hasOverlay() {
		return false;
	}

	@Override
	public final List<ActivityCallbacks.Listener> getListeners() {
		return null;
	}

	/**
	 * A boolean resource chooses between opening the operator's web page and finishing, or moving
	 * on to the email page.
	 */
	public final void onNextStep() {
		//Check feature enable/disable in resource
		if (this.getResources()
				.getBoolean(R.bool.telco_asso_redirect_internet_user_to_webview)) {
			TelcoWebRedirect helper = new TelcoWebRedirect();
			helper.open(this, this.operator);
			this.finish();
		} else {
			this.showEmailPage();
		}
	}

	@Override
	protected final void onToggleChanged(boolean b) {
	}

	protected final Controller createController() {
		return new DefaultController();
	}

	/**
	 * Identifies the page on screen; each show method sets it after committing, and onBackPressed
	 * switches on it.
	 */
	static enum TelcoPage {
		PHONEPAGE, EMAILPAGE, VALIDATECODEPAGE, EMAILORPHONEPAGE, SUCCESSONLINEPAGE, SUCCESSOFFLINEPAGE;

		TelcoPage() {
		}
	}

	/**
	 * The operator is passed as a serializable extra under "operator", which onCreate reads when
	 * there is no retained state.
	 */
	public static void start(Context context, TelcoOperator operator) {
		Intent activityStarter = new Intent(context, TelcoActivity.class);
		activityStarter.putExtra("operator", operator);
		context.startActivity(activityStarter);
	}

	/**
	 * isFirstPage true means a forward move that slides in from the right, except when the choice
	 * page is the operator's entry page, which gets no custom animation. False means a return from
	 * the phone or email page, so the page slides in from the left.
	 */
	private void showSmsOrEmailPage(boolean isFirstPage) {
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		if (isFirstPage) {
			if(this.operator.getContactMode() != ContactMode.PHONEOREMAIL) {
				transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
			}
		} else {
			transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
		}
		TelcoSmsOrEmailFragment frag = new TelcoSmsOrEmailFragment();
		transaction.replace(
			R.id.telco_fragment_container,
			frag, "telcoSmsOrEmailFragment");
		transaction.commitAllowingStateLoss();
		this.currentPage = TelcoPage.EMAILORPHONEPAGE;
	}

	private void showPhoneNumberPage() {
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		// When phone is the operator's only mode, this is the entry page and gets no slide;
		// otherwise it slides in from the right.
		if(this.operator.getContactMode() != ContactMode.PHONE) {
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		}
        TelcoPhoneNumberFragment frag = new TelcoPhoneNumberFragment();
        transaction.replace(
            R.id.telco_fragment_container,
            frag, "telcoPhoneNumberFragment");
		transaction.commitAllowingStateLoss();
		this.currentPage = TelcoPage.PHONEPAGE;
	}

	private void showEmailPage() {
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		// When email is the only mode, this is the entry page and gets no slide.
		if(this.operator.getContactMode() != ContactMode.EMAIL) {
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		}
        TelcoEmailFragment frag = new TelcoEmailFragment();
        transaction.replace(
            R.id.telco_fragment_container,
            frag, "telcoEmailFragment");
		transaction.commitAllowingStateLoss();
		this.currentPage = TelcoPage.EMAILPAGE;
	}

	/**
	 * Code-only operators get the CODE_ONLY type and no reason; other operators get STANDARD plus
	 * the status code under "codeReceivedBy". For example, onCodeReceived with -50 stores -50
	 * there.
	 */
	private void showValidateCodePage(int reason) {
		this.hideKeyboard();
		TelcoValidateCodeFragment curr = new TelcoValidateCodeFragment();
		Bundle args = new Bundle();
		if(this.operator.getContactMode().equals(ContactMode.CODEONLY)) {
			args.putSerializable("codeType", TelcoValidateCodeFragment.CodeType.CODE_ONLY);
		} else {
			args.putSerializable("codeType", TelcoValidateCodeFragment.CodeType.STANDARD);
			args.putInt("codeReceivedBy", reason);
		}

		curr.setArguments(args);
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		if(this.operator.getContactMode() != ContactMode.CODEONLY) {
			transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		}
		transaction.replace(
			R.id.telco_fragment_container,
			curr, "telcoValidateCodeFragment");
		transaction.commitAllowingStateLoss();
		this.currentPage = TelcoPage.VALIDATECODEPAGE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_telco);
		this.rootLayout = this.findViewById(R.id.telco_root_layout);
		boolean isConfigurationChange = false;
		// Non-null only when a retained instance exists; its four items are read by index in the
		// order onRetainCustomNonConfigurationInstance adds them.
		ArrayList savedState = (ArrayList) this.getLastCustomNonConfigurationInstance();
		if (savedState != null) {
			isConfigurationChange = true;
			this.retainedState = (TelcoRetainedState) savedState.get(0);
			this.currentPage = (TelcoPage) savedState.get(1);
			this.operator = (TelcoOperator) savedState.get(2);
			this.lastPhoneNumber = (String) savedState.get(3);
		} else {
			this.retainedState = new TelcoRetainedState();
			this.currentPage = TelcoPage.EMAILORPHONEPAGE;
			this.operator = (TelcoOperator) this.getIntent().getSerializableExtra("operator");
			this.lastPhoneNumber = null;
		}

		// operator must be non-null at this point, coming either from the retained state or from
		// the "operator" extra put by start.
		this.operatorName = this.operator.name;

		//Sets the background as the FixedBackgroundView background
		this.backgroundView =(FixedBackgroundView)this.findViewById(R.id.fixedBackgroundImageView);
		this.backgroundView.setImageResource(R.drawable.img_home);
		// The entry page is committed only on a fresh start; after a configuration change no new
		// fragment is added here.
		if (!isConfigurationChange) {
			switch (this.operator.getContactMode()) {
				case PHONE:
					this.showPhoneNumberPage();
					break;
				case EMAIL:
					this.showEmailPage();
					break;
				case PHONEOREMAIL:
					this.showSmsOrEmailPage(true);
					break;
				case CODEONLY:
					// Code-only operators start directly on the validation page with reason 0.
					this.showValidateCodePage(0);
			}
		}
		// Registered here and removed in onDestroy, pairing the telco service listener with this
		// activity's lifetime.
		AnalyticsProvider.getComponent().telcoService.addListener(this);
		this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_anim_long_time);
	}

	@Override
	protected void onDestroy() {
		AnalyticsProvider.getComponent().telcoService.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		boolean triggerBackEvent = false;
		// From the phone or email page, back returns to the choice page unless that page was the
		// operator's only mode. On the choice page, back does nothing unless the mode is
		// PHONEOREMAIL. The validation and success pages always let back through.
		switch (this.currentPage) {
			case PHONEPAGE:
				if(this.operator.getContactMode().equals(ContactMode.PHONE)) {
					triggerBackEvent = true;
				} else {
					this.showSmsOrEmailPage(false);
				}
				break;
			case EMAILPAGE:
				if(this.operator.getContactMode().equals(ContactMode.EMAIL)) {
					triggerBackEvent = true;
				} else {
					this.showSmsOrEmailPage(false);
				}
				break;
			case EMAILORPHONEPAGE:
				if(this.operator.getContactMode().equals(ContactMode.PHONEOREMAIL)) {
					triggerBackEvent = true;
				}
				break;
			case VALIDATECODEPAGE:
				triggerBackEvent = true;
				break;
			case SUCCESSONLINEPAGE:
			case SUCCESSOFFLINEPAGE:
				triggerBackEvent = true;
		}
		if (triggerBackEvent) {
			super.onBackPressed();
			// Slides the screen out to the bottom, the reverse of the slide-in set in onCreate.
			this.overridePendingTransition(R.anim.no_anim_long_time, R.anim.slide_out_to_bottom);
		}
	}

	/**
	 * The order must match the indices read in onCreate: retained state, page, operator, then last
	 * phone number.
	 */
	public Object onRetainCustomNonConfigurationInstance() {
		ArrayList savedState = new ArrayList();
		savedState.add(this.retainedState);
		savedState.add(this.currentPage);
		savedState.add(this.operator);
		savedState.add(this.lastPhoneNumber);
		return savedState;
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when a view has focus, because its window token is needed.
		if (imm != null) {
			final View view = this.getCurrentFocus();
			if (view != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/**The root layout of the activity's UI.*/
	private View rootLayout;

	/** View that contains the background image */
	private FixedBackgroundView backgroundView;

	/**
	 * Enum to set telco amount of allowed contact
	 * mode
	 */
	public enum ContactMode {
		/**
		 * Case only phone
		 */
		PHONE,
		/**
		 * Case only email
		 */
		EMAIL,
		/**
		 * Case phone or email with a new page in order
		 * to choose between this media
		 */
		PHONEOREMAIL,
		/**
		 * Case only add code
		 */
		CODEONLY
	}
}
