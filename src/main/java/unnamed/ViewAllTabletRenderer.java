package unnamed;

/** The grid form of the rows, shown on tablets. */
public final class ViewAllTabletRenderer extends ViewAllSmartphoneRenderer {
    public ViewAllTabletRenderer(ViewAllListener listener) {
        super(listener);
    }
}
