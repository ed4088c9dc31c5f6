package unnamed;

/** A fragment that is told when the product of its page changed. */
public interface FragmentListener {
    void onProductUpdated(FragmentHost host);
}
