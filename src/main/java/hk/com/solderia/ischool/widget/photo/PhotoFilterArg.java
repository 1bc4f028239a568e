/*
 * Immutable pair of a search keyword and a favourites-only flag, passed to the adapter as its
 * filter. Value equality lets the adapter tell whether a new search differs from the current one.
 */
package hk.com.solderia.ischool.widget.photo;

import j$.util.Objects;

import java.io.Serializable;

public class PhotoFilterArg implements Serializable {

    private final String keyword;
    private final boolean isFavorite;

    PhotoFilterArg(String keyword, boolean isFavorite) {
        this.keyword = keyword;
        this.isFavorite = isFavorite;
    }

    String getKeyword() {
        return keyword;
    }

    boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhotoFilterArg that = (PhotoFilterArg) o;

        if (isFavorite != that.isFavorite) return false;
        // Objects.equals treats two null keywords as equal.
        return Objects.equals(keyword, that.keyword);
    }

    @Override
    public int hashCode() {
        // A null keyword hashes as 0, which keeps hashing consistent with equals; the flag then
        // adds 1 or 0 after multiplying by 31.
        int result = keyword != null ? keyword.hashCode() : 0;
        result = 31 * result + (isFavorite ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhotoFilterArg{" +
                "keyword='" + keyword + '\'' +
                ", isFavorite=" + isFavorite +
                '}';
    }
}
