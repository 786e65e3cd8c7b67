/*
 * Checks that enabling writes the default config.yml and items.yml and puts a joiner into the
 * lobby with the Kits chest. It also checks that an edited MIN_Spieler survives a restart.
 */
package de.TelneVan.skywars;

import static de.TelneVan.skywars.TestServer.has;
import static de.TelneVan.skywars.TestServer.read;

import org.junit.jupiter.api.Test;

class EnableTest {

    @Test
    void enableWritesTheDefaultsEntersTheLobbyAndKeepsChangedSettings() throws Exception {
        TestServer server = TestServer.fresh();
        has(read("config.yml"), "# Hier findest du allgemeine Einstellungen\nSkyWars:\n  MIN_Spieler: 2\n  MAX_Spieler: 8\n"
                + "  ServerRestartZeit: 15\n  SchutzZeit: 30\n  FarbigerChat: true\n  Tags: true\n");
        has(read("items.yml"), "# ID:SUBID-MINITEMS-MAXITEMS-PROBABILITY\nItems:\n- 1-23-56-60\n", "- 5:1-13-32-56\n");
        has(server.run("join Alice", "inv Alice"), "Es fehlen noch §c1", "0: 1x CHEST §6Kits");
        // Raising MIN_Spieler to 3 leaves a single joiner two players short after a new host
        // starts, and the file keeps the edit.
        TestServer.write("config.yml", read("config.yml").replace("MIN_Spieler: 2", "MIN_Spieler: 3"));
        has(new TestServer().run("join Alice"), "Es fehlen noch §c2");
        has(read("config.yml"), "MIN_Spieler: 3", "MAX_Spieler: 8");
    }
}
