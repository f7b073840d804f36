/*
 * Source that ignores every registration, so no handler ever receives a breadcrumb.
 */
package breadcrumbs;

/**
 * Breadcrumbs are off: handlers are not told of any.
 */
public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerHandler(BreadcrumbHandler handler) {
    }
}
