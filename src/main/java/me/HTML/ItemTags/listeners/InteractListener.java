/*
 * Right-clicking, in air or on a block, while holding an item similar to the configured tag is
 * cancelled, uses up one tag and starts ITEM_NAME editing for that player. A player who is already
 * editing only gets a message and keeps the tag.
 */
package me.HTML.ItemTags.listeners;

import me.HTML.ItemTags.EditMode;
import me.HTML.ItemTags.ItemTag;
import me.HTML.ItemTags.config.TagManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {
	
	private final TagManager tagManager;
	
	public InteractListener(TagManager t) {
		this.tagManager = t;
	}
	
	@EventHandler
	public final void onInteract(PlayerInteractEvent event) {
		final Player p = event.getPlayer();
		final ItemStack i = p.getItemInHand();
		
		if((event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) || !tagManager.getNameTag().isSimilar(i)) {
			return;
		}
		
		event.setCancelled(true);
		
		if(tagManager.isEditing(p)) {
			p.sendMessage(ItemTag.prefix + tagManager.getColoredString(EditMode.MSG_ALREADY_EDITING.getPath()));
			return;
		}
		
		i.setAmount(i.getAmount() - 1);
		// When the last tag is used, the hand is emptied rather than left holding a stack of zero.
		p.setItemInHand(i.getAmount() > 0 ? i : null);
		tagManager.beginEditing(p, EditMode.ITEM_NAME);
	}
}
