package unnamed;

/** A hosted fragment that its page binds to what it shows. */
public abstract class BaseFragment<B> extends HostedFragment {
    protected B bindings;

    public void bind(B bindings) {
        this.bindings = bindings;
    }
}
