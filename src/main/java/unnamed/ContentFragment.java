package unnamed;

/**
 * The fragment that a screen's page shows its content in.
 */
public abstract class ContentFragment extends HostedFragment {
}
