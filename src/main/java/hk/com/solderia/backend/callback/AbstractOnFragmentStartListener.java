package hk.com.solderia.backend.callback;

/**
 * Told when a tagged fragment of the activity starts.
 */
public interface AbstractOnFragmentStartListener {

    void onFragmentStart(String tag);
}
