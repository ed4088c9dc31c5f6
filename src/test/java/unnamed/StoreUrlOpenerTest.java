package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store link opens the store's page of the app in the app that views it. */
@RunWith(RobolectricTestRunner.class)
public class StoreUrlOpenerTest {
    @Test
    public void storeLinkOpensTheStoresAddress() {
        new StoreUrlOpener(new GooglePlayStore()).run();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=deezer.android.app", opened.getDataString());
    }
}
