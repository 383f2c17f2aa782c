// Stand-in for the PBX host: the local accounts, in memory.
package de.vertico.starface.persistence.connector;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PersonAndAccountHandler {

    public enum AccountType {
        PERSON
    }

    private final Map<AccountType, List<Integer>> localAccounts = new EnumMap<>(AccountType.class);

    public void addLocalAccount(final AccountType type, final int accountId) {
        this.localAccounts.computeIfAbsent(type, t -> new ArrayList<>()).add(accountId);
    }

    public List<Integer> getLocalAccounts(final AccountType type) {
        return new ArrayList<>(this.localAccounts.getOrDefault(type, List.of()));
    }

}
