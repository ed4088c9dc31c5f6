/*
 * Handles broadcast commands for the media browser service and applies them to its browser
 * session. The action string is first mapped to a command code, then a second switch runs that
 * command. The custom actions (like, dislike, repeat, shuffle, album radio, artist radio) go
 * through a further mapping to sub-codes. Commands that start a load cancel the session's pending
 * load first and then pass a MediaId to mediaLoader together with the session's loadCallback.
 * Unknown actions map to -1 and do nothing.
 */
package com.garlemex.mediabrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import java.util.Iterator;

import unnamed.BrowserSession;
import unnamed.ContentItem;
import unnamed.LicenceManager;
import unnamed.Logger2;
import unnamed.MediaId;
import unnamed.PlaybackMode;
import unnamed.Player;
import unnamed.QueueEntry;
import unnamed.ResultCallback4;
import unnamed.Track;

final class BrowserActionReceiver extends BroadcastReceiver {
  final DeezerMediaBrowserService service;

  BrowserActionReceiver(DeezerMediaBrowserService paramDeezerMediaBrowserService)
  {
    this.service = paramDeezerMediaBrowserService;
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getAction();
    int i;
    // Codes 0 to 4 are the standard browser commands; 5 to 10 share one branch that maps the
    // action again.
    switch (str)
    {
    case "com.garlemex.auto.ARTIST_RADIO": 
      i = 9;
      break;
    case "com.garlemex.auto.REPEAT": 
      i = 7;
      break;
    case "getMediaSessionToken": 
      i = 2;
      break;
    case "playFromSearch": 
      i = 1;
      break;
    case "skipToQueueItem": 
      i = 3;
      break;
    case "playerImplementationChanged": 
      i = 4;
      break;
    case "com.garlemex.auto.LIKE": 
      i = 5;
      break;
    case "playFromMediaId": 
      i = 0;
      break;
    case "com.garlemex.auto.DISLIKE": 
      i = 6;
      break;
    case "com.garlemex.auto.SHUFFLE": 
      i = 8;
      break;
    case "com.garlemex.auto.ALBUM_RADIO": 
      i = 10;
      break;
    default: 
      i = -1;
      break;
    }
    switch (i)
    {
    case 0:
    {
      BrowserSession session = DeezerMediaBrowserService.getBrowserSession(this.service);
      String str1 = paramIntent.getStringExtra("mediaId");
      paramIntent.getBundleExtra("extras");
      // Any earlier load is cancelled before the new one starts, for each branch that calls
      // mediaLoader.load.
      session.pendingLoad.cancel();
      session.mediaLoader.load(new MediaId(str1), session.loadCallback);
      return;
    }
    case 1:
    {
      BrowserSession session = DeezerMediaBrowserService.getBrowserSession(this.service);
      String query = paramIntent.getStringExtra("query");
      paramIntent.getBundleExtra("extras");
      session.pendingLoad.cancel();
      MediaId mediaId;
      // An empty or absent query loads the current user's flow. For example, "" becomes
      // MediaId.of("__AUTO_ROOT__", userId, "__FLOW__"), while "jazz" becomes
      // MediaId.of("__AUTO_ROOT__", "jazz", "__SEARCH__").
      if (TextUtils.isEmpty(query)) {
        mediaId = MediaId.of("__AUTO_ROOT__", LicenceManager.getUserId(), "__FLOW__");
      } else {
        mediaId = MediaId.of("__AUTO_ROOT__", query, "__SEARCH__");
      }
      session.mediaLoader.load(mediaId, session.loadCallback);
      return;
    }
    case 2:
      // The token is only handled when the service has no media session of its own. The first
      // token received is stored, an equal token later does nothing, and a different token stops
      // the service.
      if (DeezerMediaBrowserService.getMediaSession(this.service) == null)
      {
        MediaSessionCompat.Token sessionToken = this.service.getSessionToken();
        MediaSessionCompat.Token receivedToken = (MediaSessionCompat.Token)paramIntent.getParcelableExtra("media_session_token");
        if (sessionToken == null)
        {
          this.service.setSessionToken(receivedToken);
          return;
        }
        if (!sessionToken.equals(receivedToken))
        {
          this.service.stopSelf();
          return;
        }
      }
      break;
    case 3:
    {
      BrowserSession session = DeezerMediaBrowserService.getBrowserSession(this.service);
      // Defaults to -1 when the intent carries no queue item id.
      long queueItemId = paramIntent.getLongExtra("queueItemId", -1L);
      Player player = session.player;
      // Position of the requested item in the queue, -1 when it is not there
      Iterator iterator = session.queueItems.iterator();
      int position = 0;
      while (true)
      {
        if (!iterator.hasNext())
        {
          position = -1;
          break;
        }
        if (((MediaSessionCompat.QueueItem)iterator.next()).getQueueId() == queueItemId) {
          break;
        }
        position++;
      }
      player.playQueuePosition(position, false);
      return;
    }
    case 4:
      DeezerMediaBrowserService.getBrowserSession(this.service).onPlayerImplementationChanged();
      return;
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    {
      BrowserSession session = DeezerMediaBrowserService.getBrowserSession(this.service);
      paramIntent.getBundleExtra("extras");
      int customAction;
      // Converts the action into the custom-action sub-code that the switch below uses.
      switch (str)
      {
      case "com.garlemex.auto.ARTIST_RADIO": 
        customAction = 5;
        break;
      case "com.garlemex.auto.REPEAT": 
        customAction = 2;
        break;
      case "com.garlemex.auto.LIKE": 
        customAction = 0;
        break;
      case "com.garlemex.auto.DISLIKE": 
        customAction = 1;
        break;
      case "com.garlemex.auto.SHUFFLE": 
        customAction = 3;
        break;
      case "com.garlemex.auto.ALBUM_RADIO": 
        customAction = 4;
        break;
      default: 
        customAction = -1;
        break;
      }
      switch (customAction)
      {
      case 0:
      {
        // Like toggles the favourite state: a track that is already a favourite is removed,
        // otherwise it is added. The player state is then refreshed. Nothing happens when no track
        // is current.
        Track track = session.player.getCurrentTrack();
        if (track != null)
        {
          ContentItem item = session.itemConverter.convert(track);
          if (item.isFavorite()) {
            session.favoritesManager.removeFavorite(PlaybackMode.AUTO, item, new ResultCallback4());
          } else {
            session.favoritesManager.addFavorite(PlaybackMode.AUTO, item, new ResultCallback4());
          }
          session.player.refreshState();
          return;
        }
        return;
      }
      case 1:
      {
        // Dislike removes the track from favourites if it is one, records the dislike, then skips
        // to the next track.
        Track track = session.player.getCurrentTrack();
        if (track != null)
        {
          ContentItem item = session.itemConverter.convert(track);
          if (item.isFavorite()) {
            session.favoritesManager.removeFavorite(PlaybackMode.AUTO, item, new ResultCallback4());
          }
          session.dislikeManager.dislike(item);
          session.player.skipToNext();
          return;
        }
        return;
      }
      case 2:
        // Repeat cycles 0 → 1 → 2 → 0. Any mode other than 0 or 1 also goes back to 0.
        switch (session.player.getRepeatMode())
        {
        case 0:
          session.player.setRepeatMode(1);
          return;
        case 1:
          session.player.setRepeatMode(2);
          return;
        default:
          session.player.setRepeatMode(0);
          return;
        }
      case 3:
        session.player.toggleShuffle();
        return;
      case 4:
      {
        // The pending load is cancelled even when no track is current and nothing new is loaded.
        session.pendingLoad.cancel();
        QueueEntry entry = session.player.getCurrentTrack();
        if (entry != null)
        {
          session.mediaLoader.load(MediaId.of("__AUTO_ROOT__", entry.getAlbumId(), "__ALBUMS__"), session.loadCallback);
          return;
        }
        return;
      }
      case 5:
      {
        session.pendingLoad.cancel();
        QueueEntry entry = session.player.getCurrentTrack();
        if (entry != null)
        {
          // Loads the artist mixes node for the current track's artist.
          session.mediaLoader.load(MediaId.of("__AUTO_ROOT__", entry.getArtistId(), "__MIXES__/__ARTISTS__"), session.loadCallback);
          return;
        }
        return;
      }
      default:
      {
        String tag = BrowserSession.TAG;
        Logger2.warn();
        return;
      }
      }
    }
    default:
      break;
    }
  }
}
