// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent {
	private final Object damager, entity;
	/**
	 * Fixed by the constructor; there is no setCancelled as in Bukkit.
	 */
	private final boolean cancelled;
	public EntityDamageByEntityEvent(Object damager, Object entity, boolean cancelled) {
		this.damager = damager;
		this.entity = entity;
		this.cancelled = cancelled;
	}
	public Object getDamager() {
		return damager;
	}
	public Object getEntity() {
		return entity;
	}
	public boolean isCancelled() {
		return cancelled;
	}
}
