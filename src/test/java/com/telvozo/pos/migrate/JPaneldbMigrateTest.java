/*
 * Runs migrate between in-memory H2 databases, covering a full copy and a failing target.
 */
package com.telvozo.pos.migrate;

import static org.junit.Assert.*;

import java.sql.*;
import java.util.Map;
import org.junit.Test;

public class JPaneldbMigrateTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close, so the
     * test's tables survive until migrate reads them, and the target can be read afterwards.
     */
    private static final String SOURCE = "jdbc:h2:mem:source;DB_CLOSE_DELAY=-1";
    /**
     * Map::get serves as the AppProperties, supplying the source credentials without a settings
     * file.
     */
    private final JPaneldbMigrate panel = new JPaneldbMigrate(Map.of("db.URL", SOURCE, "db.user", "sa", "db.password", "")::get);

    @Test
    public void migrateCopiesEveryRow() throws Exception {
        DriverManager.getConnection(SOURCE, "sa", "").createStatement().execute(
                "CREATE TABLE PRODUCTS (NAME VARCHAR(20), PRICE NUMERIC(10,2)); INSERT INTO PRODUCTS VALUES ('cafe', 1.20), ('the', 2.50)");
        String target = "jdbc:h2:mem:target;DB_CLOSE_DELAY=-1";
        assertEquals(2, panel.migrate(target, "sa", ""));
        ResultSet rs = DriverManager.getConnection(target, "sa", "").createStatement()
                .executeQuery("SELECT PRICE FROM PRODUCTS WHERE NAME = 'the'");
        assertTrue(rs.next());
        // Comparing the plain string checks that NUMERIC(10,2) kept scale 2 on the target, not
        // just the value.
        assertEquals("2.50", rs.getBigDecimal(1).toPlainString());
    }

    @Test(expected = SQLException.class)
    public void migrateRejectsUnknownTarget() throws Exception {
        // The source opens normally, but no driver accepts this URL, so opening the target throws
        // SQLException.
        panel.migrate("jdbc:none:target", "", "");
    }
}
