/*
 * Static holder for the mod's shared configuration handle, command registry and thread pool, used
 * from the other classes through its getters. registerCommands builds the single Command, attaches
 * it to the event's dispatcher, then records it by name in the map.
 */
package de.norrerex.findmyquests;

import com.google.common.collect.Maps;
import com.mojang.brigadier.CommandDispatcher;

import de.norrerex.atlantis.command.AtlantisCommand;
import de.norrerex.atlantis.file.AtlantisConfigProxy;
import de.norrerex.atlantis.trident.Trident;
import de.norrerex.atlantis.util.concurrency.AtlantisThreadPool;
import de.norrerex.findmyquests.command.Command;

import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraftforge.event.RegisterCommandsEvent;

public class AtlantisProxy {

    private static final AtlantisConfigProxy.Impl CONFIG = AtlantisConfigProxy.of(FindMyQuests.MODID);
    private static final Map<String, AtlantisCommand> COMMANDS = Maps.newHashMap();
    /**
     * Created with five threads when the class loads; FindMyQuests.init later queues a resize to
     * the configured thread count.
     */
    private static final AtlantisThreadPool THREAD_POOL = AtlantisThreadPool.createNewThreadPool(FindMyQuests.MODNAME, 5, true);

    /**
     * Throwing here keeps the class purely static, even against reflective construction.
     */
    private AtlantisProxy() {
        throw new IllegalStateException("Cannot instantiate this class");
    }

    public static void registerModLoadingContext() {
        Trident.registerModLoadingContext();
    }

    public static void registerCommands(RegisterCommandsEvent event) {
        registerCommand(event.getDispatcher(), new Command());
    }

    public static AtlantisConfigProxy.Impl getConfig() {
        return CONFIG;
    }

    public static AtlantisThreadPool getThreadPool() {
        return THREAD_POOL;
    }

    public static Map<String, AtlantisCommand> getCommands() {
        return COMMANDS;
    }

    private static void registerCommand(CommandDispatcher<CommandSource> dispatcher, AtlantisCommand command) {
        command.register(dispatcher);
        // Keyed by getName(), so a second command with the same name replaces the earlier map
        // entry.
        getCommands().put(command.getName(), command);
    }
}
