/*
 * Plays rounds end to end on the test host. It checks what each countdown phase allows, how chests
 * are filled, how joins and quits steer the lobby countdown, and how the commands refuse.
 */
package de.TelneVan.skywars;

import static de.TelneVan.skywars.TestServer.has;
import static de.TelneVan.skywars.TestServer.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class RoundTest {

    @Test
    void roundRunsFromTheLobbyToTheRestart() throws Exception {
        // Item 5:1 always passes its roll at 100 and item 1 never passes at 0, so every chest
        // stack is WOOD:1 with 13 to 32 items.
        TestServer s = TestServer.fresh("items.yml", "Items:\n- 5:1-13-32-100\n- 1-2-3-0\n");
        // Alice picks the Grillmeister kit, Bob the Enderman. In the lobby players only walk.
        has(s.run("join Alice skywars.start skywars.setspawn", "move Alice 10 64 0", "cmd Alice setspawn 1",
                "move Alice 20 64 0", "cmd Alice setspawn 2", "move Alice 5 70 -3", "cmd Alice setspawn lobby",
                "rightclick Alice 0", "click Alice 0"), "PlayerMoveEvent not cancelled", "§6Spawn.Lobby §7wurde gesetzt!");
        // Bob's join reaches the minimum of 2, so the lobby countdown starts, which shows as level
        // 120. Building and fighting stay off in the lobby.
        has(s.run("join Bob", "inv Bob", "rightclick Bob 0", "click Bob 2", "place Alice 1 1 1 stone", "hit Alice Bob"),
                "[teleport Bob] world 5.0 70.0 -3.0", "[inv Bob] level 120,", "BlockPlaceEvent cancelled",
                "EntityDamageByEntityEvent cancelled");
        // A chest opened in the lobby stays empty and is not marked as filled.
        lacks(s.run("chest Alice 1 2 3"), "WOOD");
        // The countdown is running with more than 10 seconds left, so /start shortens it.
        has(s.run("cmd Alice start"), "auf §610 §7Sekunden verkürzt");
        // After 11 seconds Alice and Bob stand on spawns 1 and 2 in join order with their kit
        // items. Carl joins late and becomes a spectator.
        has(s.run("wait 11", "inv Alice", "inv Bob", "join Carl"), "Alle Spieler werden nun teleportiert",
                "[teleport Alice] world 10.0 64.0 0.0", "[teleport Bob] world 20.0 64.0 0.0", "Ausrüstungsphase beginnt in §610",
                "0: 5x GOLDEN_CARROT\n  1: 3x GOLDEN_APPLE\n", "Inventory\n  0: 1x ENDER_PEARL\n", "[gamemode Carl] SPECTATOR");
        // Freeze: nothing but looking around. The Enderman takes no fall damage.
        has(s.run("move Alice 11 64 0"), "PlayerMoveEvent cancelled");
        // Alice already stands at 10 64 0, so this move changes no coordinate and passes the
        // freeze.
        has(s.run("move Alice 10 64 0", "break Alice 1 1 1", "rightclick Bob 0", "fall Bob"), "PlayerMoveEvent not cancelled",
                "BlockBreakEvent cancelled", "PlayerInteractEvent cancelled", "EntityDamageEvent cancelled");
        has(s.run("fall Alice"), "EntityDamageEvent not cancelled");
        // The first opening in the round fills the chest, later ones keep it.
        String opened = s.run("chest Alice 1 2 3");
        // Each stack line of the chest dump reads "  slot: amountx type".
        Matcher stack = Pattern.compile("\n  \\d+: (\\d+)x (\\S+)").matcher(opened);
        int stacks = 0;
        for (; stack.find(); stacks++) {
            assertEquals("WOOD:1", stack.group(2));
            assertTrue(Integer.parseInt(stack.group(1)) >= 13 && Integer.parseInt(stack.group(1)) <= 32, opened);
        }
        assertTrue(stacks >= 7 && stacks <= 12, opened);
        // A second opening prints the same contents, so the chest is not refilled.
        assertEquals(opened, s.run("chest Alice 1 2 3"));
        // Grace: all but fighting.
        has(s.run("wait 11", "move Alice 2 0 0", "place Alice 1 1 1 stone", "rightclick Bob 0", "hit Alice Bob"),
                "Ausrüstungsphase hat nun begonnen", "Schutzzeit endet in §630", "PlayerMoveEvent not cancelled",
                "BlockPlaceEvent not cancelled", "PlayerInteractEvent not cancelled", "EntityDamageByEntityEvent cancelled");
        // The lobby countdown has stopped: it no longer counts the level below 0.
        has(s.run("wait 31", "hit Alice Bob", "inv Alice"), "Schutzzeit ist nun zu Ende",
                "EntityDamageByEntityEvent not cancelled", "[inv Alice] level 0,");
        // Bob's death leaves Alice alone, so she wins and the 15-second restart from
        // ServerRestartZeit begins.
        has(s.run("die Bob"), "§6Alice §7hat das Spiel gewonnen!", "startet in §615 §7Sekunden neu!");
        // After 16 seconds every player, spectator Carl included, is kicked and the plugin is
        // disabled.
        has(s.run("wait 16"), "[kick Alice]", "[kick Bob]", "[kick Carl]", "Das Plugin wurde §cdeaktiviert");
    }

    @Test
    void joinAndQuitSteerTheLobbyCountdown() throws Exception {
        // MAX_Spieler 2 with the default minimum of 2 means the second joiner starts the countdown
        // and a third is kicked.
        TestServer s = TestServer.fresh("config.yml", "SkyWars:\n  MAX_Spieler: 2\n");
        has(s.run("join Alice"), "§8(§61§8/§62§8)", "Es fehlen noch §c1");
        // One second after starting at 120, the level shows 119.
        has(s.run("join Bob", "wait 1", "inv Alice"), "[inv Alice] level 119,");
        // Bob's quit drops the count below the minimum, so the countdown stops and the level
        // resets to 0.
        has(s.run("quit Bob", "inv Alice"), "§6Bob §7hat das Spiel verlassen!", "Es fehlen noch §c1", "[inv Alice] level 0,");
        has(s.run("join Bob", "join Carl"), "[kick Carl] §7[§6SkyWars§7] §cDie Runde ist bereits voll!");
    }

    @Test
    void commandsRefuseWhatTheyCannotDo() throws Exception {
        TestServer s = TestServer.fresh();
        // A lone player has no running countdown, so /start is refused.
        has(s.run("join Alice skywars.start skywars.setspawn", "cmd Alice start"), "Die Runde kann §cjetzt nicht §7gestartet werden!");
        // 9 exceeds the default maximum of 8.
        has(s.run("cmd Alice setspawn 9"), "Benutze §6/setspawn <lobby|spectator|1-8>");
        // Bob joined without skywars.start.
        has(s.run("join Bob", "cmd Bob start"), "[to Bob] §7[§6SkyWars§7] §7Du hast §ckeine §7Rechte dazu!");
        has(s.run("console start"), "[console] §7[§6SkyWars§7] §7Dieser Befehl ist §cnur §7für Spieler!");
    }
}
