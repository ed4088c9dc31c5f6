package unnamed;

/** A hosted fragment that its page binds to what it shows. */
public abstract class BaseFragment<B> extends HostedFragment {
    protected B bindings;
    /** The fragment's view, once it is created. */
    public android.view.View view;

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        this.view = view;
        super.onViewCreated(view, savedInstanceState);
    }

    public void bind(B bindings) {
        this.bindings = bindings;
    }
}
