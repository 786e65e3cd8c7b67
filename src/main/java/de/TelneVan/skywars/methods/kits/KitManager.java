/*
 * Defines seven selectable kits, shows them in a chest inventory menu and records each player's
 * choice. A right click with a chest named "§6Kits" during the lobby state opens the menu. A click
 * on an item in the "§6Kitauswahl" menu is matched by display name against the kit names, and the
 * result is stored per player in a static map. The map is static but created in the constructor,
 * so getPlayerKit needs a KitManager to exist first. Building a second instance replaces the map
 * and drops all earlier choices.
 */
package de.TelneVan.skywars.methods.kits;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.gamestates.GameStateHandler;
import de.TelneVan.skywars.gamestates.LobbyState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitManager implements Listener{

	/**
	 * The order of insertion decides the menu layout: slot i shows the kit at index i.
	 */
	private ArrayList<Kit> kits = new ArrayList<Kit>();
	/**
	 * Keyed by Player object; picking again overwrites the earlier kit.
	 */
	private static HashMap<Player, Kit> kitConnection;

	public KitManager() {
		kitConnection = new HashMap<Player, Kit>();
		
		//Grillmeister----------------------------------------------------
		List<ItemStack> GrillmeisterStartItems = new ArrayList<>();
		GrillmeisterStartItems.add(new ItemStack(Material.GOLDEN_CARROT, 5));
		GrillmeisterStartItems.add(new ItemStack(Material.GOLDEN_APPLE, 3));
		GrillmeisterStartItems.add(new ItemStack(Material.COOKED_CHICKEN, 64));
		GrillmeisterStartItems.add(new ItemStack(Material.COOKED_BEEF, 64));
		
		// The name given here is what onClick compares with the clicked item's display name, so
		// kit names must stay distinct, ignoring case, or the first kit in the list wins.
		kits.add(new KIT_Grillmeister(GrillmeisterStartItems, "§bBabar", "§6Items://§7- 64x Steaks//§7- 64x Hühnchen//§7- 3x Goldapfel//§7- 5x goldene Karotte", Material.COOKED_BEEF));
		//---------------------------------------------------------------------------------
		
		//Zauberer------------------------------------------------------------
		List<ItemStack> ZaubererStartItems = new ArrayList<>();
		
		ZaubererStartItems.add(new ItemStack(Material.ENCHANTMENT_TABLE, 1));
		ZaubererStartItems.add(new ItemStack(Material.EXP_BOTTLE, 64));
		// The stacks of 64 and 32 add up to the 96 bottles listed in the description.
		ZaubererStartItems.add(new ItemStack(Material.EXP_BOTTLE, 32));
		ZaubererStartItems.add(new ItemStack(Material.LAPIS_ORE, 10));

		kits.add(new KIT_Zauberer(ZaubererStartItems, "§2Zauberer", "§6Items://§7- 1x Zaubertisch//§7- 96x EP Flaschen//§7- 10x Lapiserz", Material.ENCHANTMENT_TABLE));
		//---------------------------------------------------------------------------------
		
		//Enderman------------------------------------------------------------
		List<ItemStack> EndermanStartItems = new ArrayList<>();
		EndermanStartItems.add(new ItemStack(Material.ENDER_PEARL));

		kits.add(new KIT_Enderman(EndermanStartItems, "§5Enderman", "§6Items://§7- 1 Enderperle//§7- Kein Fallschaden", Material.ENDER_PEARL));
		//---------------------------------------------------------------------------------
		
		//Assassine------------------------------------------------------------
		List<ItemStack> AssassineStartItems = new ArrayList<>();
		ItemStack sw = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta swm = sw.getItemMeta();
		// The true argument allows the enchantment regardless of the normal level limit.
		swm.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		sw.setItemMeta(swm);
		
		// Copying the prepared sword keeps its enchanted meta in the kit item.
		AssassineStartItems.add(new ItemStack(sw));
		AssassineStartItems.add(new ItemStack(Material.LEATHER_CHESTPLATE));
		AssassineStartItems.add(new ItemStack(Material.LEATHER_BOOTS));
		AssassineStartItems.add(new ItemStack(Material.LEATHER_HELMET));
		AssassineStartItems.add(new ItemStack(Material.LEATHER_LEGGINGS));

		kits.add(new KIT_Assassine(AssassineStartItems, "§9Assassine", "§6Items://§7- Diaschwert mit Schärfe//§7- Lederrüstung", Material.DIAMOND_SWORD));
		//---------------------------------------------------------------------------------
		
		//Tank------------------------------------------------------------
		List<ItemStack> TankStartItems = new ArrayList<>();
		
		ItemStack tankSword = new ItemStack(Material.IRON_SWORD);
		ItemMeta tankSwordMeta = tankSword.getItemMeta();
		tankSwordMeta.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
		tankSword.setItemMeta(tankSwordMeta);
		
		TankStartItems.add(new ItemStack(tankSword));
		TankStartItems.add(new ItemStack(Material.DIAMOND_CHESTPLATE));
		TankStartItems.add(new ItemStack(Material.DIAMOND_BOOTS));
		TankStartItems.add(new ItemStack(Material.DIAMOND_HELMET));
		TankStartItems.add(new ItemStack(Material.DIAMOND_LEGGINGS));

		kits.add(new KIT_Tank(TankStartItems, "§aTank", "§6Items://§7- Eisenschwert mit Sch§rfe//§7- Diarüstung", Material.DIAMOND_CHESTPLATE));
		//---------------------------------------------------------------------------------
		
		//Fallenleger------------------------------------------------------------
		List<ItemStack> FallenlegerStartItems = new ArrayList<>();
		FallenlegerStartItems.add(new ItemStack(Material.REDSTONE, 16));
		FallenlegerStartItems.add(new ItemStack(Material.REDSTONE_BLOCK, 3));
		FallenlegerStartItems.add(new ItemStack(Material.PISTON_STICKY_BASE, 5));
		FallenlegerStartItems.add(new ItemStack(Material.PISTON_BASE, 5));
		FallenlegerStartItems.add(new ItemStack(Material.DIODE, 5));
		
		kits.add(new KIT_Fallenleger(FallenlegerStartItems, "§dFallenleger", "§6Items://§7- 16x Redstone//§7- 3x Redstoneblock//§7- 5x klebriger Kolben//§7- 5x Kolben//§7- 5x Redstonerepeater", Material.REDSTONE));
		//---------------------------------------------------------------------------------
		
		//MLG------------------------------------------------------------
		List<ItemStack> MLGStartItems = new ArrayList<>();
		MLGStartItems.add(new ItemStack(Material.TNT, 15));
		MLGStartItems.add(new ItemStack(Material.LOG, 64));
		MLGStartItems.add(new ItemStack(Material.FLINT_AND_STEEL, 1));
		
		kits.add(new KIT_MLG(MLGStartItems, "§cMLG", "§6Items://§7- 15x TNT//§7- 64x Holz//§7- 1x Feuerzeug", Material.TNT));
		//---------------------------------------------------------------------------------
	}

	@EventHandler()
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only right clicks react, in the air or on a block; left clicks are ignored.
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if(p.getItemInHand().getType().equals(Material.CHEST) && GameStateHandler.getCurrentState() instanceof LobbyState) {
				// Putting the literal first means a null display name yields false instead of
				// throwing.
				if("§6Kits".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) openKitGUI(p);


			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getWhoClicked() instanceof Player) {
			Player p = (Player)e.getWhoClicked();
			// The menu is recognised by its title alone, compared ignoring case.
			if(e.getInventory().getTitle().equalsIgnoreCase("§6Kitauswahl")) {
				// Clicks on empty or air slots skip everything below, so the event is not
				// cancelled and the menu stays open.
				if(!(e.getCurrentItem() == null) && !(e.getCurrentItem().getType() == Material.AIR)) {
					for(Kit kit : kits) {
						String name = kit.getName();
						// The first kit whose name matches ends the loop, so at most one kit is
						// stored per click.
						if(name.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
							kitConnection.put(p, kit);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							p.sendMessage(SkyWars.pr + "§7Du hast das §6" + name + " §7Kit ausgewählt!");
							break;
						}
					}
						// Any non-empty item in the menu is cancelled and the menu closed, even
						// when no kit matched, so items cannot be taken out.
						e.setCancelled(true);
						p.closeInventory();
				}
			}
		}
	}

	public void openKitGUI(Player p) {
		// Four rows of nine give 36 slots; the seven kits fill slots 0 to 6 and the rest stay
		// empty.
		Inventory inv = Bukkit.createInventory(null, 9*4, "§6Kitauswahl");
		for(int i = 0; i < kits.size(); i++) {
			inv.setItem(i, kits.get(i).getMenuItem());
		}

		p.openInventory(inv);
		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
	}

	/**
	 * Returns the live list, so changes made by a caller also change the menu.
	 */
	public ArrayList<Kit> getKits() {
		return this.kits;
	}
	/**
	 * Returns null for a player who has not chosen a kit.
	 */
	public static Kit getPlayerKit(Player p) {
		return kitConnection.containsKey(p) ? kitConnection.get(p) : null;
	}
}
