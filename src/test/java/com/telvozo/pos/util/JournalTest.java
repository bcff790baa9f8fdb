/*
 * Tests the journal line format and the log levels written by LogToFile. Each test points the
 * static file path at a fresh temporary file.
 */
package com.telvozo.pos.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import org.junit.Test;

public class JournalTest {

    @Test
    public void writeToJETAppendsLine() throws Exception {
        File file = File.createTempFile("jet", ".txt");
        // The path is static, so it stays redirected for any later code in the same JVM.
        Journal.jetFile = file.getPath();
        Event event = new Event(40, "Arret de l'application", " ", " ", 123L, " ");
        Journal.writeToJET(event);
        Journal.writeToJET(event);
        // Blank text fields come out as single spaces between the semicolons. Two writes give two
        // identical lines, which shows the file is appended to rather than overwritten.
        String line = "40;Arret de l'application; ; ;123; ";
        assertEquals(List.of(line, line), Files.readAllLines(file.toPath()));
    }

    @Test
    public void logRecordsLevels() throws Exception {
        File file = File.createTempFile("log", ".xml");
        LogToFile.logFile = file.getPath();
        LogToFile.log("sever", "ignored", new Exception("boom"));
        LogToFile.log("warning", "", new Exception());
        LogToFile.log("warning", "full", new Exception());
        String log = Files.readString(file.toPath());
        // The three log calls are expected to yield four level elements, in this order. The regex
        // collects every level value from the XML output.
        assertEquals(List.of("SEVERE", "WARNING", "INFO", "WARNING"), Pattern.compile("<level>(\\w+)</level>")
                .matcher(log).results().map(m -> m.group(1)).collect(Collectors.toList()));
        assertTrue(log.contains("java.lang.Exception: boom"));
    }
}
