package com.garlemex.android.ui.recyclerview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Await.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garlemex.android.ui.recyclerview.widget.dynamicpage.DynamicCardFlowCoverView;
import com.garlemex.android.ui.recyclerview.widget.dynamicpage.DynamicCardRadioCoverView;
import com.garlemex.android.ui.recyclerview.widget.items.GenericCardView;
import com.garlemex.feature.home.TabBarActivity;
import com.garlemex.feature.home.TabBarActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import deezer.android.app.R;
import unnamed.CardContent;
import unnamed.ContextPlayRequest;
import unnamed.PlayableItem;
import unnamed.PlayerController;

/** The cards of the home page: the user's flow, a grid's item and a radio, as the API's page gives them. */
@RunWith(RobolectricTestRunner.class)
public class CardViewsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.getSharedPreferences("session", 0).edit().putString("user_id", "1234").commit();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static String text(View card, int id) {
        TextView view = (TextView) card.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void homeShowsTheFlowAGridAndARadioAsCardsThatDrawAndPlay() throws Exception {
        ApiServer server = ApiServer.start();
        String album = server.insert("albums", ApiServer.JSON.createObjectNode().put("title", "Harbour Lights at Noon").put("artistName", "Velvet Lanterns")).get("id").asText();
        String radio = server.insert("radios", ApiServer.JSON.createObjectNode().put("title", "Rainy Day Mix")).get("id").asText();
        ObjectNode page = ApiServer.JSON.createObjectNode();
        ArrayNode sections = page.putArray("sections");
        sections.addObject().put("sectionType", "flow").put("title", "Your flow");
        ArrayNode grid = sections.addObject().put("sectionType", "grid").put("title", "Fresh picks").putArray("items");
        grid.addObject().put("type", "ALBUM").put("id", album).put("label", "new");
        grid.addObject().put("type", "RADIO").put("id", radio);
        server.table("pages").put("home", page);

        TabBarActivity activity = TabBarActivityTest.launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.tab_content).findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getItemCount() >= 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.draw(new Canvas(Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888)));

        DynamicCardFlowCoverView flow = (DynamicCardFlowCoverView) list.getChildAt(0);
        assertEquals("Your flow", text(flow, R.id.mosaic_cover_title));
        View logo = flow.findViewById(R.id.mosaic_cover_flow_logo);
        assertTrue(flow.getHeight() > 0 && logo.getWidth() > 0 && logo.getTop() < flow.getCover().getBottom());

        GenericCardView card = (GenericCardView) list.getChildAt(2);
        assertEquals("Harbour Lights at Noon", text(card, R.id.mosaic_cover_title));
        assertEquals("Velvet Lanterns", text(card, R.id.mosaic_cover_subtitle));
        assertEquals("NEW", text(card, R.id.label));
        assertEquals(null, text(card, R.id.mosaic_cover_caption));

        // The radio card stacks its play button, then its title, from the cover's bottom up.
        DynamicCardRadioCoverView radioCard = (DynamicCardRadioCoverView) list.getChildAt(3);
        View title = radioCard.findViewById(R.id.mosaic_cover_title);
        View play = radioCard.findViewById(R.id.mosaic_cover_play_button);
        assertEquals("Rainy Day Mix", text(radioCard, R.id.mosaic_cover_title));
        assertTrue(title.getBottom() <= play.getTop() && play.getBottom() <= radioCard.getCover().getBottom());
        play.performClick();
        assertEquals(radio, ((ContextPlayRequest) PlayerController.getInstance().getPlayRequest()).getContentId());
        flow.findViewById(R.id.mosaic_cover_play_button).performClick();
        ContextPlayRequest request = (ContextPlayRequest) PlayerController.getInstance().getPlayRequest();
        assertEquals("1234", request.getContentId());
        assertEquals(PlayableItem.ContainerType.ChannelFlow, request.getContainerType());

        // A card shows what its content holds: an empty text and no label are hidden, a count
        // shows on its badge, a kept content its download icon.
        card.setContent(new CardContent("Gravel Hymns", "", "12 tracks", "on-air", 3, true, 40));
        assertEquals(null, text(card, R.id.mosaic_cover_subtitle));
        assertEquals("12 tracks", text(card, R.id.mosaic_cover_caption));
        assertEquals("ON AIR", text(card, R.id.label));
        assertEquals(View.VISIBLE, card.findViewById(R.id.list_item_badge).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.list_item_download).getVisibility());
        card.setContent(new CardContent("Gravel Hymns", null, null, null, 0, false, 0));
        assertEquals(View.GONE, card.findViewById(R.id.label).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.list_item_badge).getVisibility());
    }
}
