/*
 * Toggles a talk show subscription: a subscribed show is unsubscribed and any other is subscribed,
 * passing the whole show object to the talk show service of the menu's controller.
 */
package unnamed;

import android.content.Context;

final class TalkShowSubscriptionTask extends ContextTask {
    final TalkShow talkShow;
    final ItemActionsMenu outer;

    TalkShowSubscriptionTask(ItemActionsMenu menu, TalkShow talkShow) {
        this.outer = menu;
        this.talkShow = talkShow;
    }

    @Override
    public final void execute(Context context) {
        // Reads the public subscribed flag at run time to choose the direction.
        if (this.talkShow.subscribed) {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            TalkShow currentTalkShow = this.talkShow;
            if (currentTalkShow != null) {
                controller.talkShows.unsubscribe(currentTalkShow);
            }
        } else {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            TalkShow currentTalkShow = this.talkShow;
            if (currentTalkShow != null) {
                controller.talkShows.subscribe(currentTalkShow);
            }
        }
    }
}
