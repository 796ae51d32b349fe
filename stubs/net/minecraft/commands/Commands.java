// Stand-in for Minecraft's command manager: the dispatcher, `data get block` and `data modify block ... Items set value` for the mod's own commands, and `data get entity`.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Commands {
	public static final int LEVEL_OWNERS = 4;
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	/**
	 * A command with no entity behind it is the mod's own and is printed. `data get block` and
	 * `data get entity` answer with the data; `data modify block <pos> Items set value <list>` loads
	 * the block entity with its Items replaced; any other unknown command is not carried out.
	 */
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		if (source.getEntity() == null)
			source.getServer().say("command " + line);
		String[] words = line.split(" ");
		try {
			if (line.startsWith("data get entity ") && words.length == 4) {
				Entity entity = words[3].equals("@s") ? source.getEntity() : source.getServer().getPlayer(words[3]);
				if (entity == null)
					throw new CommandSyntaxException("No entity was found");
				source.sendSuccess(() -> Component.literal(entity.getName().getString() + " has the following entity data: " + entity.saveWithoutId(new CompoundTag())), false);
				return;
			}
			boolean modify = line.startsWith("data modify block ") && words.length > 9 && line.contains(" Items set value ");
			if (line.startsWith("data get block ") && words.length == 6 || modify) {
				BlockPos pos = BlockPos.containing(coordinate(words[3], source.getPosition().x()), coordinate(words[4], source.getPosition().y()), coordinate(words[5], source.getPosition().z()));
				BlockEntity blockEntity = source.getLevel().getBlockEntity(pos);
				if (blockEntity == null)
					throw new CommandSyntaxException("The target block is not a block entity");
				CompoundTag data = blockEntity.saveWithFullMetadata(source.getLevel().registryAccess());
				if (!modify) {
					source.sendSuccess(() -> Component.literal(pos.getX() + ", " + pos.getY() + ", " + pos.getZ() + " has the following block data: " + data), false);
					return;
				}
				data.put("Items", new TagParser(line.substring(line.indexOf(" Items set value ") + 17)).readValue());
				blockEntity.loadWithComponents(data, source.getLevel().registryAccess());
				blockEntity.setChanged();
				source.getLevel().sendBlockUpdated(pos, source.getLevel().getBlockState(pos), source.getLevel().getBlockState(pos), Block.UPDATE_ALL);
				source.sendSuccess(() -> Component.literal("Modified block data of " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), false);
				return;
			}
			dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		}
	}

	private static double coordinate(String word, double origin) {
		if (word.startsWith("~"))
			return origin + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0);
		return Double.parseDouble(word);
	}
}
