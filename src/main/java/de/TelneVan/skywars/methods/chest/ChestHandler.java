package de.TelneVan.skywars.methods.chest;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Fills chests with loot drawn from the items of items.yml.
 */
public class ChestHandler {

	private int min;
	private int max;
	private ArrayList<ChestItem> items;
	private Random random = new Random();

	public ChestHandler(int min, int max, ArrayList<ChestItem> items) {
		this.min = min;
		this.max = max;
		this.items = items;
	}

	/**
	 * Each stack is an item that passed its probability roll, put in a random free slot.
	 */
	public void fillChest(Inventory inv) {
		inv.clear();
		int stacks = min + random.nextInt(max - min + 1);
		for (int i = 0; i < stacks; i++) {
			ChestItem item;
			do {
				item = items.get(random.nextInt(items.size()));
			} while (random.nextInt(100) >= item.getProbability());
			ItemStack is = new ItemStack(item.getItem());
			is.setAmount(item.getMin() + random.nextInt(item.getMax() - item.getMin() + 1));
			int slot;
			do {
				slot = random.nextInt(inv.getSize());
			} while (inv.getItem(slot) != null);
			inv.setItem(slot, is);
		}
	}
}
