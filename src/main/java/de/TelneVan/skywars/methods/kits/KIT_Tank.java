/*
 * Kit subtype with no behaviour of its own; it passes its four arguments to the Kit constructor
 * unchanged.
 */
package de.TelneVan.skywars.methods.kits;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class KIT_Tank extends Kit {

	public KIT_Tank(List<ItemStack> startItems, String name, String description, Material symbol) {
		super(startItems, name, description, symbol);
	}

}
