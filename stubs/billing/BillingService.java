// Stands in for the store's billing service: it knows only the purchases made through purchase().
package billing;

import java.util.HashSet;
import java.util.Set;

public final class BillingService {
    private static final Set<String> purchases = new HashSet<>();

    private BillingService() {
    }

    public static synchronized boolean isPurchased(String product) {
        return purchases.contains(product);
    }

    public static synchronized void purchase(String product) {
        purchases.add(product);
    }

    public static synchronized void consume(String product) {
        purchases.remove(product);
    }
}
