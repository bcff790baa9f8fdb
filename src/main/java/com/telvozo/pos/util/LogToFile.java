/*
 * Static helper that prints an exception's stack trace and appends a record for it, through a
 * shared java.util.logging logger, to a file under the user's home directory. The level string
 * picks the Level, and any unrecognised string logs at CONFIG.
 */
package com.telvozo.pos.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogToFile {
    
    protected static final Logger logger = Logger.getLogger("PROCAISSE_LOG : 4.1.47"); 
    /**
     * Because this path is public and non-final, it can be reassigned to redirect later calls to
     * another file.
     */
    public static String logFile = System.getProperty("user.home") + File.separator + "procaisse-properties" + File.separator + "procaisse_log.xml";
    
    public static void log(String lev, String msg, Exception ex) {
       ex.printStackTrace();     
       FileHandler fh = null;
       try {
            // Each call opens a new handler in append mode, and the finally block removes and
            // closes it. Handlers therefore do not accumulate on the shared logger, and the file
            // is open only during the call.
            fh = new FileHandler(logFile, true);
            logger.addHandler(fh);
            switch(lev){
                case "sever":
                System.out.println("_+_+_+_+_+_+_+_"+ex.getMessage());
                // For "sever", the record carries the exception but no message, so msg is not
                // written. The exception message is echoed to standard output before and after.
                logger.log(Level.SEVERE, null, ex);
                System.out.println("_+_+_+_+_+_+_+_"+ex.getMessage());
                break;
                case "fine":
                logger.log(Level.FINE, msg, ex);
                break;
                case "finer":
                logger.log(Level.FINER, msg, ex);
                break;
                case "finest":
                logger.log(Level.FINEST, msg, ex);
                break;
                case "warning":
                logger.log(Level.WARNING, msg, ex);
                // an empty message is also logged at INFO level
                if(!msg.equals(""))
                    break;
                case "info":
                logger.log(Level.INFO, msg, ex);
                break;
                case "config":
                logger.log(Level.CONFIG, msg, ex);
                break;    
                default:
                logger.log(Level.CONFIG, msg, ex);
                break; 
            }
        } catch (SecurityException ex2) {
            // If the handler could not be opened, fh is null, so these records reach only the
            // logger's other handlers and not the file.
            logger.log(Level.SEVERE, null, ex2);
        } catch (IOException ex3) {
            logger.log(Level.SEVERE, null, ex3);
        } finally {
                if (fh != null) {
                    logger.removeHandler(fh);
                    fh.close();
                }
            }
    }
}
