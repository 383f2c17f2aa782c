/*
 * Counts the distinct agents logged in to any of the named queues and passes only if that count
 * stays within the licensed maximum. Each non-blank queue name is resolved to a group account id
 * by a SQL lookup. The group's members are then fetched from the group handler and filtered to
 * those logged in to that group, and the union is compared to the limit. isValid is what sets the
 * error text, so getError returns null unless a call to isValid has failed.
 */
package de.o33.license.v303.bo.validate.condition;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.GroupHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;

public class MaxAllowedCallboardAgentsCondition implements Condition {

    private static final String ERROR_MSG = "This license is only valid for a total number of %d active agents. " +
            "There are currently %s active agents.";

    private final GroupHandler gh;
    private final Integer maxAllowedUsers;
    private final List<String> queueNames;
    private final DataSource datasource;
    private String error;

    public MaxAllowedCallboardAgentsCondition(final IRuntimeEnvironment context, final List<String> queueNames, final Integer maxAllowedUsers) {
        this.gh = (GroupHandler) context.provider().fetch(GroupHandler.class);
        this.datasource = (DataSource) context.provider().fetch(StarfaceDataSource.class);
        this.maxAllowedUsers = maxAllowedUsers;
        this.queueNames = queueNames;
    }

    @Override
    public boolean isValid() {
        // A set, so an agent in several queues counts once: agent 7 logged in to queues A and B
        // adds one, not two.
        final Set<Integer> agentAccountIds = new HashSet<>();
        for (String name : this.queueNames) {
            if (!StringUtils.isBlank(name)) {
                final int queueAccountId = getQueueAccountIdByQueueName(name);
                // The lookup returns -1 when no row matches or the query throws, so one
                // unresolvable queue name fails the whole check at once.
                if (queueAccountId < 1) {
                    this.error = "Callboard configuration seems to be invalid. Cannot find any iQueue with name " + name + ". ";
                    return false;
                }
                List<Integer> accountsForGroup = this.gh.getAccountsForGroup(queueAccountId);
                // Removes members not logged in to this particular queue from the list the handler
                // returned.
                accountsForGroup.removeIf(agentAccountId -> !this.gh.getGroupLoginStateFor(agentAccountId, queueAccountId));
                agentAccountIds.addAll(accountsForGroup);
            }
        }
        final boolean isValid = agentAccountIds.size() <= this.maxAllowedUsers;
        if (!isValid) {
            this.error = String.format(ERROR_MSG, this.maxAllowedUsers, agentAccountIds.size());
        }
        return isValid;
    }

    private int getQueueAccountIdByQueueName(String name) {
        try (Connection connection = this.datasource.getConnection()) {
            try (PreparedStatement ps = connection.prepareStatement("SELECT accountid FROM logicalgroup WHERE description = ?")) {
                ps.setString(1, name);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        return rs.getInt(1);
                    }
                }
            }
        } catch (SQLException ignored) {}
        return -1;
    }

    @Override
    public String getError() {
        return this.error;
    }

}
