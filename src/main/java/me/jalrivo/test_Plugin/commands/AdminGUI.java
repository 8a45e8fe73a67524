/*
 * Handles the admingui command by checking that the sender is a player, that exactly one name was
 * given, that the named player is online and that the sender is an operator, then builds a fresh
 * 54-slot chest inventory of named items and opens it for the sender. All state lives in public
 * static fields, so each accepted call overwrites the shared sender, target, inventory and toggle
 * item stacks. Three UUID sets decide which of two items fills each toggle slot, showing the undo
 * item when the target is already listed. Before the inventory opens, the sender's UUID is mapped
 * to the target in targets.
 */
package me.jalrivo.test_Plugin.commands;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

/**
 * Builds and opens a 54-slot admin GUI for one online target. All state is static and shared; each
 * admin's target is also kept in targets, so another admin's later /admingui does not change his.
 */
public class AdminGUI implements CommandExecutor {
    /**
     * Static fields hold the most recent command's players; a click in the GUI sets them again to
     * the clicking admin and his own target from targets, keyed by the admin's UUID.
     */
    public static Player target,SenderPlayer;
    /**
     * Maps an admin's UUID to the player he last opened the GUI for; a new command by the same
     * admin replaces his entry, and nothing here ever removes one.
     */
    public static Map<UUID, Player> targets = new HashMap<>();
    /**
     * Assigned on each command rather than at declaration, so it stays null until the first player
     * sender gets past the console check.
     */
    public static String INVALID_USE_STATEMENT;
    /**
     * Replaced by a new inventory on every accepted command; a GUI opened earlier by another admin
     * keeps its own inventory object, but this field no longer refers to it.
     */
    public static Inventory adminInv;
    /**
     * These items are static while the other buttons are locals; each accepted command assigns
     * fresh stacks to all of them.
     */
    public static ItemStack lockPos,unlockPos,cagePlayer,unCagePlayer,nethriteSword,unBountyPlayer, bountyPlayer;
    /**
     * UUIDs of players whose movement lock is on; membership picks unlockPos over lockPos for slot
     * 28, and the set is held only in memory.
     */
    public static Set<UUID> lockedPlayers = new HashSet<>();
    public static boolean skeleTrapCheck;
    /**
     * Membership puts unCagePlayer instead of cagePlayer in slot 34.
     */
    public static Set<UUID> cagedPlayersUUID = new HashSet<>();
    /**
     * Membership puts unBountyPlayer instead of bountyPlayer in slot 24.
     */
    public static Set<UUID> bountyPlayers = new HashSet<>();
    public static Set<UUID> bannedPlayers = new HashSet<>();

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Console and command blocks are turned away first, because the cast to Player and the
        // inventory opening further down need a player.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly Players can use this command");
            return true;
        }
        INVALID_USE_STATEMENT = ChatColor.YELLOW + "Usage: /admingui <player>";
        // With no argument only the usage text is sent; the name is looked up afterwards.
        if (args.length == 0) {
            sender.sendMessage(INVALID_USE_STATEMENT);
            return true;
        }

        SenderPlayer = (Player) sender;
        String Player_name = args[0];
        // getPlayerExact matches the whole name regardless of case and returns null when no online
        // player has it, e.g. /admingui alex finds Alex but /admingui ale finds nobody.
        target = Bukkit.getServer().getPlayerExact(Player_name);

        // The lookup runs before the argument-count and operator checks, so a non-operator naming
        // an offline player sees this message rather than the operator one.
        if( target == null || !target.isOnline() ) {
            SenderPlayer.sendMessage(ChatColor.RED + "The Player is not online");
            return true;
        }

        // Extra arguments are rejected here and in the next check even when the first name
        // matched, e.g. /admingui Alex x prints usage instead of opening the GUI.
        if (args.length > 1 && args[0].isBlank()) {
            sender.sendMessage(INVALID_USE_STATEMENT);
            return true;
        }

        // Any second argument, blank or not, ends here with the usage text.
        if (args.length >= 2) {
            sender.sendMessage(INVALID_USE_STATEMENT);
            return true;
        }
        // Only operators get past this point; no permission node is consulted.
        if ( !SenderPlayer.isOp() ) {
            SenderPlayer.sendMessage(ChatColor.RED + "You must be operator to use this command");
            return true;
            }

        //------------------------------ GUI ITEMS ------------------------------//
        SenderPlayer.sendMessage(ChatColor.RED + "NOTE : " + ChatColor.YELLOW + "If the target player rejoins after you opened this inventory, you must have to reopen the admin commands for this player if you want to do more things!");
        SenderPlayer.sendMessage(ChatColor.RED + "Disclaimer : " + ChatColor.YELLOW + "If the server restarts, some punishements like lock movement and some other will be lifted.");
        // A null holder ties the inventory to no block or entity; 54 slots form six rows of nine,
        // so a slot index is row × 9 + column, counting from zero.
        adminInv = Bukkit.createInventory(null,54, ChatColor.RED+"          Admin Commands");
        ItemStack heal = new ItemStack(Material.GOLDEN_APPLE);
        ItemStack death = new ItemStack(Material.TNT);
        ItemStack teleport = new ItemStack(Material.ENDER_PEARL);
        ItemStack teleport2me = new ItemStack(Material.CHORUS_FRUIT);
        lockPos = new ItemStack(Material.BONE);
        unlockPos = new ItemStack(Material.TRIAL_KEY);
        ItemStack invView = new ItemStack(Material.ITEM_FRAME);
        ItemStack clearInv = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        cagePlayer = new ItemStack(Material.IRON_BARS);
        unCagePlayer = new ItemStack(Material.TRIPWIRE_HOOK);
        ItemStack spawnMobs = new ItemStack(Material.SKELETON_SKULL);
        ItemStack getLocation = new ItemStack(Material.COMPASS);
        bountyPlayer = new ItemStack(Material.TARGET);
        nethriteSword = new ItemStack(Material.NETHERITE_SWORD);
        unBountyPlayer = new ItemStack(Material.PAPER);
        ItemStack glassPane = new ItemStack(Material.PURPLE_STAINED_GLASS_PANE);
        ItemStack deathRain = new ItemStack(Material.WITHER_SKELETON_SKULL);
        ItemStack kickPlayer = new ItemStack(Material.FIRE_CHARGE);
        ItemStack banPlayer = new ItemStack(Material.BARRIER);

        // Every button follows the same steps: take the meta, set a coloured display name, and
        // write it back, since the name reaches the stack only through setItemMeta.
        ItemMeta healMeta = heal.getItemMeta();
        healMeta.setDisplayName(ChatColor.GREEN + "Healer");
        heal.setItemMeta(healMeta);

        ItemMeta deathMeta = death.getItemMeta();
        deathMeta.setDisplayName(ChatColor.DARK_RED + "Killer");
        death.setItemMeta(deathMeta);

        ItemMeta tpMeta = teleport.getItemMeta();
        tpMeta.setDisplayName(ChatColor.BLUE + "Teleport to him");
        teleport.setItemMeta(tpMeta);

        ItemMeta tp2meMeta = teleport2me.getItemMeta();
        tp2meMeta.setDisplayName(ChatColor.AQUA + "Teleport to me");
        teleport2me.setItemMeta(tp2meMeta);

        ItemMeta lockPosMeta = lockPos.getItemMeta();
        lockPosMeta.setDisplayName(ChatColor.RED + "Lock movement");
        lockPos.setItemMeta(lockPosMeta);

        ItemMeta unlockPosMeta = unlockPos.getItemMeta();
        unlockPosMeta.setDisplayName(ChatColor.GREEN + "Unlock movement");
        unlockPos.setItemMeta(unlockPosMeta);

        ItemMeta invViewMeta = invView.getItemMeta();
        invViewMeta.setDisplayName(ChatColor.AQUA + "View Inventory");
        invView.setItemMeta(invViewMeta);

        ItemMeta clearInvMeta = clearInv.getItemMeta();
        clearInvMeta.setDisplayName(ChatColor.AQUA + "Clear Inventory");
        clearInv.setItemMeta(clearInvMeta);

        ItemMeta cagePlayerMeta = cagePlayer.getItemMeta();
        cagePlayerMeta.setDisplayName(ChatColor.RED + "Cage Player");
        cagePlayer.setItemMeta(cagePlayerMeta);

        ItemMeta tripWireMeta = unCagePlayer.getItemMeta();
        tripWireMeta.setDisplayName(ChatColor.GREEN + "UnCage player");
        unCagePlayer.setItemMeta(tripWireMeta);

        ItemMeta spawnMobsMeta = spawnMobs.getItemMeta();
        spawnMobsMeta.setDisplayName(ChatColor.GOLD + "Spawn Mobs Around");
        spawnMobs.setItemMeta(spawnMobsMeta);

        ItemMeta getLocationMeta = getLocation.getItemMeta();
        getLocationMeta.setDisplayName(ChatColor.AQUA + "Get Location");
        getLocation.setItemMeta(getLocationMeta);

        ItemMeta bountyPlayerMeta = bountyPlayer.getItemMeta();
        bountyPlayerMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Bounty Player");
        bountyPlayer.setItemMeta(bountyPlayerMeta);

        ItemMeta unbountyPlayerMeta = unBountyPlayer.getItemMeta();
        unbountyPlayerMeta.setDisplayName(ChatColor.BLUE + "Unbounty Player");
        unBountyPlayer.setItemMeta(unbountyPlayerMeta);

        ItemMeta deathRainMeta = deathRain.getItemMeta();
        deathRainMeta.setDisplayName(ChatColor.AQUA + "Death Rain");
        deathRain.setItemMeta(deathRainMeta);

        ItemMeta purpGlassPaneMeta = glassPane.getItemMeta();
        // Filler panes get a single-space name, so hovering shows an empty-looking name instead of
        // the item type.
        purpGlassPaneMeta.setDisplayName(ChatColor.LIGHT_PURPLE + " ");
        glassPane.setItemMeta(purpGlassPaneMeta);

        ItemMeta kickPlayerMeta = kickPlayer.getItemMeta();
        kickPlayerMeta.setDisplayName(ChatColor.YELLOW + "Kick Player");
        kickPlayer.setItemMeta(kickPlayerMeta);

        ItemMeta banPlayerMeta = banPlayer.getItemMeta();
        banPlayerMeta.setDisplayName(ChatColor.RED + "Ban Player");
        banPlayer.setItemMeta(banPlayerMeta);


        // The first button row is row 1 at columns 1, 3, 5 and 7, e.g. slot 14 = 1 × 9 + 5.
        adminInv.setItem(10,heal);
        adminInv.setItem(12,death);
        adminInv.setItem(14,teleport);
        adminInv.setItem(16,teleport2me);
        // A locked target gets unlockPos in slot 28 (row 3, column 1), any other target gets
        // lockPos; the cage and bounty slots below follow the same pattern.
        if (!lockedPlayers.contains(target.getUniqueId())) {
            adminInv.setItem(28, lockPos);
        } else {
            adminInv.setItem(28, unlockPos);
        }
        adminInv.setItem(30,invView);
        adminInv.setItem(32,clearInv);
        if (!cagedPlayersUUID.contains(target.getUniqueId())) {
            adminInv.setItem(34, cagePlayer);
        } else {
            adminInv.setItem(34, unCagePlayer);
        }
        // Row 2 holds three buttons at columns 2, 4 and 6, e.g. slot 22 = 2 × 9 + 4.
        adminInv.setItem(20, spawnMobs);
        adminInv.setItem(22,getLocation);
        if (!bountyPlayers.contains(target.getUniqueId())) {
            adminInv.setItem(24, bountyPlayer);
        } else {
            adminInv.setItem(24,unBountyPlayer);
        }
        // Slots 0 to 8 and 45 to 53 fill the top and bottom rows, 9, 18, 27 and 36 are column 0
        // (multiples of 9), and 17, 26, 35 and 44 are column 8 (9k + 8), leaving rows 1 to 4
        // inside the frame for buttons.
        adminInv.setItem(0,glassPane);
        adminInv.setItem(1,glassPane);
        adminInv.setItem(2,glassPane);
        adminInv.setItem(3,glassPane);
        adminInv.setItem(4,glassPane);
        adminInv.setItem(5,glassPane);
        adminInv.setItem(6,glassPane);
        adminInv.setItem(7,glassPane);
        adminInv.setItem(8,glassPane);
        adminInv.setItem(9,glassPane);
        adminInv.setItem(18,glassPane);
        adminInv.setItem(27,glassPane);
        adminInv.setItem(36,glassPane);
        adminInv.setItem(45,glassPane);
        adminInv.setItem(46,glassPane);
        adminInv.setItem(47,glassPane);
        adminInv.setItem(48,glassPane);
        adminInv.setItem(49,glassPane);
        adminInv.setItem(50,glassPane);
        adminInv.setItem(51,glassPane);
        adminInv.setItem(52,glassPane);
        adminInv.setItem(53,glassPane);
        adminInv.setItem(44,glassPane);
        adminInv.setItem(35,glassPane);
        adminInv.setItem(26,glassPane);
        adminInv.setItem(17,glassPane);
        // Row 4 takes three buttons at columns 2, 4 and 6, e.g. slot 40 = 4 × 9 + 4.
        adminInv.setItem(40,deathRain);
        adminInv.setItem(38,kickPlayer);
        adminInv.setItem(42,banPlayer);


        if(target == null) {
            SenderPlayer.sendMessage(ChatColor.RED + "Enter a valid online Player name!");
            return true;
        }
        // Recording the pair per sender means a later command from another admin overwrites the
        // static target but not this admin's entry.
        targets.put(SenderPlayer.getUniqueId(), target);
        // Opens the inventory built by this call, which is the shared adminInv object just
        // assigned.
        SenderPlayer.openInventory(adminInv);

        // Every branch returns true, telling Bukkit the command was handled so its own usage
        // message never shows; each error path sends its own text instead.
        return  true;
        } // On command
    } // class
