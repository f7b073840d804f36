package analytics;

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
}
