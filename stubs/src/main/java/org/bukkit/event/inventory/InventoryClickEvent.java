// Stand-in for the Bukkit API's InventoryClickEvent: a click on a raw slot of the open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {
	private final int rawSlot;

	public InventoryClickEvent(Player player, int rawSlot) {
		super(player);
		this.rawSlot = rawSlot;
	}

	public InventoryView getView() {
		return new InventoryView(getPlayer());
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
