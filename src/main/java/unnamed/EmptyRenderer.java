package unnamed;

import android.view.View;

/** The row of a list that has nothing: its message. */
public final class EmptyRenderer extends ItemRenderer<Object> {
    private final EmptyContent content;

    public EmptyRenderer(EmptyContent content) {
        this.content = content;
    }

    @Override
    protected CharSequence getText(Object item) {
        return StringResources.get(this.content.getMessageKey());
    }

    @Override
    protected void onClick(View view, Object item) {
        view.setClickable(false);
    }
}
