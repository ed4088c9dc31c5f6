package unnamed;

import android.view.View;

public class ViewAllSmartphoneRenderer extends ItemRenderer<Integer> {
    final ViewAllListener listener;

    public ViewAllSmartphoneRenderer(ViewAllListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence getText(Integer item) {
        return StringResources.get("action.view.all");
    }

    @Override
    protected void onClick(View view, Integer item) {
        this.listener.openCategory(item);
    }
}
