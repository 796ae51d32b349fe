// Stand-in for Minecraft's server level: particles are printed and made on the client.
package net.minecraft.server.level;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) {
		super(server, false);
	}

	/**
	 * Only one client particle is made here, and count, spread and speed do not shape it.
	 */
	public int sendParticles(ParticleType<?> type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		server.say("particle " + Registry.of(Registries.PARTICLE_TYPE).getKey(type) + " at " + String.format("%.3f %.3f %.3f", x, y, z));
		server.spawnClientParticle(type, x, y, z);
		// Returns the count asked for; Minecraft returns how many players were sent the particles.
		return count;
	}
}
