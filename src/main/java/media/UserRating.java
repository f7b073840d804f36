/*
 * A single float rating; CREATOR reads it from the "rating" key, and a missing key gives 0.
 */
package media;

/**
 * A user's rating of a media item.
 */
public final class UserRating implements BundleRestorable {
    public static final BundleRestorable.Creator CREATOR = bundle -> new UserRating(bundle.getFloat("rating"));
    public final float rating;

    public UserRating(float rating) {
        this.rating = rating;
    }
}
