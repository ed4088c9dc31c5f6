package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

public final class VoiceSearch {
    private VoiceSearch() {
    }

    /** Asks the recognizer for the spoken words; they come back to the activity's result. */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        activity.startActivityForResult(intent, requestCode);
    }
}
