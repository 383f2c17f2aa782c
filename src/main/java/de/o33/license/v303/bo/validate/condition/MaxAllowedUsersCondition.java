/*
 * Compares the number of local person accounts, counted once at construction, against the licensed
 * maximum, passing when the count is at most the limit.
 */
package de.o33.license.v303.bo.validate.condition;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

public class MaxAllowedUsersCondition implements Condition {

    private final int numAccounts;
    private final int maxAllowedUsers;

    public MaxAllowedUsersCondition(final IRuntimeEnvironment context, final int maxAllowedUsers) {
        this.maxAllowedUsers = maxAllowedUsers;
        // Only accounts of type PERSON are counted, so other local account types do not use up the
        // limit.
        this.numAccounts = ((PersonAndAccountHandler)context.provider().fetch(PersonAndAccountHandler.class)).getLocalAccounts(PersonAndAccountHandler.AccountType.PERSON).size();
    }

    @Override
    public boolean isValid() {
        return this.numAccounts <= this.maxAllowedUsers;
    }

    @Override
    public String getError() {
        return "This license is only valid for max. " + this.maxAllowedUsers + " user account(s). " +
                "You currently have " + this.numAccounts + " account(s).";
    }

}
