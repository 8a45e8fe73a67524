/*
 * Handles the admin control panel and the effects it leaves behind. onInventoryClick reads the
 * material of the clicked button in the admin GUI and applies the matching action to the player
 * that the clicking admin last targeted. Toggle buttons are swapped in fixed slots, and state is
 * recorded in the shared static collections of AdminGUI and in the two maps declared here.
 * onPlayerMove reads those collections to pin locked and skeleton-trapped players in place, and
 * onPlayerDeath reads the bounty set to pay out and clear a bounty. Only the GUI handler fills
 * these collections, so the other two handlers act only after it has run.
 */
package me.jalrivo.test_Plugin.commands.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.jalrivo.test_Plugin.Test_Plugin;
import me.jalrivo.test_Plugin.commands.AdminGUI;

import net.kyori.adventure.text.Component;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import static org.bukkit.ChatColor.*;

public class AdminGuiListener implements Listener {
    /**
     * Maps a caged player's UUID to the block-aligned location the cage was built around. The
     * uncage button reads it back, so it clears the same 34 blocks even after the target has moved
     * or the admin has picked someone else. The map is static, so every instance shares one map.
     */
    public static Map<UUID, Location> cagedPlayer = new HashMap<>();
    /**
     * Maps a skeleton-trapped player's UUID to the time in milliseconds when the trap was set.
     * onPlayerMove checks only whether the key is present, and a task scheduled in the
     * SKELETON_SKULL branch removes the key 200 ticks later, which ends the hold.
     */
    public static Map<UUID,Long> skeleTrapedPlayers = new HashMap<>();

