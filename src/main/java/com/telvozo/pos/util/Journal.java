/*
 * Appends events as semicolon-separated lines to a text file, which by default sits beside the log
 * file. jetFile is public and mutable, so the target file can be redirected.
 */
package com.telvozo.pos.util;

import static java.nio.file.StandardOpenOption.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Journal {

    public static String jetFile = new File(new File(LogToFile.logFile).getParentFile(), "procaisse_jet.txt").getPath();

    public static void writeToJET(Event e) throws IOException {
        Path jet = Path.of(jetFile);
        Files.createDirectories(jet.getParent());
        // Fields are joined as code, label, text1, text2, time, text3, with a null field printed
        // as null. CREATE with APPEND makes the file on the first write and adds to its end
        // afterwards.
        Files.writeString(jet, e.code + ";" + e.label + ";" + e.text1 + ";" + e.text2 + ";" + e.time + ";" + e.text3 + System.lineSeparator(), CREATE, APPEND);
    }
}
