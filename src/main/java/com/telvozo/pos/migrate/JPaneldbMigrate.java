/*
 * A Swing form that copies every table of the configured database into another database, given by
 * URL, user and password. The button handler reads the three fields, calls migrate, and shows
 * either the copied row count or the SQL error message in a dialog. The constructor leaves the
 * current-database label blank; only activate fills it from db.URL. deactivate always returns
 * true, so it never blocks leaving the panel.
 */
package com.telvozo.pos.migrate;

import com.telvozo.pos.forms.AppProperties;
import com.telvozo.pos.util.LogToFile;

import java.awt.GridLayout;
import java.sql.*;

import javax.swing.*;

public class JPaneldbMigrate extends JPanel {

    private final AppProperties props;
    private final JLabel jlblDbURL = new JLabel();
    private final JTextField jtxtURL = new JTextField();
    private final JTextField jtxtUser = new JTextField();
    private final JPasswordField jtxtPassword = new JPasswordField();

    public JPaneldbMigrate(AppProperties props) {
        this.props = props;
        // Five rows by two columns hold four label-field pairs, then an empty label, so the button
        // lands in the right-hand cell of the last row.
        setLayout(new GridLayout(5, 2, 5, 5));
        add(new JLabel("Base actuelle"));
        add(jlblDbURL);
        add(new JLabel("URL nouvelle base"));
        add(jtxtURL);
        add(new JLabel("Utilisateur"));
        add(jtxtUser);
        add(new JLabel("Mot de passe"));
        add(jtxtPassword);
        add(new JLabel());
        JButton jbtnMigrate = new JButton("Migrer");
        jbtnMigrate.addActionListener(evt -> {
            try {
                int rows = migrate(jtxtURL.getText(), jtxtUser.getText(), new String(jtxtPassword.getPassword()));
                JOptionPane.showMessageDialog(this, rows + " lignes copiées");
            } catch (SQLException ex) {
                LogToFile.log("warning", ex.getMessage(), ex);
                JOptionPane.showMessageDialog(this, ex.getMessage(), "Erreur", JOptionPane.ERROR_MESSAGE);
            }
        });
        add(jbtnMigrate);
    }

    public void activate() {
        jlblDbURL.setText(props.getProperty("db.URL"));
    }

    public boolean deactivate() {
        return true;
    }

    /**
     * Opens the source from db.URL, db.user and db.password, and the target from the arguments.
     * For each source table it creates a matching target table and inserts every row, returning
     * the sum of the insert update counts. Any SQL failure stops the loop and closes both
     * connections. JDBC connections start in auto-commit mode, so rows inserted before the failure
     * stay in the target.
     */
    int migrate(String url, String user, String password) throws SQLException {
        int rows = 0;
        try (Connection src = DriverManager.getConnection(props.getProperty("db.URL"), props.getProperty("db.user"), props.getProperty("db.password"));
             Connection dst = DriverManager.getConnection(url, user, password);
             Statement create = dst.createStatement();
             ResultSet tables = src.getMetaData().getTables(src.getCatalog(), src.getSchema(), null, new String[] {"TABLE"})) {
            while (tables.next()) {
                String table = tables.getString("TABLE_NAME");
                try (Statement select = src.createStatement();
                     ResultSet rs = select.executeQuery("SELECT * FROM " + table)) {
                    ResultSetMetaData md = rs.getMetaData();
                    StringBuilder columns = new StringBuilder();
                    StringBuilder values = new StringBuilder();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        String type = md.getColumnTypeName(i);
                        // CHAR and VARCHAR gain their length, and NUMERIC and DECIMAL their
                        // precision and scale, so VARCHAR(20) and NUMERIC(10,2) are recreated as
                        // such. Other types keep the bare type name.
                        switch (md.getColumnType(i)) {
                            case Types.CHAR: case Types.VARCHAR:
                                type += "(" + md.getPrecision(i) + ")";
                                break;
                            case Types.NUMERIC: case Types.DECIMAL:
                                type += "(" + md.getPrecision(i) + "," + md.getScale(i) + ")";
                        }
                        columns.append(i > 1 ? ", " : "").append(md.getColumnName(i)).append(' ').append(type);
                        values.append(i > 1 ? ", ?" : "?");
                    }
                    // An existing target table is kept as it is. Because the insert names no
                    // columns, its column order and count must match the source.
                    create.executeUpdate("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
                    try (PreparedStatement insert = dst.prepareStatement("INSERT INTO " + table + " VALUES (" + values + ")")) {
                        while (rs.next()) {
                            for (int i = 1; i <= md.getColumnCount(); i++) {
                                // Each value is passed as getObject returns it, and the target
                                // driver converts it to the column type.
                                insert.setObject(i, rs.getObject(i));
                            }
                            rows += insert.executeUpdate();
                        }
                    }
                }
            }
        }
        return rows;
    }
}
