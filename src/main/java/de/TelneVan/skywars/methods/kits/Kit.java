/*
 * Holds a kit's fixed data: the start items given out at round start, its name, description and
 * menu symbol. getMenuItem builds a new ItemStack from symbol, name and description on each call.
 * getStartItems returns the stored list itself.
 */
package de.TelneVan.skywars.methods.kits;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Base of the KIT_ classes.
 */
public abstract class Kit {

	private List<ItemStack> startItems;
	private String name;
	private String description;
	private Material symbol;

	public Kit(List<ItemStack> startItems, String name, String description, Material symbol) {
		this.startItems = startItems;
		this.name = name;
		this.description = description;
		this.symbol = symbol;
	}

	public String getName() {
		return name;
	}

	public List<ItemStack> getStartItems() {
		return startItems;
	}

	/**
	 * One lore line for each part of the description between "//".
	 */
	public ItemStack getMenuItem() {
		ItemStack item = new ItemStack(symbol);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(description.split("//")));
		item.setItemMeta(meta);
		return item;
	}
}
