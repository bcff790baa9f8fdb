/*
 * Builds a migration frame from a temporary settings file and checks the frame's title, its icon,
 * and the database URL shown in its panel.
 */
package com.telvozo.pos.migrate;

import static org.junit.Assert.*;

import com.telvozo.pos.forms.AppConfig;

import java.io.File;
import java.nio.file.Files;
import javax.swing.JLabel;
import org.junit.Test;

public class JFrmMigrateTest {

    @Test
    public void startShowsConfiguredDatabase() throws Exception {
        File file = File.createTempFile("procaisse", ".properties");
        Files.writeString(file.toPath(), "db.URL=jdbc:h2:mem:start\n");
        AppConfig config = new AppConfig(new String[] {file.getPath()});
        config.load();
        JFrmMigrate frame = new JFrmMigrate(config);
        assertEquals("Procaisse - 4.1.47 - Configuration", frame.getTitle());
        assertNotNull(frame.getIconImage());
        // The panel must be the first content component. Its second child is the current-database
        // label, placed after its caption label.
        JPaneldbMigrate panel = (JPaneldbMigrate) frame.getContentPane().getComponent(0);
        assertEquals("jdbc:h2:mem:start", ((JLabel) panel.getComponent(1)).getText());
    }
}
