package me.HTML.ItemTags.config;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the ItemTags menus and their items.
 */
public class TagMenu {
    public final TagManager messages;

    public Inventory mainInventory;
    public Inventory tagsInventory;
    public Inventory settingsInventory;
    public Inventory helpInventory;

    private final ItemStack closeItem;
    private final ItemStack backItem;
    private final ItemStack renameItem;
    private final ItemStack purchaseItem;

    public String mainTitle;
    public String tagsTitle;
    public String settingsTitle;
    public String helpTitle;

    private static final String[] STRINGS;

    // decodes the encrypted string table: chunks are read segment by segment and XOR-ed with a 7-value key
    static {
        String[] table = new String[53];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = 11;
        int offset = -1;
        boolean lastSegment = false;
        while (true) {
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            char[] chars = chunk.toCharArray();
            int position = 0;
            do {
                int key;
                switch (position % 7) {
                    case 0:
                        key = 100;
                        break;
                    case 1:
                        key = 93;
                        break;
                    case 2:
                        key = 84;
                        break;
                    case 3:
                        key = 4;
                        break;
                    case 4:
                        key = 245;
                        break;
                    case 5:
                        key = 214;
                        break;
                    default:
                        key = 221;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
                position++;
            } while (position < chars.length);
            table[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (lastSegment) {
                break;
            }
            lastSegment = true;
            data = "";
            dataLength = "".length();
            chunkLength = 11;
            offset = -1;
        }
        STRINGS = table;
    }

    public TagMenu(TagManager paramTagManager) {
        this.messages = paramTagManager;
        String[] strings = STRINGS;

        // obtain colorized strings for the menu titles
        mainTitle = paramTagManager.getColoredString(strings[46]);
        tagsTitle = paramTagManager.getColoredString(strings[41]);
        settingsTitle = paramTagManager.getColoredString(strings[26]);
        helpTitle = paramTagManager.getColoredString(strings[45]);

        // create inventory with the provided titles, size of 9, 18, 18, 18 respectively
        mainInventory = Bukkit.createInventory(null, 9, mainTitle);
        tagsInventory = Bukkit.createInventory(null, 18, tagsTitle);
        settingsInventory = Bukkit.createInventory(null, 18, settingsTitle);
        helpInventory = Bukkit.createInventory(null, 18, helpTitle);

        String texture = strings[13];

        // the Barrier itemstack, placed in every menu
        closeItem = createItem(Material.BARRIER, paramTagManager.getColoredString(strings[15]), paramTagManager.getColoredList(strings[17]));

        // the map itemstack of the main menu
        backItem = createItem(Material.EMPTY_MAP, paramTagManager.getColoredString(strings[32]), paramTagManager.getColoredList(strings[8]));

        // the Name_Tag itemstack of the main menu
        renameItem = createItem(Material.NAME_TAG, paramTagManager.getColoredString(strings[7]), paramTagManager.getColoredList(strings[22]));

        // the Diamond itemstack of the main menu
        purchaseItem = createItem(Material.DIAMOND, paramTagManager.getColoredString(strings[6]), paramTagManager.getColoredList(strings[11]));

        // set default values
        populateInventories();
    }

    public final void openMenu(Player paramPlayer) {
        paramPlayer.openInventory(mainInventory);
    }

    // build a book item from a name key and a description key
    private final ItemStack createNamedItem(String paramItemNode, String paramDescriptionNode) {
        return createBookItem(messages.getColoredString(paramItemNode), messages.getColoredList(paramDescriptionNode));
    }

    // build a book item
    private final ItemStack createBookItem(String paramString, List<String> paramList) {
        return createItem(Material.BOOK, paramString, paramList);
    }

    // build item from List and String
    private final ItemStack createItem(Material paramMaterial, String paramString, List<String> paramList) {
        ItemStack item = new ItemStack(paramMaterial);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(messages.colorize(paramString));
        meta.setLore(messages.colorizeList(paramList));
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Places the navigation items in the main menu.
     */
    public final void setupNavigation() {
        String[] strings = STRINGS;
        mainInventory.setItem(2, createItem(Material.TRIPWIRE_HOOK, this.messages.getColoredString(strings[28]), this.messages.getColoredList(strings[48])));
        mainInventory.setItem(4, this.backItem);
        mainInventory.setItem(6, this.purchaseItem);
        mainInventory.setItem(8, this.renameItem);
    }

    private final void populateInventories() {
        this.mainInventory.setItem(0, this.closeItem);
        this.tagsInventory.setItem(0, this.closeItem);
        this.settingsInventory.setItem(0, this.closeItem);
        this.helpInventory.setItem(0, this.closeItem);

        setupNavigation();
        populateTags(tagsInventory);
        populateSettings(helpInventory);
        populateHelp(settingsInventory);
    }

    private final void populateTags(Inventory paramInventory) {
        String[] strings = STRINGS;
        String fragment = strings[24];
        paramInventory.setItem(1, createNamedItem(fragment + strings[9], fragment + strings[19]));
        paramInventory.setItem(2, createNamedItem(fragment + strings[51], fragment + strings[0]));
        paramInventory.setItem(3, createNamedItem(fragment + strings[10], fragment + strings[47]));
        paramInventory.setItem(4, createNamedItem(fragment + strings[21], fragment + strings[43]));
        paramInventory.setItem(5, createNamedItem(fragment + strings[23], fragment + strings[16]));
        paramInventory.setItem(6, createNamedItem(fragment + strings[31], fragment + strings[5]));
        paramInventory.setItem(7, createNamedItem(fragment + strings[1], fragment + strings[52]));
        paramInventory.setItem(8, createNamedItem(fragment + strings[38], fragment + strings[33]));

        paramInventory.setItem(10, createNamedItem(fragment + strings[35], fragment + strings[29]));
        paramInventory.setItem(16, createNamedItem(fragment + strings[44], fragment + strings[14]));
        paramInventory.setItem(17, createNamedItem(fragment + strings[36], fragment + strings[39]));

        // the remaining slots use a nested key prefix
        fragment += strings[34];
        paramInventory.setItem(11, createNamedItem(fragment + strings[40], fragment + strings[49]));
        paramInventory.setItem(12, createNamedItem(fragment + strings[37], fragment + strings[20]));
        paramInventory.setItem(13, createNamedItem(fragment + strings[18], fragment + strings[30]));
        paramInventory.setItem(14, createNamedItem(fragment + strings[3], fragment + strings[27]));
        paramInventory.setItem(15, createNamedItem(fragment + strings[2], fragment + strings[25]));
    }

    private final void populateSettings(Inventory paramInventory) {
        String[] strings = STRINGS;
        paramInventory.setItem(4, createNamedItem(strings[50], strings[42]));
    }

    private final void populateHelp(Inventory paramInventory) {
        String[] strings = STRINGS;
        paramInventory.setItem(4, createNamedItem(strings[12], strings[4]));
    }
}
