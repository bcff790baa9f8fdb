/*
 * Standalone window that hosts a JPaneldbMigrate panel, built from an AppConfig loaded from the
 * command-line arguments on the event thread. The constructor sizes and centres the frame, sets
 * its icon, title and close listener, then adds the panel and activates it. Closing goes through
 * the panel: the window is disposed only when the panel's deactivate returns true, and the
 * resulting closed event journals a stop event and ends the JVM.
 */
package com.telvozo.pos.migrate;

import com.telvozo.pos.forms.AppConfig;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.AppProperties;
import com.telvozo.pos.forms.JRootFrame;
import com.telvozo.pos.util.Event;
import com.telvozo.pos.util.Journal;
import com.telvozo.pos.util.LogToFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class JFrmMigrate extends JFrame {

    private JPaneldbMigrate config;

    /** Creates new form JFrmMigrate */
    public JFrmMigrate(AppProperties props) {

        initComponents();
        // antes que nada cargo los iconos
        try {
            // If the icon resource is missing or unreadable, the failure is logged and the frame
            // opens with the default icon.
            setIconImage(ImageIO.read(JRootFrame.class.getResourceAsStream("/com/telvozo/images/favicon.png")));
        } catch (Exception ex) {
             LogToFile.log("sever", ex.getMessage(), ex);
        }
        setTitle("Procaisse - 4.1.47 - " + AppLocal.getIntString("Menu.Configuration"));
        // miro a ver si lo cierran
        addWindowListener(new MyFrameListener());
        
        config = new JPaneldbMigrate(props);
        getContentPane().add(config, BorderLayout.CENTER);
        
        try {
            // Activation runs after the panel is in the content pane; if it fails, the exception
            // is logged and the frame is still shown.
            config.activate();
        } catch (Exception ex) {
            LogToFile.log("sever", ex.getMessage(), ex);
        }
    }
    
    private class MyFrameListener extends WindowAdapter {
        public void windowClosing(WindowEvent evt) {
            // When deactivate returns false, the window stays open, because the default close
            // operation does nothing.
            if (config.deactivate()){
                dispose();            
            }
        }
        public void windowClosed(WindowEvent evt) {
            // Grabar evento CIERRE APLICACION
            try {
                Journal.writeToJET(new Event(40, "Arret de l'application", " ", " ", (new Date()).getTime()," "));
            } catch (Exception ex) {
                LogToFile.log("sever", ex.getMessage(), ex);
            }
            // This is reached only after dispose, so the JVM exits once the stop event has been
            // journalled or its failure logged.
            System.exit(0);
                
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
       

        //Get the screen size
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
       
        // For example, on a 1366x768 screen the 702x325 frame is placed at x = (1366-702)/2 = 332
        // and y = (768-325)/2 = 221.
        this.setBounds((screenSize.width-702)/2, (screenSize.height-325)/2, 702, 325);
   }
 
    /**
    * @param args the command line arguments
    */
    public static void main(final String[] args) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                
                // The configuration is loaded before the frame is built, so the panel receives the
                // loaded properties.
                AppConfig config = new AppConfig(args);
                config.load();
                JFrmMigrate v = new JFrmMigrate(config);
                v.setVisible(true);             

            }
         });
    }       
}
