package de.TelneVan.skywars.methods.chest;

import org.bukkit.inventory.ItemStack;

/**
 * One entry of items.yml: the item, the range of its amount and its probability in percent.
 */
public class ChestItem {

	private ItemStack item;
	private int min;
	private int max;
	private int probability;

	public ChestItem(ItemStack item, int min, int max, int probability) {
		this.item = item;
		this.min = min;
		this.max = max;
		this.probability = probability;
	}

	public ItemStack getItem() {
		return item;
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}

	public int getProbability() {
		return probability;
	}
}
