/*
 * Routes clicks in the plugin's menus, identified by the top inventory's title matching one of the
 * TagMenu titles. A click in a menu is always cancelled, so items cannot be taken, and its raw
 * slot is mapped to an action: close, open another TagMenu inventory, or start a chat edit through
 * TagManager.beginEditing. The chat reply is then handled by the chat listener. Drags over any of
 * these menus are cancelled too.
 */
package me.HTML.ItemTags.listeners;

import me.HTML.ItemTags.EditMode;
import me.HTML.ItemTags.config.TagManager;
import me.HTML.ItemTags.config.TagMenu;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class InventoryListener implements Listener {
	
	private final TagMenu guiManager;
	private final TagManager tagManager;

	public InventoryListener(TagMenu g, TagManager m) {
		this.guiManager = g;
		this.tagManager = m;
	}

	/**
	 * The top inventory's title is compared exactly but case-insensitively, colour codes included,
	 * so a menu whose title no longer equals the stored TagMenu field gets no handling here.
	 */
	@EventHandler
	public final void onInventoryClick(InventoryClickEvent event) {
		Inventory from = event.getView().getTopInventory();
		
		if(from != null) {
			if(from.getTitle() != null) {
				Player p = (Player) event.getWhoClicked();
				// Raw slots count from 0 in the top inventory, so a click in the player's own
				// inventory gets a higher number that usually matches no case below.
				int slot = event.getRawSlot();
				if(from.getTitle().equalsIgnoreCase(guiManager.mainTitle)) {
					event.setCancelled(true);
					handleMainMenu(slot, p);
				} else {
					if(from.getTitle().equalsIgnoreCase(guiManager.messagesTitle)) {
						event.setCancelled(true);
						handleMessageMenu(slot, p);
					} else {
						if(from.getTitle().equalsIgnoreCase(guiManager.tagTitle)) {
							event.setCancelled(true);
							handleNameMenu(slot, p);
						} else {
							if(from.getTitle().equalsIgnoreCase(guiManager.guiTitle)) {
								event.setCancelled(true);
								handleTitleMenu(slot, p);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Slots 0, 2, 4, 6 and 8 have actions; any other slot does nothing, although the event was
	 * already cancelled.
	 */
	private final void handleMainMenu(int clicked, Player p) {
		switch(clicked) {
			case 0:
				p.closeInventory(); return;
			case 2:
				// The menu is closed first so the player can type the new prefix in chat.
				p.closeInventory();
				beginEditing(p, EditMode.PREFIX); return;
			case 4:
				p.closeInventory();
				p.openInventory(guiManager.messagesInventory); return;
			case 6:
				p.closeInventory();
				p.openInventory(guiManager.guiInventory); return;
			case 8:
				p.closeInventory();
				p.openInventory(guiManager.tagInventory);
		}
	}
	
	private final void handleMessageMenu(int clicked, Player p) {
		// Closes the menu for slots 0–8 and 10–17 before editing begins; slot 9 and other slots
		// leave it open and start nothing.
		if((clicked >= 10 && clicked < 18) || (clicked >= 0 && clicked < 9)) {
			p.closeInventory();
		}
		
		switch(clicked) {
			case 0:
				p.closeInventory();
				p.openInventory(guiManager.mainInventory); return;
			case 1:
				beginEditing(p, EditMode.MSG_ALREADY_EDITING); return;
			case 2:
				beginEditing(p, EditMode.MSG_CANCEL); return;
			case 3:
				beginEditing(p, EditMode.MSG_CHANGE_SUCCESS); return;
			case 4:
				beginEditing(p, EditMode.MSG_CONFIG_CHANGE_SUCC); return;
			case 5:
				beginEditing(p, EditMode.MSG_IS_ITEM); return;
			case 6:
				beginEditing(p, EditMode.MSG_NO_PERM); return;
			case 7:
				beginEditing(p, EditMode.MSG_NOT_HOLDING_ITEM); return;
			case 8:
				beginEditing(p, EditMode.MSG_NOT_PLAYER); return;
			case 10:
				beginEditing(p, EditMode.MSG_SPAWN_TAG); return;
			case 11:
				beginEditing(p, EditMode.GIVE_CMD_NOT_ENOUGH_ARGS); return;
			case 12:
				beginEditing(p, EditMode.GIVE_CMD_RECIEVED); return;
			case 13:
				beginEditing(p, EditMode.GIVE_CMD_SENT); return;
			case 14:
				beginEditing(p, EditMode.GIVE_CMD_NO_PLAYER); return;
			case 15:
				beginEditing(p, EditMode.GIVE_CMD_NOT_A_NUMBER); return;
			case 16:
				beginEditing(p, EditMode.MSG_BLOCKED_ITEM); return;
			case 17:
				beginEditing(p, EditMode.MSG_BLOCKED_NAME); return;
		}
	}
	
	/**
	 * TagManager.beginEditing ignores the call if the player is already editing, so a second click
	 * keeps the first mode.
	 */
	private final void beginEditing(Player p, EditMode mode) {
		tagManager.beginEditing(p, mode);
	}
	
	private final void handleNameMenu(int clicked, Player p) {
		switch(clicked) {
			case 0:
				p.closeInventory();
				p.openInventory(guiManager.mainInventory);
				break;
			case 4:
				p.closeInventory();
				beginEditing(p, EditMode.TAG_NAME);
		}
	}
	
	private final void handleTitleMenu(int clicked, Player p) {
		switch(clicked) {
			case 0:
				p.closeInventory();
				p.openInventory(guiManager.mainInventory);
				break;
			case 4:
				p.closeInventory();
				beginEditing(p, EditMode.GUI_TITLE);
		}
	}
	
	@EventHandler
	public final void onInventoryDrag(InventoryDragEvent event) {
		// Drags are checked by title alone, whatever slots they cover.
		String invName = event.getView().getTopInventory().getTitle();
		if(matchesAny(invName, new String[] {guiManager.mainTitle, guiManager.messagesTitle, guiManager.tagTitle, guiManager.guiTitle})) {
			event.setCancelled(true);
		}
	}
	
	/**
	 * Colour codes are stripped from both sides, so a title shown in gold still matches the same
	 * configured text in red.
	 */
	private final boolean matchesAny(String s, String[] l) {
		for (String element : l) {
			if (ChatColor.stripColor(element).equalsIgnoreCase(ChatColor.stripColor(s))) // Strip color to avoid color code mismatch
				return true;
		}
		return false;
	}

}
