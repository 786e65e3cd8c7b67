package de.TelneVan.skywars;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Host;

/**
 * The host with the plug-in from target/classes in a class loader of its own, as the host loads
 * plugins/, so each start has fresh statics. The tests run in target/server.
 */
final class TestServer {

    static final File FOLDER = new File("plugins/SkyWars");
    private final Host host;

    TestServer() throws Exception {
        host = new Host(new URLClassLoader(new URL[] {new File("../classes").toURI().toURL()}, Host.class.getClassLoader()));
    }

    /**
     * Starts with only the given files (a name, then its text) in plugins/SkyWars.
     */
    static TestServer fresh(String... files) throws Exception {
        FOLDER.mkdirs();
        for (File old : FOLDER.listFiles())
            old.delete();
        for (int i = 0; i < files.length; i += 2)
            write(files[i], files[i + 1]);
        return new TestServer();
    }

    static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(FOLDER, name).toPath()), StandardCharsets.UTF_8);
    }

    static void write(String name, String text) throws Exception {
        Files.write(new File(FOLDER, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            host.line(line).forEach(printed -> out.append(printed).append('\n'));
        return out.toString();
    }

    static void has(String out, String... parts) {
        for (String part : parts)
            assertEquals(true, out.contains(part), "missing: " + part + "\n" + out);
    }

    static void lacks(String out, String... parts) {
        for (String part : parts)
            assertEquals(false, out.contains(part), "unwanted: " + part + "\n" + out);
    }
}
