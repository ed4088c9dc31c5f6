package unnamed;

import android.content.DialogInterface;

/**
 * Dialog click handler that runs the action only on acceptance and always posts the answer.
 */
final class DialogAnswerClickListener implements DialogInterface.OnClickListener {
    final Runnable action;
    final TitleResolver titleResolver;

    DialogAnswerClickListener(TitleResolver titleResolver, Runnable runnable) {
        this.titleResolver = titleResolver;
        this.action = runnable;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean accepted = false;
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button counts as a refusal.
        if (which == -1) {
            accepted = true;
        }
        if (accepted) {
            this.action.run();
        }
        // The answer event is posted for both choices, after the action has run on acceptance.
        EventBusPoster eventBusPoster = titleResolver.listener;
        UserActions.Action req = new UserActions.Action();
        req.type = UserActions.Type.DIALOG_ANSWER;
        req.payload = new DialogPayloads.Answer(accepted);
        eventBusPoster.post(null, req);
    }
}
