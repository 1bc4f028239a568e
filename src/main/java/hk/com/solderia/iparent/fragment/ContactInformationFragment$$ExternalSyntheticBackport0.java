/*
 * Builds a read-only list from exactly five elements. listOf packs them into an array, and
 * listOfArray copies that array into a presized ArrayList, throwing NullPointerException at the
 * first null element, then wraps the copy as unmodifiable.
 */
package hk.com.solderia.iparent.fragment;

public final class ContactInformationFragment$$ExternalSyntheticBackport0 {
  public static java.util.List listOf(java.lang.Object e0, java.lang.Object e1, java.lang.Object e2, java.lang.Object e3, java.lang.Object e4) {
    return listOfArray(new java.lang.Object[] {e0, e1, e2, e3, e4});
  }

  public static java.util.List listOfArray(java.lang.Object[] array) {
    final java.util.ArrayList al = new java.util.ArrayList<>(array.length);
    for (final java.lang.Object e : array) {
      al.add(j$.util.Objects.requireNonNull(e));
    }
    return j$.util.DesugarCollections.unmodifiableList(al);
  }
}
