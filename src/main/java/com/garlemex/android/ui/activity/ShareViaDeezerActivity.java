/*
 * Receives a share request through the intent, turns an object id and a numeric type code into a
 * shareable item, and lets the user pick a followed user to share it with. onCreate and
 * onNewIntent both check the marker extra, call shareByType, and then finish the activity.
 * shareByType builds the item and shows a picker dialog backed by FollowingsPicker. When the
 * dialog is confirmed, it passes the item and the chosen user's id to the ShareManager.
 * FollowingsPicker registers a listener on the user list repository, requests the signed-in user's
 * lists, fills itself once the matching list arrives, and then unregisters.
 */
package com.garlemex.android.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import unnamed.Album;
import unnamed.AnalyticsProvider;
import unnamed.AppContainer;
import unnamed.BaseListPicker;
import unnamed.DialogHelper;
import unnamed.ItemList;
import unnamed.Labeled;
import unnamed.LicenceManager;
import unnamed.ListPicker;
import unnamed.Livestream;
import unnamed.Playlist;
import unnamed.ProgressNotifier;
import unnamed.Radio;
import unnamed.ShareManager;
import unnamed.StringResources;
import unnamed.TalkEpisode;
import unnamed.TalkShow;
import unnamed.Track;
import unnamed.User;
import unnamed.UserListAdapter;
import unnamed.UserListListener;
import unnamed.UserListListenerAdapter;
import unnamed.UserListRepository;

public class ShareViaDeezerActivity extends Activity {
    /**
     * Taken from AnalyticsProvider in onCreate; the click listener in shareByType reads it, so it
     * must be set before any share runs.
     */
    ShareManager shareManager;

    /**
     * Maps the type code to an item: 0 track, 1 playlist, 2 album, 3 radio, 4 talk show, 6 talk
     * episode, 7 a track built with create and a null second argument, 8 livestream. Any other
     * code, including 5, returns without showing a dialog.
     */
    private void shareByType(String id, int type) {
        final Labeled labeled;
        switch (type) {
            case 0:
                labeled = Track.fromId(id);
                break;
            case 1:
                labeled = Playlist.fromId(id);
                break;
            case 2:
                labeled = Album.fromId(id);
                break;
            case 3:
                labeled = Radio.fromId(id);
                break;
            case 4:
                labeled = TalkShow.fromId(id);
                break;
            case 6:
                labeled = TalkEpisode.fromId(id);
                break;
            case 7:
                labeled = Track.create(id, null);
                break;
            case 8:
                labeled = Livestream.fromId(id);
                break;
            default:
                return;
        }
        final FollowingsPicker picker = new FollowingsPicker();
        // The item and picker are final so the anonymous listener can capture them; confirming the
        // dialog reads the picker's selection, and nothing is shared when no user is selected.
        DialogHelper.showPicker(StringResources.get("title.share.with"), false, picker, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                User user = (User) picker.getSelectedItem();
                if (user == null) {
                    return;
                }
                String userId = user.getId();
                ShareViaDeezerActivity.this.shareManager.shareWithUser(labeled, userId);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.shareManager = AnalyticsProvider.getInstance().shareManager;
        // The share only runs when the marker extra matches exactly; a missing type extra defaults
        // to 0, which shares a track. finish() follows in every case, so the activity closes right
        // after the dialog is requested.
        if ("SHARE_ON_DEEZER".equals(getIntent().getStringExtra("KEY_EXTRA_SHARE_VIA_DEEZER"))) {
            shareByType(getIntent().getStringExtra("KEY_EXTRA_OBJECT_ID"), getIntent().getIntExtra("KEY_EXTRA_SHARE_TYPE", 0));
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same handling for an intent delivered to an already running instance, which is also
        // finished.
        if ("SHARE_ON_DEEZER".equals(intent.getStringExtra("KEY_EXTRA_SHARE_VIA_DEEZER"))) {
            shareByType(intent.getStringExtra("KEY_EXTRA_OBJECT_ID"), intent.getIntExtra("KEY_EXTRA_SHARE_TYPE", 0));
        }
        finish();
    }

    protected void onStart() {
        super.onStart();
        ProgressNotifier.report("share");
    }

    static final class FollowingsPicker extends ListPicker {
        UserListRepository source = AnalyticsProvider.getInstance().userListRepository;
        /**
         * Reset to 0 by load; the listener sets bit 0x80 and fills the picker only when the mask
         * then equals exactly 128, meaning no other bit is set.
         */
        int pendingMask;
        UserListListener listener = new UserListListenerAdapter() {
            public final void onListLoaded(String id, ItemList<User> items) {
                // Lists loaded for any id other than the signed-in user are ignored; after filling
                // the items with -1 as second argument, the listener removes itself so later loads
                // don't refill the picker.
                if (LicenceManager.getUserId().equals(id)) {
                    FollowingsPicker followingsPicker = FollowingsPicker.this;
                    followingsPicker.pendingMask |= 0x80;
                    if (followingsPicker.pendingMask == 128) {
                        FollowingsPicker.this.setItems(items, -1);
                        FollowingsPicker.this.source.removeListener(FollowingsPicker.this.listener);
                    }
                }
            }
        };

        public FollowingsPicker() {
            super(new UserListAdapter());
        }

        // Requests the current user's list with flag 128; the listener fills the picker once it arrives
        public final void load() {
            // The listener is registered and the mask cleared before the request, so the reply to
            // this request finds both in place.
            this.source.addListener(this.listener);
            this.pendingMask = 0;
            this.source.requestLists(LicenceManager.getUserId(), 128);
        }

        public final CharSequence getEmptyMessage() {
            // Shows the offline message when the app container reports being offline, otherwise
            // the no-followings text.
            if (AppContainer.from(((BaseListPicker) this).context).isOffline()) {
                return StringResources.get("message.error.network.offline");
            }
            return StringResources.get("nodata.followings.user");
        }
    }
}
