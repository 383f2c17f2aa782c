/*
 * Checks that the number of accounts assigned to a group does not exceed the licensed maximum.
 * Group name and member count are read once in the constructor, so isValid and getError report
 * that snapshot rather than later changes.
 */
package de.o33.license.v303.bo.validate.condition;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.GroupHandler;

public class MaxAllowedGroupUsersCondition implements Condition {

    private final Integer maxAllowedUsers;
    private final String groupName;
    private final int groupSize;

    public MaxAllowedGroupUsersCondition(final IRuntimeEnvironment context, final Integer groupId, final Integer maxAllowedUsers) {
        this.maxAllowedUsers = maxAllowedUsers;
        this.groupName = ((GroupHandler)context.provider().fetch(GroupHandler.class)).getGroupById(groupId).getName();
        this.groupSize = ((GroupHandler)context.provider().fetch(GroupHandler.class)).getAccountsForGroup(groupId).size();
    }

    @Override
    public boolean isValid() {
        // Equal counts pass: 5 members with a limit of 5 is valid.
        return this.groupSize <= this.maxAllowedUsers;
    }

    @Override
    public String getError() {
        return "This license is only valid for a group of max. " + this.maxAllowedUsers + " user account(s). " +
                "You currently have " + this.groupSize + " account(s) assigned to group " + this.groupName + ".";
    }

}
