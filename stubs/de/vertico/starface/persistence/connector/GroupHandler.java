// Stand-in for the PBX host: groups (queues among them), their accounts and login states, in memory.
package de.vertico.starface.persistence.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupHandler {

    public static class Group {

        private final String name;
        private final List<Integer> accountIds = new ArrayList<>();
        private final Set<Integer> loggedIn = new HashSet<>();

        Group(final String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

    }

    private final Map<Integer, Group> groups = new HashMap<>();

    public void addGroup(final int groupId, final String name) {
        this.groups.put(groupId, new Group(name));
    }

    public void addAccount(final int groupId, final int accountId, final boolean loggedIn) {
        final Group group = this.groups.get(groupId);
        group.accountIds.add(accountId);
        if (loggedIn) {
            group.loggedIn.add(accountId);
        }
    }

    public Group getGroupById(final int groupId) {
        return this.groups.get(groupId);
    }

    /**
     * A new list on every call, so callers may change it without changing the groups.
     */
    public List<Integer> getAccountsForGroup(final int groupId) {
        return new ArrayList<>(this.groups.get(groupId).accountIds);
    }

    public boolean getGroupLoginStateFor(final int accountId, final int groupAccountId) {
        return this.groups.get(groupAccountId).loggedIn.contains(accountId);
    }

}
