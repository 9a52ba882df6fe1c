// Stand-in for the Bukkit API's InventoryClickEvent: a click on a raw slot of the open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	private final Inventory clicked;
	private final int rawSlot;

	public InventoryClickEvent(Player player, Inventory clicked, int rawSlot) {
		super(player);
		this.clicked = clicked;
		this.rawSlot = rawSlot;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
