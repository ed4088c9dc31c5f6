package unnamed;

/**
 * The flow tab's page: the logged-in user's flow as the home page's flow card shows it, whose play
 * button plays the flow.
 */
public final class FlowPage extends ContentPageHost {
    @Override
    protected final void load() {
        showView(PageSectionsAdapter.flowCard(this.activity, StringResources.get("action.flow.start")));
    }

    @Override
    protected final String getPath() {
        return "/flow";
    }
}
