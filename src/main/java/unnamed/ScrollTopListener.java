package unnamed;

/** Asked to reload a list and show it from its top (the notifications center's new-items bubble). */
public interface ScrollTopListener {
    void refreshAndShow();
}
