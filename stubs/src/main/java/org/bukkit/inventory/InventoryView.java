// Stand-in for the Bukkit API's InventoryView: what a player has open, or their own inventory.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	private final Inventory top;

	public InventoryView(Player p) {
		this.top = p.open != null ? p.open : p.getInventory();
	}

	public Inventory getTopInventory() {
		return top;
	}
}
