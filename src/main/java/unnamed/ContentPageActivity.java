package unnamed;

import android.os.Bundle;

import deezer.android.app.R;

/**
 * A content screen that lays itself out: the content view, with the page made from its intent
 * shown in its frame once it is created.
 */
public abstract class ContentPageActivity extends BaseContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.creationAborted) {
            setContentView(R.layout.activity_content_view);
            displayContent();
        }
    }
}
