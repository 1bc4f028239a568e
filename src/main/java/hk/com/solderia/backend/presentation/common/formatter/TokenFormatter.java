package hk.com.solderia.backend.presentation.common.formatter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose: Represents a formatter for contextual sensitive strings.
 */
public class TokenFormatter {
    /**
     * mTokens is indexed by token position. mTokenPositions maps each display position to a token
     * position. Both lists always have the same size, and every entry of mTokenPositions must be a
     * valid index into mTokens, or lookups throw.
     */
    private final List<TokenHolder> mTokens = new ArrayList<>();
    private final List<Integer> mTokenPositions = new ArrayList<>();

    /**
     * Instantiates a new Token Formatter and set the specified number of tokens.
     *
     * @param numOfTokens The specified number of tokens.
     */
    public TokenFormatter(int numOfTokens) {
        // Tokens start empty and visible, in identity order. A count of zero or less gives an
        // empty formatter.
        for (int i = 0; i < numOfTokens; i++) {
            mTokens.add(new TokenHolder("", true));
            mTokenPositions.add(i);
        }
    }

    /**
     * Instantiates a new Token Formatter and set the specified tokens.
     * <br><br>
     * The parameters should not be {@code null}.
     *
     * @param tokens The tokens. Cannot be {@code null}.
     */
    public TokenFormatter(List<TokenHolder> tokens) {
        // Identity order: token i is shown at display position i.
        final int length = tokens.size();
        final List<Integer> tokenPositions = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            tokenPositions.add(i);
        }

