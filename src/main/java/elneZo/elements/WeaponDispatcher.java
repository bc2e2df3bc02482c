/*
 * Static registry of projectile templates, held as one ordinary list and a map of improved lists
 * keyed by group name. Templates are copied through Projectile's copy constructor.
 */
package elneZo.elements;

import elneZo.sprites.Projectile;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WeaponDispatcher {

    public static void addOrdinaryProjectile(Projectile p) {
        // Tags the template with "ordinary", the group a Weapon uses by default.
        p.setGroupName("ordinary");
        ordinaryProjectiles.add(p);
    }

    public static void addOrdinaryProjectiles(List<Projectile> ordinaryProjectiles) {
        // Stores the caller's list itself, so a later clear() empties that same list.
        WeaponDispatcher.ordinaryProjectiles = ordinaryProjectiles;
    }
    
    public static void addImprovedProjectiles(String projectileGroup, LinkedList<Projectile> projectiles) {
        improvedProjectiles.put(projectileGroup, projectiles);
    }
    
    public static List<Projectile> getOrdinaryProjectiles() {
    	return ordinaryProjectiles;
    }
    
    public static List<Projectile> getImprovedProjectiles() {
    	return null;
    }
    
    /**
     * Each call returns a new Projectile built from the template, which never hands the template
     * itself out.
     */
    public static Projectile createProjectile(Projectile copy) {
        return new Projectile(copy);
    }

    public static void clear() {
        if (ordinaryProjectiles != null) ordinaryProjectiles.clear();
        if (improvedProjectiles != null) improvedProjectiles.clear();
    }

    public static List<Projectile> ordinaryProjectiles = new LinkedList<>();

    public static Map<String, LinkedList<Projectile>> improvedProjectiles = new HashMap<>();
    public static String currentImprovedProjectiles = "ordinary";
    
    
}
