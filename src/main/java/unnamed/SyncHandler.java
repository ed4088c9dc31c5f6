/*
 * Reacts to a page request and its response. PageHandler records the request's path and type with
 * NotificationsTracker and, on a response, calls ProgressNotifier.finish with the response's page
 * name. DelegatingHandler builds a PageHandler from the same name, forwards requests to it and
 * finishes responses the same way itself; its commit() publishes the page path to the
 * AnalyticsProvider instance.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface SyncHandler {

    void handleRequest(@NonNull PageRequest request);

    void handleResponse(@NonNull PageResponse response);

    final class PageHandler implements SyncHandler {

        @NonNull
        private String pageName;

        public PageHandler(@NonNull String pageName){
            this.pageName = pageName;
        }

        @NonNull
        public final String getPagePath() {
            // For a page name of "home" the path is "page/home".
            return "page/" + this.pageName;
        }

        @Override
        public final void handleRequest(@NonNull PageRequest request) {
            NotificationsTracker.trackNavigationWithType(request.getPath(), request.getType());
        }

        @Override
        public final void handleResponse(@NonNull PageResponse response) {
            ProgressNotifier.finish(response.pageName);
        }
    }

    final class DelegatingHandler implements SyncHandler {

        @NonNull
        public final PageHandler pageHandler;

        public DelegatingHandler(@NonNull String pageName) {
            this.pageHandler = new PageHandler(pageName);
        }

        public final void commit() {
            // Overwrites the page path held by the AnalyticsProvider instance; a later commit from
            // another handler replaces it.
            AnalyticsProvider.getInstance().pagePath = this.pageHandler.getPagePath();
        }

        @Override
        public final void handleRequest(@NonNull PageRequest request) {
            this.pageHandler.handleRequest(request);
        }

        @Override
        public final void handleResponse(@NonNull PageResponse response) {
            // Same effect as PageHandler.handleResponse, done without going through the wrapped
            // handler.
            ProgressNotifier.finish(response.pageName);

        }
    }
}
