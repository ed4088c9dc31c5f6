package unnamed;

import com.garlemex.feature.home.TabBarActivity;

/**
 * The home screen's component: it fills the screen's injected members.
 */
public interface TabBarActivityComponent {
    void inject(TabBarActivity activity);
}
