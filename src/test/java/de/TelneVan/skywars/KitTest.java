/*
 * Drives the kit menu. Right-clicking slot 0 opens Kitauswahl with seven kits, a click on an empty
 * slot does nothing, and a click on a kit picks it and closes the menu.
 */
package de.TelneVan.skywars;

import static de.TelneVan.skywars.TestServer.has;
import static de.TelneVan.skywars.TestServer.lacks;

import org.junit.jupiter.api.Test;

class KitTest {

    @Test
    void theKitsChestOpensTheMenuAndAClickPicks() throws Exception {
        TestServer s = TestServer.fresh();
        has(s.run("join Alice", "rightclick Alice 0"), "opened §6Kitauswahl\n  0: 1x COOKED_BEEF §bBabar [",
                "1: 1x ENCHANTMENT_TABLE §2Zauberer [", "2: 1x ENDER_PEARL §5Enderman [", "3: 1x DIAMOND_SWORD §9Assassine [",
                "4: 1x DIAMOND_CHESTPLATE §aTank [", "5: 1x REDSTONE §dFallenleger [",
                "6: 1x TNT §cMLG [§6Items:, §7- 15x TNT, §7- 64x Holz, §7- 1x Feuerzeug]");
        lacks(s.run("click Alice 20"), "ausgewählt", "closed");
        has(s.run("click Alice 2"), "Du hast das §6§5Enderman §7Kit ausgewählt!", "closed");
        // Slot 1 is empty, so right-clicking it opens no menu.
        lacks(s.run("rightclick Alice 1"), "Kitauswahl");
    }
}
