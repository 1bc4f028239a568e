package hk.com.solderia.backend.presentation.lead;

import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.backend.presentation.common.formatter.TokenFormatter;
import hk.com.solderia.backend.presentation.common.formatter.TokenHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Formats a lead's name, like StudentDisplay does for students: first name then last name.
 */
public class LeadDisplay {

    private final TokenFormatter mNameFormatter;

    public LeadDisplay() {
        final List<TokenHolder> tokens = new ArrayList<>(Name.COUNT);
        tokens.add(new TokenHolder("First name", true));
        tokens.add(new TokenHolder("Last name", true));
        mNameFormatter = new TokenFormatter(tokens);
    }

    /**
     * The lead must not be null. Returns this so calls can be chained.
     */
    public LeadDisplay setLead(Lead lead) {
        mNameFormatter.setTokenByTokenPosition(Name.FIRST, lead.getFirstname());
        mNameFormatter.setTokenByTokenPosition(Name.LAST, lead.getLastname());
        return this;
    }

    public String getFullName() {
        return mNameFormatter.getFormattedTokens();
    }

    /**
     * Positions of the name parts in the formatter.
     */
    public static class Name {

        public static final int FIRST = 0;
        public static final int LAST = 1;
        public static final int COUNT = 2;
    }
}
