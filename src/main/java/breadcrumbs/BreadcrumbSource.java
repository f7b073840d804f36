/*
 * A source to which breadcrumb handlers are registered.
 */
package breadcrumbs;

public interface BreadcrumbSource {
    void registerHandler(BreadcrumbHandler handler);
}
