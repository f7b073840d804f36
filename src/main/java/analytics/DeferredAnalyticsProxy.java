/*
 * Collects breadcrumb handlers until a real source exists, then passes them on. Before
 * setBreadcrumbSource runs, the current source is a DisabledBreadcrumbSource, which drops
 * registrations; afterwards the given source is current.
 */
package analytics;

import androidx.camera.core.internal.ResultCallbackAdapter;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbSource;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.DisabledBreadcrumbSource;

/**
 * Breadcrumb source that stays disabled until the real one is set.
 */
public final class DeferredAnalyticsProxy {
    public BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> pendingHandlers = new ArrayList<>();

    public BreadcrumbSource getDeferredBreadcrumbSource() {
        return new ResultCallbackAdapter(this, 0);
    }

    /** Hands the handlers kept so far to the real source, which then takes new ones directly. */
    public synchronized void setBreadcrumbSource(BreadcrumbSource source) {
        // Handlers are registered before the list is cleared and before the swap, so none is lost;
        // a handler listed twice is registered twice.
        for (BreadcrumbHandler handler : pendingHandlers) {
            source.registerHandler(handler);
        }
        pendingHandlers.clear();
        breadcrumbSource = source;
    }
}
