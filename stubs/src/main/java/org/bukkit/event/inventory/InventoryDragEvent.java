// Stand-in for the Bukkit API's InventoryDragEvent: a drag across the open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends Event {
	public InventoryDragEvent(Player player) {
		super(player);
	}

	public InventoryView getView() {
		return new InventoryView(getPlayer());
	}
}
