/*
 * Checks chat format, tab names, the /sw help and death handling through scripted host runs that
 * assert on the printed output.
 */
package de.TelneVan.skywars;

import static de.TelneVan.skywars.TestServer.has;
import static de.TelneVan.skywars.TestServer.lacks;

import org.junit.jupiter.api.Test;

class ChatTabDeathTest {

    @Test
    void chatAndTabShowTheRanksAndSwTheCommands() throws Exception {
        TestServer s = TestServer.fresh();
        // Alice's rank turns &c into §c while Bob's &c stays literal. Her tab tag is Mod and his
        // is SrMod.
        has(s.run("join Alice skywars.chat.admin skywars.tag.mod", "join Bob skywars.chat.youtuber skywars.tag.srmod",
                "chat Alice &cHallo", "chat Bob &cHallo", "tab Alice"), "[chat] §4Admin §8| §4Alice§8: §7§cHallo",
                "[chat] §5YouTuber §8| §5Bob§8: §7&cHallo", "[tab Alice] §cMod §8× §cAlice", "[tab Alice] §cSrMod §8× §cBob");
        // A message containing a percent sign is cancelled instead of being formatted.
        String dropped = s.run("chat Bob 100%");
        has(dropped, "AsyncPlayerChatEvent cancelled");
        lacks(dropped, "[chat]");
        // /sw answers a player and the console alike.
        has(s.run("cmd Alice sw", "console sw"), "[to Alice] §7[§6SkyWars§7] §6/setspawn <lobby|spectator|Nummer>",
                "[console] §7[§6SkyWars§7] §6/start §8- ");
    }

    @Test
    void withoutFarbigerChatAndTagsTheServerDefaultsStay() throws Exception {
        // With both options off, chat keeps the default <name> form and the tab list shows the
        // plain name.
        TestServer s = TestServer.fresh("config.yml", "SkyWars:\n  FarbigerChat: false\n  Tags: false\n");
        has(s.run("join Alice skywars.chat.admin skywars.tag.admin", "chat Alice Hallo", "tab Alice"),
                "[chat] <Alice> Hallo", "[tab Alice] Alice");
    }

    @Test
    void theDeadWatchFromTheSpectatorSpawn() throws Exception {
        TestServer s = TestServer.fresh();
        // Alice's position becomes the spectator spawn, and Bob and Carl join as the other
        // players.
        s.run("join Alice skywars.setspawn", "move Alice 7 80 7", "cmd Alice setspawn spectator", "join Bob", "join Carl");
        has(s.run("die Bob Alice"), "§6Bob §7wurde von §6Alice §7getötet!", "[to Bob] §7[§6SkyWars§7] §7Du bist gestorben!",
                "[gamemode Bob] SPECTATOR", "[teleport Bob] world 7.0 80.0 7.0");
        // A death without a killer gets its own message, and the default death message is removed.
        String death = s.run("die Carl");
        has(death, "§6Carl §7ist gestorben!", "[teleport Carl] world 7.0 80.0 7.0");
        lacks(death, "Carl died");
    }
}
