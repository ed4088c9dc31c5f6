package com.garlemex.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.SessionProvider;
import unnamed.User;

/** Share via: the users that the user follows are listed, and the one picked gets the item through the API server. */
@RunWith(RobolectricTestRunner.class)
public class ShareViaTest {
    private ApiServer server;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).edit().putString("user_id", "7").commit();
        SessionProvider.reload();
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void sharesAnAlbumWithAFollowedUser() throws Exception {
        server.table("following").put("12", ApiServer.JSON.createObjectNode().put("id", "12").put("user", "7").put("name", "Bob"));
        Robolectric.setupActivity(Activity.class);
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareViaDeezerActivity.class).putExtra("KEY_EXTRA_SHARE_VIA_DEEZER", "SHARE_ON_DEEZER")
                .putExtra("KEY_EXTRA_OBJECT_ID", "42").putExtra("KEY_EXTRA_SHARE_TYPE", 2);
        ShareViaDeezerActivity activity = Robolectric.buildActivity(ShareViaDeezerActivity.class, share).create().get();
        assertTrue(activity.isFinishing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) shadowOf(picker).getView();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("Bob", ((User) list.getAdapter().getItem(0)).getDisplayName());
        shadowOf(list).performItemClick(0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !server.table("notifications").isEmpty());
        ObjectNode card = server.table("notifications").values().iterator().next();
        assertEquals("12", card.path("user").asText());
        assertEquals("7", card.path("from").asText());
        assertEquals("deezer://www.garlemex.com/album/42", card.path("deeplink").asText());
    }
}
