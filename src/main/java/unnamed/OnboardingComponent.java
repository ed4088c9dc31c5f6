package unnamed;

import android.content.Context;

/**
 * The onboarding screen's component, as its pages' components see their parent.
 */
public interface OnboardingComponent {
    OnboardingPager getPageData();

    OnboardingFlowController getLogger();

    Context getContext();

    ObjectMapperProvider getObjectMapper();

    Player getPlayer();

    PreviewPlayer getPreviewPlayer();

    AlarmHelper getAlarmHelper();

    PercentageProvider getPercentageProvider();

    ComponentBuilderContract getSubcomponentBuilder();
}
