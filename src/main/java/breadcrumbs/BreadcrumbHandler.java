/*
 * Receives each breadcrumb string from a source it is registered with.
 */
package breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
