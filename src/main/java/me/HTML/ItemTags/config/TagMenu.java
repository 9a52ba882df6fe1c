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
    public final TagManager tagManager;

    public Inventory mainInventory;
    public Inventory messagesInventory;
    public Inventory tagInventory;
    public Inventory guiInventory;

    private final ItemStack closeItem;
    private final ItemStack messagesItem;
    private final ItemStack tagItem;
    private final ItemStack guiItem;

    public String mainTitle;
    public String messagesTitle;
    public String tagTitle;
    public String guiTitle;

    private static final String[] STRINGS;

    // decodes the encrypted string table: chunks are read segment by segment and XOR-ed with a 7-value key
    static {
        String[] table = new String[53];
        int count = 0;
        String data = "\u0007<:g\u0090\u00ba\u00f3\u00082&a\u0015\n2 )\u009d\u00b9\u00b1\u00004:c\u00d8\u00bf\u00a9\u00010zj\u0094\u00bb\u00b8\u0011\n2 )\u0094\u00fb\u00b3\u001106a\u0087\u00f8\u00b3\u000501\u000e\n2yt\u0099\u00b7\u00a4\u0001/zj\u0094\u00bb\u00b8\u0013\r)1i\u0086\u00f8\u00b8\u00004 )\u0081\u00b7\u00baJ1;v\u0090\u000c\n2yt\u0090\u00a4\u00b0J1;v\u0090\u000e\r)1i\u0086\u00f8\u00ba\u00114zj\u0094\u00bb\u00b8\u000e\r)1i\u0086\u00f8\u00a9\u0005:zj\u0094\u00bb\u00b8\u0013\r)1i\u0086\u00f8\u00b0\u0001.'e\u0092\u00b3\u00aeJ1;v\u0090\u0014\u00051&a\u0094\u00b2\u00a4I80m\u0081\u00bf\u00b3\u0003s:e\u0098\u00b3\u0013\u000755j\u0092\u00b3\u00f0\u0017(7g\u0090\u00a5\u00aeJ35i\u0090\u000e\r)1i\u0086\u00f8\u00ba\u00114zh\u009a\u00a4\u00b8\u0013\r)1i\u0086\u00f8\u00b8\u00004 )\u0081\u00b7\u00baJ35i\u0090\u0007\u00108,p\u0080\u00a4\u00b8\u0011\u00061;g\u009e\u00b3\u00b9I4 a\u0098\u00f8\u00b1\u000b/1\u0010\r)1i\u0086\u00f8\u00be\u00082'a\u00db\u00b8\u00bc\u00098\u000c\r.ym\u0081\u00b3\u00b0J1;v\u0090\u0010\r)1i\u0086\u00f8\u00be\u00082'a\u00db\u00ba\u00b2\u00168\u0009\u00178:p\u00db\u00b8\u00bc\u00098\u0014\u00051&a\u0094\u00b2\u00a4I80m\u0081\u00bf\u00b3\u0003s8k\u0087\u00b3\r\u001687a\u009c\u00a0\u00b8\u0000s8k\u0087\u00b3\u001a\u00072:b\u009c\u00b1\u00f0\u000755j\u0092\u00b3\u00f0\u0017(7g\u0090\u00a5\u00aeJ35i\u0090\u000e\r)1i\u0086\u00f8\u00a9\u0005:zh\u009a\u00a4\u00b8\u000c\r.ym\u0081\u00b3\u00b0J35i\u0090\u000e\u00098'w\u0094\u00b1\u00b8I4 a\u0098\u00a5\u00f3\u0011\n2 )\u0094\u00fb\u00b3\u001106a\u0087\u00f8\u00b1\u000b/1\n\u00104 h\u0090\u00a5\u00f3\u0010<3\u000e\n2yt\u0099\u00b7\u00a4\u0001/zh\u009a\u00a4\u00b8\u0011\r)1i\u0086\u00f8\u00ad\u001682m\u008d\u00f8\u00b3\u000501\u000e\u0017-5s\u009b\u00fb\u00a9\u0005:zh\u009a\u00a4\u00b8\u0009\u00178:p\u00db\u00ba\u00b2\u00168\u000c\n2yt\u0090\u00a4\u00b0J35i\u0090\u0013\r)1i\u0086\u00f8\u00b0\u0001.'e\u0092\u00b3\u00aeJ35i\u0090\u000f\n2 )\u0085\u00ba\u00bc\u001d8&*\u0099\u00b9\u00af\u0001\u0005\u00034\"a\u00db\u000e\u0017-5s\u009b\u00fb\u00a9\u0005:zj\u0094\u00bb\u00b8\u0011\u00061;g\u009e\u00b3\u00b9I35i\u0090\u00f8\u00b3\u000501\r\u001687a\u009c\u00a0\u00b8\u0000s:e\u0098\u00b3\u000f\n2 )\u0085\u00ba\u00bc\u001d8&*\u009b\u00b7\u00b0\u0001\u0011\u00061;g\u009e\u00b3\u00b9I35i\u0090\u00f8\u00b1\u000b/1\u0014\n2 )\u0090\u00b8\u00b2\u0011:<)\u0094\u00a4\u00ba\u0017s:e\u0098\u00b3\u000f\u00104 h\u0090\u00a5\u00f3\u00098'w\u0094\u00b1\u00b8\u0017\u0013\r)1i\u0086\u00f8\u00b8\u00004 )\u0092\u00a3\u00b4J1;v\u0090\u001a\u00072:b\u009c\u00b1\u00f0\u000755j\u0092\u00b3\u00f0\u0017(7g\u0090\u00a5\u00aeJ1;v\u0090\u0011\u00061;g\u009e\u00b3\u00b9I4 a\u0098\u00f8\u00b3\u000501\n\u00104 h\u0090\u00a5\u00f3\u0003(=\u000b\u00104 h\u0090\u00a5\u00f3\u0009<=j\u0013\u000755j\u0092\u00b3\u00f0\u0017(7g\u0090\u00a5\u00aeJ1;v\u0090\u0011\r)1i\u0086\u00f8\u00ad\u001682m\u008d\u00f8\u00b1\u000b/1\u0014\n2 )\u0090\u00b8\u00b2\u0011:<)\u0094\u00a4\u00ba\u0017s8k\u0087\u00b3\u0013\r)1i\u0086\u00f8\u00b8\u00004 )\u0092\u00a3\u00b4J35i\u0090";
        int dataLength = data.length();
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
            data = "\u0007<:g\u0090\u00ba\u00f3\n<9a\u0015\n2 )\u009d\u00b9\u00b1\u00004:c\u00d8\u00bf\u00a9\u00010zh\u009a\u00a4\u00b8";
            dataLength = data.length();
            chunkLength = 11;
            offset = -1;
        }
        STRINGS = table;
    }

    public TagMenu(TagManager paramTagManager) {
        this.tagManager = paramTagManager;
        String[] strings = STRINGS;

        // obtain colorized strings for the menu titles
        mainTitle = paramTagManager.getColoredString(strings[46]);
        messagesTitle = paramTagManager.getColoredString(strings[41]);
        tagTitle = paramTagManager.getColoredString(strings[26]);
        guiTitle = paramTagManager.getColoredString(strings[45]);

        // create inventory with the provided titles, size of 9, 18, 18, 18 respectively
        mainInventory = Bukkit.createInventory(null, 9, mainTitle);
        messagesInventory = Bukkit.createInventory(null, 18, messagesTitle);
        tagInventory = Bukkit.createInventory(null, 18, tagTitle);
        guiInventory = Bukkit.createInventory(null, 18, guiTitle);

        // the Barrier itemstack, placed in every menu
        closeItem = createItem(Material.BARRIER, paramTagManager.getColoredString(strings[15]), paramTagManager.getColoredList(strings[17]));

        // the map itemstack of the main menu
        messagesItem = createItem(Material.EMPTY_MAP, paramTagManager.getColoredString(strings[32]), paramTagManager.getColoredList(strings[8]));

        // the Name_Tag itemstack of the main menu
        tagItem = createItem(Material.NAME_TAG, paramTagManager.getColoredString(strings[7]), paramTagManager.getColoredList(strings[22]));

        // the Diamond itemstack of the main menu
        guiItem = createItem(Material.DIAMOND, paramTagManager.getColoredString(strings[6]), paramTagManager.getColoredList(strings[11]));

        // set default values
        populateInventories();
    }

    public final void openMenu(Player paramPlayer) {
        paramPlayer.openInventory(mainInventory);
    }

    // build a book item from a name key and a description key
    private final ItemStack createNamedItem(String paramItemNode, String paramDescriptionNode) {
        return createBookItem(tagManager.getColoredString(paramItemNode), tagManager.getColoredList(paramDescriptionNode));
    }

    // build a book item
    private final ItemStack createBookItem(String name, List<String> lore) {
        return createItem(Material.BOOK, name, lore);
    }

    // build item from List and String
    private final ItemStack createItem(Material m, String name, List<String> lore) {
        ItemStack item = new ItemStack(m);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(tagManager.colorize(name));
        meta.setLore(tagManager.colorizeList(lore));
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Places the navigation items in the main menu.
     */
    public final void setupNavigation() {
        String[] strings = STRINGS;
        this.mainInventory.setItem(0, this.closeItem);
        mainInventory.setItem(2, createItem(Material.TRIPWIRE_HOOK, this.tagManager.getColoredString(strings[28]), this.tagManager.getColoredList(strings[48])));
        mainInventory.setItem(4, this.messagesItem);
        mainInventory.setItem(6, this.guiItem);
        mainInventory.setItem(8, this.tagItem);
    }

    private final void populateInventories() {
        this.messagesInventory.setItem(0, this.closeItem);
        this.tagInventory.setItem(0, this.closeItem);
        this.guiInventory.setItem(0, this.closeItem);

        setupNavigation();
        populateMessages(messagesInventory);
        populateGui(guiInventory);
        populateTag(tagInventory);
    }

    private final void populateMessages(Inventory paramInventory) {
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

    private final void populateGui(Inventory paramInventory) {
        String[] strings = STRINGS;
        paramInventory.setItem(4, createNamedItem(strings[50], strings[42]));
    }

    private final void populateTag(Inventory paramInventory) {
        String[] strings = STRINGS;
        paramInventory.setItem(4, createNamedItem(strings[12], strings[4]));
    }
}
