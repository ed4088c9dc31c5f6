/*
 * Groups the welcome screen's presenter contract, which has a single user-action hook, with the
 * view contract for loading, header, error and step display.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public final class FlowWelcomeContract {
    public interface Presenter extends BaseView {
        void onAction();
    }

    public interface View2 {
        void hideLoading();

        void showConfig(@NonNull WelcomeHeader welcomeHeader);

        void showError();

        void showWelcomeSteps(@Nullable List<Object> list);
    }
}