        set(tokens, tokenPositions);
    }


    /**
     * Instantiates a new Token Formatter and copies the specified parameters.
     * <br><br>
     * The lists are copied, but the token holders in them are shared with the sources.
     *
     * @param tokens         The tokens. Cannot be {@code null}.
     * @param tokenPositions The token positions. Cannot be {@code null}. The tokens and the token
     *                       positions have to be of the same length.
     *
     * @throws IllegalArgumentException If the length of {@code tokens} and {@code tokenPositions}
     *                                  do not match.
     */
    public TokenFormatter(List<TokenHolder> tokens, List<Integer> tokenPositions) {
        set(tokens, tokenPositions);
    }


    /**
     * Set the provided tokens and token positions into the inner states of the Formatter. The
     * lists are copied, but the token holders in them are shared with the sources.
     * <br><br>
     * The sources must be of the same length; otherwise a {@code IllegalArgumentException} would
     * be thrown.
     *
     * @param tokens         The tokens. Cannot be {@code null}.
     * @param tokenPositions The token positions. Cannot be {@code null}. The tokens and the token
     *                       positions have to be of the same length.
     *
     * @return <b>{@code this}</b>.
     *
     * @throws IllegalArgumentException If the length of {@code tokens} and {@code tokenPositions}
     *                                  do not match.
     */
    public TokenFormatter set(List<TokenHolder> tokens, List<Integer> tokenPositions) {
        // Only the sizes are checked. Duplicate or out-of-range positions are accepted here and
        // fail or misbehave only when read.
        if (tokens.size() != tokenPositions.size()) {
            throw new IllegalArgumentException(
                    "tokens and tokenPositions do not have the same size."
            );
        }

        final List<TokenHolder> ts = mTokens;
        final List<Integer> tp = mTokenPositions;
        // The inner lists are refilled rather than replaced, so they never alias the caller's
        // lists. The TokenHolder objects are shared, so later token or visibility changes also
        // show through the source list.
        ts.clear();
        ts.addAll(tokens);
        tp.clear();
        tp.addAll(tokenPositions);

        return this;
    }


    /**
     * Moves the token position at {@code from} to {@code to}, shifting the ones in between.
     *
     * @param from Position of the token to be moved.
     * @param to   Target position of the token.
     */
    public void swap(int from, int to) {
        // This is a move, not a two-way swap. For example, [0,1,2,3] with swap(0,2) becomes
        // [1,2,0,3], and swap(3,1) becomes [0,3,1,2]. When from equals to, nothing changes. Only
        // the display order changes; the token holders are untouched.
        final List<Integer> tp = mTokenPositions;
        // Saved first because the shifting loop overwrites slot from.
        final int fromToken = tp.get(from);

        if (from < to) {
            // move tokens' position from right to left
            for (int i = from; i < to; i++) {
                tp.set(i, tp.get(i + 1));
            }
        } else {
            // move tokens' position from left to right
            for (int i = from; i > to; i--) {
                tp.set(i, tp.get(i - 1));
            }
        }
        tp.set(to, fromToken);
    }

    /**
     * Sets the token by the specified display position.
     *
     * @param displayPosition The specified display position.
     * @param token           The token to be set.
     */
    public void setTokenByDisplayPosition(int displayPosition, String token) {
        // The display position is translated through mTokenPositions before the holder is picked.
        mTokens.get(mTokenPositions.get(displayPosition))
                .token = token;
    }

    /**
     * Sets the tokens by display positions.
     *
     * @param tokens The tokens with display positions.
     */
    public void setTokenByDisplayPosition(List<String> tokens) {
        final List<TokenHolder> ts = mTokens;
        final int length = ts.size();
        // A size mismatch throws before anything is written, so there is never a partial update.
        if (length != tokens.size()) {
            throw new IllegalArgumentException(
                    "tokens does not have the same size as that of original tokens"
            );
        }

        final List<Integer> tp = mTokenPositions;
        for (int i = 0; i < length; i++) {
            // Entry i of the argument goes to whichever token is shown at display position i.
            ts.get(tp.get(i)).token = tokens.get(i);
        }
    }

    /**
     * Sets the token by the specified token position.
     *
     * @param tokenPosition The specified token position.
     * @param token         The token to be set.
     */
    public void setTokenByTokenPosition(int tokenPosition, String token) {
        mTokens.get(tokenPosition).token = token;
    }

    /**
     * Sets the tokens by token positions.
     *
     * @param tokens The tokens with token positions.
     */
    public void setTokenByTokenPosition(List<String> tokens) {
        final List<TokenHolder> ts = mTokens;
        final int length = ts.size();
        if (length != tokens.size()) {
            throw new IllegalArgumentException(
                    "tokens does not have the same size as that of original tokens"
            );
        }

        // Entry i goes to token i, ignoring the display order.
        for (int i = 0; i < length; i++) {
            ts.get(i).token = tokens.get(i);
        }
    }

    /**
     * Sets the visibility of the token by the specified display position.
     *
     * @param displayPosition The specified display position.
     * @param isVisible       The visibility of the token to be set.
     */
    public void setVisibilityByDisplayPosition(int displayPosition, boolean isVisible) {
        mTokens.get(mTokenPositions.get(displayPosition))
                .isVisible = isVisible;
    }

    /**
     * Sets the visibilities of the tokens by display position.
     *
     * @param visibilities The visibilities with display position.
     */
    public void setVisibilityByDisplayPosition(List<Boolean> visibilities) {
        final List<TokenHolder> ts = mTokens;
        final int length = ts.size();
        if (length != visibilities.size()) {
            throw new IllegalArgumentException(
                    "visibilities does not have the same size as that of tokens"
            );
        }

        final List<Integer> tp = mTokenPositions;
        for (int i = 0; i < length; i++) {
            // Entry i sets the visibility of the token shown at display position i.
            ts.get(tp.get(i)).isVisible = visibilities.get(i);
        }
    }

    /**
     * Sets the visibility of the tokens by the token position.
     *
     * @param tokenPosition The specified token position.
     * @param isVisible     The visibility of the token to be set.
     */
    public void setVisibilityByTokenPosition(int tokenPosition, boolean isVisible) {
        mTokens.get(tokenPosition).isVisible = isVisible;
    }

    /**
     * Sets the visibilities of the tokens by token positions.
     *
     * @param visibilities The visibilities with token positions.
     */
    public void setVisibilityByTokenPosition(List<Boolean> visibilities) {
        final List<TokenHolder> ts = mTokens;
        final int length = ts.size();
        if (length != visibilities.size()) {
            throw new IllegalArgumentException(
                    "visibilities does not have the same size as that of tokens"
            );
        }

        for (int i = 0; i < length; i++) {
            ts.get(i).isVisible = visibilities.get(i);
        }
    }

    /**
     * Sets the token positions.
     *
     * @param tokenPositions The token position.
     */
    public void setTokenPosition(List<Integer> tokenPositions) {
        // Values are copied one by one without checking that they form a valid mapping.
        final List<Integer> tp = mTokenPositions;
        final int length = tp.size();
        if (length != tokenPositions.size()) {
            throw new IllegalArgumentException(
                    "tokenPositions does not have the same size as that of tokens"
            );
        }

        for (int i = 0; i < length; i++) {
            tp.set(i, tokenPositions.get(i));
        }
    }

    /**
     * Gets the visibility of the specified token by display position.
     *
     * @param displayPosition The specified display position.
     *
     * @return The visibility of the token.
     */
    public boolean getVisibilityByDisplayPosition(int displayPosition) {
        return mTokens.get(mTokenPositions.get(displayPosition)).isVisible;
    }

    /**
     * Gets the visibility of the specified token by token position.
     *
     * @param tokenPosition The specified token position.
     *
     * @return The visibility of the token.
     */
    public boolean getVisibilityByTokenPosition(int tokenPosition) {
        return mTokens.get(tokenPosition).isVisible;
    }

    /**
     * Gets the visibility of each token.
     *
     * @return The visibility of the tokens with respect to the token position.
     */
    public List<Boolean> getVisibilities() {
        // The result is in token-position order, not display order.
        final List<TokenHolder> ts = mTokens;
        final int length = ts.size();
        final List<Boolean> visibilities = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            visibilities.add(ts.get(i).isVisible);
        }

        return visibilities;
    }

    /**
     * Gets the raw token (i.e. ignoring its visibility) of the specified display position.
     *
     * @param displayPosition The display position to get the token.
     *
     * @return The token located in the display position.
     */
    public String getRawTokenByDisplayPosition(int displayPosition) {
        return mTokens.get(mTokenPositions.get(displayPosition)).token;
    }

    /**
     * Gets the raw token (i.e. ignoring its visibility) of the specified token position.
     *
     * @param tokenPosition The token position to get the token.
     *
     * @return The token located in the token position.
     */
    public String getRawTokenByTokenPosition(int tokenPosition) {
        return mTokens.get(tokenPosition).token;
    }

    /**
     * Gets the token of the specified display position.
     *
     * @param displayPosition The display position to get the token.
     *
     * @return The token located in the display position.
     */
    public String getTokenByDisplayPosition(int displayPosition) {
        final int position = mTokenPositions.get(displayPosition);
        // A hidden token reads as an empty string. Use the raw getters to see its text.
        return (mTokens.get(position).isVisible)
                ? mTokens.get(position).token
                : "";
    }

    /**
     * Gets the token of the specified token position.
     *
     * @param tokenPosition The token position to get the token.
     *
     * @return The token located in the token position.
     */
    public String getTokenByTokenPosition(int tokenPosition) {
        return (mTokens.get(tokenPosition).isVisible)
                ? mTokens.get(tokenPosition).token
                : "";
    }

    /**
     * Returns the position of tokens with the display position.
     *
     * @param displayPosition The display position to get the token position.
     *
     * @return The token position.
     */
    public int getTokenPosition(int displayPosition) {
        return mTokenPositions.get(displayPosition);
    }

    /**
     * Returns the position of tokens with respect to the display position.
     *
     * @return The list of token positions. The list is a copy of the inner state of
     * the {@code TokenFormatter}.
     */
    public List<Integer> getTokenPositions() {
        // A copy, so changes the caller makes do not affect the formatter.
        return new ArrayList<>(mTokenPositions);
    }

    /**
     * Gets the formatted string based on the display position of the tokens.
     * An empty string would be used when the visibility of the token is {@code false}
     * or when the token is empty.
     *
     * @return The formatted string.
     */
    public String getFormattedTokens() {
        final List<TokenHolder> ts = mTokens;
        final List<Integer> tp = mTokenPositions;

        // Approximate the size of the StringBuilder
        int length = ts.size();
        // Counts hidden tokens too and omits separators, so this is only an estimate. Null tokens
        // count as 0.
        int initialCapacity = 0;
        for (int i = 0; i < length; i++) {
            final String token = ts.get(i).token;
            initialCapacity += (token == null) ? 0 : token.length();
        }

        final StringBuilder stringBuilder = new StringBuilder(initialCapacity);

        // Append the string corresponding to the display position.
        for (int i = 0; i < length; i++) {
            final TokenHolder tokenHolder = ts.get(tp.get(i));
            if (tokenHolder.isVisible) {
                final String token = tokenHolder.token;
                // Null and empty tokens are skipped. A space is added only between appended
                // tokens, so there are no leading, trailing or double spaces. For example, visible
                // tokens "A", "", "B" with positions [2,0,1] give "B A".
                if (!TextUtils.isEmpty(token)) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(" ");
                    }
                    stringBuilder.append(token);
                }
            }
        }

        return stringBuilder.toString();
    }
}
