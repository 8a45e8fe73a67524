// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Bans by player name: each entry keeps its reason, expiry (null for good) and source. */
public class BanList {
    public enum Type { NAME }

    public record Entry(String target, String reason, Date expires, String source) { }

    private final Map<String, Entry> entries = new HashMap<>();

    /**
     * Bukkit returns the new entry; this stub returns nothing.
     */
    public void addBan(String target, String reason, Date expires, String source) {
        entries.put(target, new Entry(target, reason, expires, source));
        System.out.println("Banned " + target + " (" + reason + ") by " + source + (expires == null ? ", for good" : ", until " + expires));
    }

    public Entry getBanEntry(String target) {
        Entry entry = entries.get(target);
        return entry == null || entry.expires() == null || entry.expires().after(new Date()) ? entry : null;
    }
}
