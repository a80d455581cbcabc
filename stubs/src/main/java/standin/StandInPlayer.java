// Stand-in for a player on a Bukkit server, which a real server provides.
package standin;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * A player of the stand-in server, equal to any player with the same UUID. What it is sent is
 * printed as "[NAME] text".
 */
class StandInPlayer implements Player {
	private final StandInServer server;
	private final UUID id;
	private final String name;
	private final boolean played;
	boolean op;
	Player killer;

	StandInPlayer(StandInServer server, UUID id, String name, boolean played) {
		this.server = server;
		this.id = id;
		this.name = name;
		this.played = played;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public boolean hasPlayedBefore() {
		return played;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public boolean hasPermission(String permission) {
		return server.permits(permission, op);
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof OfflinePlayer && id.equals(((OfflinePlayer) other).getUniqueId());
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
