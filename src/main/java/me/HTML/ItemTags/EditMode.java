/*
 * Config paths for the plug-in's editable texts: each constant holds the dotted config.yml key
 * that callers pass to TagManager.getColoredString. ITEM_NAME holds none; InteractListener passes
 * it to beginEditing as the mode for renaming a held item.
 */
package me.HTML.ItemTags;

public enum EditMode {
	ITEM_NAME(null),
	PREFIX("prefix"),
	GUI_TITLE("titles.main"),
	TAG_NAME("tag.name"),
	MSG_ALREADY_EDITING("messages.already-editing"),
	MSG_CANCEL("messages.cancel"),
	MSG_CHANGE_SUCCESS("messages.change-success"),
	MSG_CONFIG_CHANGE_SUCC("messages.config-change-success"),
	MSG_IS_ITEM("messages.is-item"),
	MSG_NO_PERM("messages.no-perm"),
	MSG_NOT_HOLDING_ITEM("messages.not-holding-item"),
	MSG_NOT_PLAYER("messages.not-player"),
	MSG_SPAWN_TAG("messages.spawn-tag"),
	MSG_BLOCKED_ITEM("messages.blocked-item"),
	MSG_BLOCKED_NAME("messages.blocked-name"),
	GIVE_CMD_NOT_ENOUGH_ARGS("messages.give.not-enough-args"),
	GIVE_CMD_RECIEVED("messages.give.received"),
	GIVE_CMD_SENT("messages.give.sent"),
	GIVE_CMD_NO_PLAYER("messages.give.no-player"),
	GIVE_CMD_NOT_A_NUMBER("messages.give.not-a-number");
	
	private final String path;
	
	EditMode(String path) {
		this.path = path;
	}
	
	/**
	 * Null for ITEM_NAME, which therefore has no text to look up.
	 */
	public final String getPath() {
		return path;
	}
}