    /**
     * Runs for every inventory click on the server but acts only when the open view carries the
     * admin GUI title. Everything after the title check needs AdminGUI.targets to hold an entry
     * for the clicking admin.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // The comparison includes the red color code and the leading spaces, so the title built in
        // AdminGUI must keep exactly this prefix and spacing; only letter case may differ.
        if (e.getView().getTitle().equalsIgnoreCase(RED + "          Admin Commands")) {
            // Cancelling keeps a clicked button in the GUI, so a left click only fires the
            // action below and a right click triggers no action.
            e.setCancelled(true);
            if(e.isRightClick()){
                return;
            }
            // A click acts as the admin who made it, on the target of his own latest /admingui.
            AdminGUI.SenderPlayer = (Player) e.getWhoClicked();
            // The lookup is keyed by the admin's UUID, so two admins with the GUI open each act on
            // their own target. The result is still written to the shared static AdminGUI.target
            // for the rest of this click.
            AdminGUI.target = AdminGUI.targets.get(AdminGUI.SenderPlayer.getUniqueId());

    // Both locations are taken once, at click time. targetLoc keeps the exact coordinates and
    // facing for the teleport. baseLoc is the corner of the block the target stands in, with
    // whole-number coordinates, so the cage, skeletons and death rain line up on the block grid.
    // Example: a target at x = 10.7, z = -3.2 gives baseLoc x = 10, z = -4.
    Location targetLoc = AdminGUI.target.getLocation();
    Location baseLoc = AdminGUI.target.getLocation().getBlock().getLocation();

            // Clicks on empty slots, or on the admin's own inventory below the GUI, return only after
            // the click has been cancelled.
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getClickedInventory() != e.getInventory()) {
                return; // Ignore empty slots, air blocks or the admin's own items
            }

            // Buttons are identified only by material, so each material below may appear on at
            // most one button in the GUI. Any other material falls to the empty default branch.
            switch (e.getCurrentItem().getType()) {
                case GOLDEN_APPLE -> {
                    // Sets health to a fixed 20, which is ten hearts, rather than reading the
                    // target's maximum health attribute.
                    AdminGUI.target.setHealth(20);
                    AdminGUI.target.sendMessage(GREEN + "Admin Just healed you to max.");
                }
                case TNT -> {
                    // Health 0 kills the target through the normal death path, so PlayerDeathEvent
                    // fires and onPlayerDeath also runs for this death.
                    AdminGUI.target.setHealth(0);
                    AdminGUI.target.sendMessage(RED + "You were sliced by the admin.");
                }

                case ENDER_PEARL -> {

                    // Uses targetLoc, so the admin arrives at the target's exact position, facing
                    // and world.
                    AdminGUI.SenderPlayer.teleport(targetLoc);
                    AdminGUI.SenderPlayer.sendMessage(GREEN + "Teleported you to " + YELLOW + AdminGUI.target.getName() + "!");
                }

                case CHORUS_FRUIT -> {
                    // Moves the target to the admin's current location, the reverse of the ender
                    // pearl button.
                    AdminGUI.target.teleport(AdminGUI.SenderPlayer.getLocation());
                    AdminGUI.target.sendMessage(GREEN + "Admin teleported you to himself!");
                }

                case BONE -> {
                    // Walk speed 0 covers walking. Adding the UUID to lockedPlayers below is what
                    // lets onPlayerMove undo every other position change as well.
                    AdminGUI.target.setWalkSpeed(0);  // freeze
                    AdminGUI.target.sendMessage(YELLOW + "Admin just freezed you.");
                    // removeItem takes stacks matching the lock button out of the GUI before the
                    // unlock button is placed in slot 28, so the toggle keeps one button in that
                    // slot.
                    e.getInventory().removeItem(AdminGUI.lockPos);
                    e.getInventory().setItem(28, AdminGUI.unlockPos);
                    AdminGUI.lockedPlayers.add(AdminGUI.target.getUniqueId());
                }

                case TRIAL_KEY -> {
                    // 0.2 is Bukkit's default walk speed, so any custom speed the target had
                    // before the freeze is not restored.
                    AdminGUI.target.setWalkSpeed(0.2F); // unfreeze
                    AdminGUI.target.sendMessage(GREEN + "Admin just unfreezed you.");
                    // Slot 28 is overwritten with the lock button first, so the following
                    // removeItem affects only other copies of the unlock button elsewhere in the
                    // GUI.
                    e.getInventory().setItem(28, AdminGUI.lockPos);
                    e.getInventory().removeItem(AdminGUI.unlockPos);
                    AdminGUI.lockedPlayers.remove(AdminGUI.target.getUniqueId());
                }

                case ITEM_FRAME -> {
                    // The GUI is closed before the target's live player inventory is opened, so
                    // items the admin moves there change the target's real inventory.
                    AdminGUI.SenderPlayer.closeInventory();
                    AdminGUI.SenderPlayer.openInventory(AdminGUI.target.getInventory()); //view inventory
                    AdminGUI.SenderPlayer.sendMessage(GREEN + "Opened " + AdminGUI.target.getName() + "'s inventory.");
                }

                case BLACK_STAINED_GLASS_PANE -> {
                    // Empties the target's player inventory at once. Nothing is saved, so the GUI
                    // has no way to undo it.
                    AdminGUI.target.getInventory().clear(); // clear inventory
                    AdminGUI.SenderPlayer.sendMessage(BLUE + "Cleared " + AdminGUI.target.getName() + "'s inventory.");
                    AdminGUI.target.sendMessage(RED + "Your inventory got cleared by the admin.");
                }

                case IRON_BARS -> {
                    // cage player

                    //bottom
                    baseLoc.clone().add(-1, -1, -1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(0, -1, -1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(1, -1, -1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(-1, -1, 0).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(0, -1, 0).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(1, -1, 0).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(-1, -1, 1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(0, -1, 1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(1, -1, 1).getBlock().setType(Material.OBSIDIAN);

                    //middle
                    baseLoc.clone().add(-1, 0, -1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(0, 0, -1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(1, 0, -1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(-1, 0, 0).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(1, 0, 0).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(-1, 0, 1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(0, 0, 1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(1, 0, 1).getBlock().setType(Material.IRON_BARS);

                    baseLoc.clone().add(-1, 1, -1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(0, 1, -1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(1, 1, -1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(-1, 1, 0).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(1, 1, 0).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(-1, 1, 1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(0, 1, 1).getBlock().setType(Material.IRON_BARS);
                    baseLoc.clone().add(1, 1, 1).getBlock().setType(Material.IRON_BARS);

                    //top
                    baseLoc.clone().add(-1, 2, -1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(0, 2, -1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(1, 2, -1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(-1, 2, 0).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(0, 2, 0).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(1, 2, 0).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(-1, 2, 1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(0, 2, 1).getBlock().setType(Material.OBSIDIAN);
                    baseLoc.clone().add(1, 2, 1).getBlock().setType(Material.OBSIDIAN);

                    // Swaps the cage button for the uncage button in slot 34, mirroring the lock
                    // toggle in slot 28.
                    e.getInventory().removeItem(AdminGUI.cagePlayer); //removes cage player button
                    e.getInventory().setItem(34, AdminGUI.unCagePlayer); //sets Uncage player button
                    // Adventure mode keeps the target from breaking the cage blocks by hand.
                    AdminGUI.target.setGameMode(GameMode.ADVENTURE);
                    AdminGUI.SenderPlayer.sendMessage(RED + "Traped " + AdminGUI.target.getName());
                    // The stored location is recomputed from the target's current block, which
                    // equals baseLoc for this click. The uncage branch clears the cage around it.
                    cagedPlayer.put(AdminGUI.target.getUniqueId(), AdminGUI.target.getLocation().getBlock().getLocation());
                    AdminGUI.cagedPlayersUUID.add(AdminGUI.target.getUniqueId());
                }

                case TRIPWIRE_HOOK -> {
                    // uncage player
                    if(cagedPlayer.containsKey(AdminGUI.target.getUniqueId())){
                        Location trapLoc = cagedPlayer.get(AdminGUI.target.getUniqueId());

                        //bottom
                        trapLoc.clone().add(-1, -1, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, -1, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, -1, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, -1, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, -1, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, -1, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, -1, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, -1, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, -1, 1).getBlock().setType(Material.AIR);

                        //middle
                        trapLoc.clone().add(-1, 0, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, 0, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 0, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, 0, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 0, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, 0, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, 0, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 0, 1).getBlock().setType(Material.AIR);

                        trapLoc.clone().add(-1, 1, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, 1, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 1, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, 1, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 1, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, 1, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, 1, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 1, 1).getBlock().setType(Material.AIR);

                        //top
                        trapLoc.clone().add(-1, 2, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, 2, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 2, -1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, 2, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, 2, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 2, 0).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(-1, 2, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(0, 2, 1).getBlock().setType(Material.AIR);
                        trapLoc.clone().add(1, 2, 1).getBlock().setType(Material.AIR);
                    }
                    e.getInventory().removeItem(AdminGUI.unCagePlayer); //removes Uncage player button
                    e.getInventory().setItem(34, AdminGUI.cagePlayer); //sets cage player button
                    AdminGUI.cagedPlayersUUID.remove(AdminGUI.target.getUniqueId());
                    // The target is put in survival whatever mode they had before being caged.
                    AdminGUI.target.setGameMode(GameMode.SURVIVAL);
                    AdminGUI.SenderPlayer.sendMessage(GREEN + "UnTraped " + AdminGUI.target.getName());
                    // Because the map entry is removed last, a second uncage click finds no
                    // location and clears no blocks.
                    cagedPlayer.remove(AdminGUI.target.getUniqueId());
                }

                case SKELETON_SKULL -> {
                    //Skeleton Trap
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(-1, 0, -1), EntityType.SKELETON);
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(1, 0, -1), EntityType.SKELETON);
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(-1, 0, 0), EntityType.SKELETON);
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(0, 0, -1), EntityType.SKELETON);
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(1, 0, 0), EntityType.SKELETON);
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(0, 0, 1), EntityType.SKELETON);
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(-1, 0, 1), EntityType.SKELETON);
                    baseLoc.getWorld().spawnEntity(baseLoc.clone().add(1, 0, 1), EntityType.SKELETON);

                    // skeleTrapCheck is a single shared flag, not one per player. The delayed task
                    // below sets it back to false 200 ticks after this click.
                    AdminGUI.skeleTrapCheck = true;
                    // The UUID is copied into a local variable so that the delayed task removes
                    // the player trapped by this click, even if AdminGUI.target points at someone
                    // else by the time it runs.
                    UUID trapedPlayer = AdminGUI.target.getUniqueId();
                    // Putting the key here is what makes onPlayerMove pin the target in place
                    // until the delayed task removes it.
                    skeleTrapedPlayers.put(AdminGUI.target.getUniqueId(),System.currentTimeMillis() );

                    AdminGUI.SenderPlayer.sendMessage(GREEN + "Spwaned skeletons on " + AdminGUI.target.getName()
                    );
                    AdminGUI.target.sendMessage(RED + "You are locked by the admins for 10 seconds and the skeletons will spawn around you!"
                    );
                    // The delay is 10 * 20 = 200 ticks, which matches the 10 seconds promised in
                    // the message at the normal rate of 20 ticks per second.
                    Bukkit.getScheduler().runTaskLater(Test_Plugin.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            AdminGUI.skeleTrapCheck = false;
                            skeleTrapedPlayers.remove(trapedPlayer);
                        }
                    }, 10 * 20);
                }

                case COMPASS -> {
                    // Block coordinates round down, so -3.7 is shown as block -4.
                    int xAxis = AdminGUI.target.getLocation().getBlockX();
                    int yAxis = AdminGUI.target.getLocation().getBlockY();
                    int zAxis = AdminGUI.target.getLocation().getBlockZ();

                    AdminGUI.SenderPlayer.sendMessage(YELLOW + "The co-ordinates of " + GREEN + AdminGUI.target.getName() + YELLOW + " are " + AQUA + xAxis + ", " + yAxis + ", " + zAxis);
                }

                case TARGET -> {
                    // The three broadcasts reach every online player; the reward itself is handed
                    // out in onPlayerDeath.
                    Bukkit.broadcastMessage(GOLD + "Bounty placed on " + RED + AdminGUI.target.getName() + "!");
                    Bukkit.broadcastMessage(GREEN + "Kill him to get a " + RED + "NETHRITE sword!");
                    Bukkit.broadcastMessage(GREEN + "Before killing him, make sure to make a space for the reward in your inventory.");
                    // bountyPlayers is the set that onPlayerDeath checks, and slot 24 switches to
                    // the button that removes the bounty.
                    AdminGUI.bountyPlayers.add(AdminGUI.target.getUniqueId());
                    e.getInventory().removeItem(AdminGUI.bountyPlayer); //removes bounty player button
                    e.getInventory().setItem(24, AdminGUI.unBountyPlayer); //sets un-Bounty button
                }

                case PAPER -> {
                    //UN-Bounty player

                    Bukkit.broadcastMessage(DARK_GRAY + "The bounty on " + RED + AdminGUI.target.getName() + DARK_GRAY + " has been removed by the admin.");
                    // Removing a UUID that is not in the set does nothing, so for a player without
                    // a bounty this button only broadcasts and swaps the button.
                    AdminGUI.bountyPlayers.remove(AdminGUI.target.getUniqueId());
                    e.getInventory().removeItem(AdminGUI.unBountyPlayer); //removes Un-bounty player button
                    e.getInventory().setItem(24, AdminGUI.bountyPlayer); //sets bounty button
                }

                case WITHER_SKELETON_SKULL -> {
                    //death rain

                    Location cloudLocation = baseLoc.clone().add(0, 5, 0);
                    Location cloudLocation2 = baseLoc.clone().add(0, 5.1, 0);
                    Location cloudLocation3 = baseLoc.clone().add(0, 5.2, 0);
                    Location cloudLocation4 = baseLoc.clone().add(0, 5.3, 0);
                    Location cloudLocation5 = baseLoc.clone().add(0, 5.4, 0);

                    AreaEffectCloud cloud1 = cloudLocation.getWorld().spawn(cloudLocation, AreaEffectCloud.class);
                    cloud1.setRadius(5);
                    cloud1.setDuration(500);
                    cloud1.setColor(Color.GRAY);

                    AreaEffectCloud cloud2 = cloudLocation.getWorld().spawn(cloudLocation2, AreaEffectCloud.class);
                    cloud2.setRadius(5);
                    cloud2.setDuration(500);
                    cloud2.setColor(Color.PURPLE);

                    AreaEffectCloud cloud3 = cloudLocation.getWorld().spawn(cloudLocation3, AreaEffectCloud.class);
                    cloud3.setRadius(5);
                    cloud3.setDuration(500);
                    cloud3.setColor(Color.fromRGB(181, 101, 29));

                    AreaEffectCloud cloud4 = cloudLocation.getWorld().spawn(cloudLocation4, AreaEffectCloud.class);
                    cloud4.setRadius(5);
                    cloud4.setDuration(500);
                    cloud4.setColor(Color.PURPLE);

                    AreaEffectCloud cloud5 = cloudLocation.getWorld().spawn(cloudLocation5, AreaEffectCloud.class);
                    cloud5.setRadius(5);
                    cloud5.setDuration(500);
                    cloud5.setColor(Color.fromRGB(181, 101, 29));


                    // count totals the arrows spawned, not the runs of the task. It drives both
                    // the stop condition and the start of the potion drops.
                    BukkitRunnable deathRain = new BukkitRunnable() {
                        int count = 0;

                        @Override
                        public void run() {
                            // Each run adds four arrows, so after run k count is 4k. The check
                            // fails up to count 148 and first passes at 152, so 38 runs spawn 152
                            // arrows and the 39th run cancels the task.
                            if (count >= 150) {
                                cancel();
                                return;
                            }

                            for (int i = 0; i < 4; i++) {
                                // Both random factors are below 1, so x² + z² stays below 25 ×
                                // (cos² + sin²) = 25. Every drop therefore lands within 5 blocks
                                // horizontally of baseLoc, and points cluster toward the center
                                // rather than spreading evenly.
                                double angle = Math.random() * Math.PI * 2;
                                double radius = 5.0;

                                double arrowX = Math.cos(angle) * Math.random() * radius;
                                double arrowZ = Math.sin(angle) * Math.random() * radius;

                                // baseLoc was captured at click time, so the rain keeps falling on
                                // the original spot if the target moves away.
                                Location itemsLoc = baseLoc.clone().add(arrowX, 5, arrowZ);

                                // arrow
                                Arrow arrow = (Arrow) AdminGUI.target.getWorld().spawnEntity(itemsLoc, EntityType.ARROW);
                                // Arrows cannot be picked up, and each starts 5 blocks above
                                // baseLoc with a downward speed of 0.5 blocks per tick.
                                arrow.setPickupStatus(AbstractArrow.PickupStatus.DISALLOWED);
                                arrow.setVelocity(new Vector(0, -0.5, 0));

                                // The increment comes before the potion check, so potions start
                                // with the tenth arrow: in the third run, count reaches 10 on its
                                // second arrow. From then on every arrow brings three splash
                                // potions, so 143 arrows times 3 gives 429 potions over the whole
                                // rain.
                                count++;

                                // thrown potion
                                if (count >= 10) {
                                    // harm pot
                                    ThrownPotion HarmSplashPot = (ThrownPotion) AdminGUI.target.getWorld().spawnEntity(itemsLoc, EntityType.SPLASH_POTION);
                                    // The thrown entity's potion type comes from the item passed
                                    // to setItem. A fresh splash potion item is therefore built,
                                    // with its base type set through PotionMeta, before it is
                                    // attached.
                                    ItemStack HarmPotion = new ItemStack(Material.SPLASH_POTION);
                                    PotionMeta PotMeta = (PotionMeta) HarmPotion.getItemMeta();
                                    PotMeta.setBasePotionType(PotionType.HARMING);
                                    HarmPotion.setItemMeta(PotMeta);
                                    HarmSplashPot.setItem(HarmPotion);

                                    //slow pot
                                    ThrownPotion SlowSplashPot = (ThrownPotion) AdminGUI.target.getWorld().spawnEntity(itemsLoc, EntityType.SPLASH_POTION);
                                    ItemStack SlowPotion = new ItemStack(Material.SPLASH_POTION);
                                    PotionMeta SlowPotMeta = (PotionMeta) SlowPotion.getItemMeta();
                                    SlowPotMeta.setBasePotionType(PotionType.STRONG_SLOWNESS);
                                    SlowPotion.setItemMeta(SlowPotMeta);
                                    SlowSplashPot.setItem(SlowPotion);

                                    //poison pot
                                    ThrownPotion PoisonSplashPot = (ThrownPotion) AdminGUI.target.getWorld().spawnEntity(itemsLoc, EntityType.SPLASH_POTION);
                                    ItemStack PoisonPotion = new ItemStack(Material.SPLASH_POTION);
                                    PotionMeta PoisonPotMeta = (PotionMeta) PoisonPotion.getItemMeta();
                                    PoisonPotMeta.setBasePotionType(PotionType.STRONG_POISON);
                                    PoisonPotion.setItemMeta(PoisonPotMeta);
                                    PoisonSplashPot.setItem(PoisonPotion);


                                }
                            }
                        }
                    };
                    // Starts at once with no delay and repeats every 2 ticks, so the 38 dropping
                    // runs span ticks 0 to 74, under four seconds.
                    deathRain.runTaskTimer(Test_Plugin.getInstance(), 0L, 2L);
                    AdminGUI.target.sendMessage(RED + "Admin summoned death rain on you!");

                }

                case FIRE_CHARGE -> {
                    // The kick message is an Adventure Component. The note sent below tells the
                    // admin to reopen the panel for this player after a rejoin.
                    AdminGUI.target.kick(Component.text("You have been kicked by the ADMIN."));
                    AdminGUI.SenderPlayer.sendMessage(AQUA + "Kicked " + RED + AdminGUI.target.getName() + "!");
                    AdminGUI.SenderPlayer.sendMessage(RED + "NOTE : " + YELLOW + "If the target player rejoins after you opened this inventory, you must have to reopen the admin commands for this player if you want to do more things!");
                }

                case BARRIER -> {
                    // Bans by name with a null expiry date, which Bukkit treats as permanent, and
                    // records the admin as the source. Adding the ban does not remove a player who
                    // is online, which is why the admin is told to kick as well.
                    Bukkit.getBanList(BanList.Type.NAME).addBan(AdminGUI.target.getName(), "You are banned by the admin for a reason.", null, AdminGUI.SenderPlayer.getName());
                    AdminGUI.SenderPlayer.sendMessage(AQUA + "Banned " + RED + AdminGUI.target.getName() + "!");
                    AdminGUI.SenderPlayer.sendMessage(YELLOW + "Once he leave the server, he will not be able to join back, or You can just kick him now!");
                }
                // Materials with no branch of their own do nothing here; the click was already
                // cancelled above.
                default -> {
                }
            }
        }
    }

    /**
     * Runs for every movement of every player and acts only on UUIDs listed as locked or
     * skeleton-trapped.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        // Only the trapped target is held while the skeleton trap lasts. Locked and trapped
        // players are matched by UUID, so the freeze persists for a player across rejoins.
        if (AdminGUI.lockedPlayers.contains(player.getUniqueId()) || skeleTrapedPlayers.containsKey(player.getUniqueId())) {
            // distance compares positions only, so turning the head leaves it at 0 and is allowed.
            // Any step or fall is undone by teleporting the player back to the previous position.
            if (e.getFrom().distance(e.getTo()) > 0)
                e.getPlayer().teleport(e.getFrom()); // freezing

        }
    }

    /**
     * Pays the bounty when a player on the bounty list is killed by another player. Deaths with no
     * player killer leave the bounty in place.
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player killedPlayer = e.getEntity();
        Player killer = killedPlayer.getKiller();
        // A kill by another player pays the bounty once and removes it.
        if (AdminGUI.bountyPlayers.contains(killedPlayer.getUniqueId()) && killer != null) {
            // The bounty is removed before the inventory check, so a killer with a full inventory
            // still ends the bounty but gets no reward.
            AdminGUI.bountyPlayers.remove(killedPlayer.getUniqueId());
            // firstEmpty returns -1 when no slot is empty, which is the case in which the sword is
            // withheld.
            if (killer.getInventory().firstEmpty() == -1) {
                killer.sendMessage(RED + "Your inventory is full! No reward received.");
                Bukkit.broadcastMessage(GREEN + killer.getName() + " has killed " + RED + killedPlayer.getName() + GREEN + " The bounty on him has been removed.");
                } else {
                // At least one empty slot exists in this branch, so the sword has room. Both
                // branches broadcast the same kill message.
                killer.getInventory().addItem(AdminGUI.nethriteSword);
                killer.sendMessage(GREEN + "You received a NETHRITE sword for killing a bounty player!");
                Bukkit.broadcastMessage(GREEN + killer.getName() + " has killed " + RED + killedPlayer.getName() + GREEN + " The bounty on him has been removed.");

            }

            }
    }


}
