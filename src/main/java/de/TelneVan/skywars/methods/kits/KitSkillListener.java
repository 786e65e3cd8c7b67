package de.TelneVan.skywars.methods.kits;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * The skills that a kit's description promises beyond its items.
 */
public class KitSkillListener implements Listener {

	/**
	 * Enderman: "Kein Fallschaden".
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getCause() == DamageCause.FALL && e.getEntity() instanceof Player
				&& KitManager.getPlayerKit((Player) e.getEntity()) instanceof KIT_Enderman)
			e.setCancelled(true);
	}
}
