package de.o33.license.v303.example;

import de.o33.license.v303.bo.validate.condition.Condition;
import de.o33.license.v303.bo.validate.condition.ExpirationDateCondition;
import de.o33.license.v303.bo.validate.condition.MaxAllowedCallboardAgentsCondition;
import de.o33.license.v303.bo.validate.condition.MaxAllowedGroupUsersCondition;
import de.o33.license.v303.bo.validate.condition.MaxAllowedUsersCondition;
import de.o33.license.v303.bo.validate.condition.ProductNumberCondition;
import de.o33.license.v303.bo.validate.condition.StarfaceServerLicenseCondition;
import de.o33.license.v303.bo.validate.condition.StarfaceVersionCondition;
import de.o33.license.v303.util.DateTimeUtil;
import de.starface.license.manager.LicenseComponent;
import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Does a PBX module's part: creates each licence condition with the runtime that the stand-in host
 * hands it, checks it and prints the result.
 */
public class LicenseCheckExample {

    public static void main(final String[] args) throws SQLException {
        final IRuntimeEnvironment context = createHost();
        // With this host the tests show the user, queue, product-number and version checks
        // passing. Group 100 fails its limit of 2 because it has three members, and the server
        // licence check fails because no licence is set. The expiry result depends on the current
        // clock.
        final List<Condition> conditions = List.of(
                new ExpirationDateCondition(DateTimeUtil.getInstance(), ZonedDateTime.of(2027, 6, 30, 0, 0, 0, 0, ZoneId.systemDefault())),
                new MaxAllowedUsersCondition(context, 5),
                new MaxAllowedGroupUsersCondition(context, 100, 2),
                new MaxAllowedCallboardAgentsCondition(context, List.of("Support", "Sales"), 3),
                new ProductNumberCondition(context, "CB-303"),
                new StarfaceServerLicenseCondition(context, "ABCD-1234-EFGH"),
                new StarfaceVersionCondition("7\\..*"));
        for (Condition condition : conditions) {
            final boolean valid = condition.isValid();
            System.out.println(condition.getClass().getSimpleName() + ": " + valid + (valid ? "" : " - " + condition.getError()));
        }
    }

    /**
     * The stand-in host: queues Support (100: agents 1, 2 and the logged-out 3) and Sales (101:
     * agents 2 and 4), three PERSON accounts, a module with PRODUCT_NUMBER "CB-303", an empty
     * LicenseComponent and PBX version 7.1.2.
     */
    public static IRuntimeEnvironment createHost() throws SQLException {
        final JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database, and its table, alive after the
        // connection below closes, so conditions can still query it later.
        dataSource.setURL("jdbc:h2:mem:pbx;DB_CLOSE_DELAY=-1");
        try (Connection connection = dataSource.getConnection()) {
            try (Statement statement = connection.createStatement()) {
                // The database survives between calls, so dropping the table first lets each test
                // call createHost again without a table-exists error or duplicate rows.
                statement.execute("DROP TABLE IF EXISTS logicalgroup");
                statement.execute("CREATE TABLE logicalgroup (accountid INT, description VARCHAR(255))");
            }
            try (PreparedStatement ps = connection.prepareStatement("INSERT INTO logicalgroup (accountid, description) VALUES (?, ?)")) {
                ps.setInt(1, 100);
                ps.setString(2, "Support");
                ps.executeUpdate();
                ps.setInt(1, 101);
                ps.setString(2, "Sales");
                ps.executeUpdate();
            }
        }
        // Account 2 sits in both queues and account 3 is logged out. So Support and Sales have
        // three distinct logged-in agents (1, 2 and 4), while group 100 still has three members.
        final GroupHandler groupHandler = new GroupHandler();
        groupHandler.addGroup(100, "Support");
        groupHandler.addAccount(100, 1, true);
        groupHandler.addAccount(100, 2, true);
        groupHandler.addAccount(100, 3, false);
        groupHandler.addGroup(101, "Sales");
        groupHandler.addAccount(101, 2, true);
        groupHandler.addAccount(101, 4, true);
        final PersonAndAccountHandler accountHandler = new PersonAndAccountHandler();
        // Account 4 is only a Sales member, not a local account, so three users are counted.
        for (int accountId = 1; accountId <= 3; accountId++) {
            accountHandler.addLocalAccount(PersonAndAccountHandler.AccountType.PERSON, accountId);
        }
        final IRuntimeEnvironment context = new IRuntimeEnvironment();
        // Components are fetched by the key they were registered under, so the H2 source is filed
        // under the StarfaceDataSource key.
        context.register(StarfaceDataSource.class, dataSource);
        context.register(GroupHandler.class, groupHandler);
        context.register(PersonAndAccountHandler.class, accountHandler);
        context.register(LicenseComponent.class, new LicenseComponent());
        context.getModule().setInputVar("PRODUCT_NUMBER", "CB-303");
        System.setProperty("starface.version", "7.1.2");
        return context;
    }

}
