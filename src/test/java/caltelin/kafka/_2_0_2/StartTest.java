/*
 * Runs the module's $_init class as a main program in a child JVM, using this JVM's java binary
 * and class path, and passes only if it exits with status 0 within 60 seconds and writes nothing
 * to stderr.
 */
package caltelin.kafka._2_0_2;

import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {

    /**
     * main initialises every module, starts them, stops them and exits 0 with nothing on stderr.
     */
    @Test
    void mainStartsAndExitsCleanly() throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
                + "java", "-cp", System.getProperty("java.class.path"), "caltelin.kafka._2_0_2.$_init").start();
        // waitFor returns false on timeout, so a hung start fails here, before exitValue, which
        // would throw for a process still running.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        String errors = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals("", errors);
        assertEquals(0, process.exitValue());
    }
}
