// Stand-in for Minecraft; main is the start.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCQuestGiver;
import com.pixelmonmod.pixelmon.quests.QuestProgress;

import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MinecraftServer {

    public static final CommandSource CONSOLE = new CommandSource("Server", 4);

    private final ServerWorld world = new ServerWorld();
    private final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public List<ServerWorld> func_212370_w() {
        return Collections.singletonList(world);
    }

    public MinecraftServer func_184103_al() {
        return this;
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(args[0]);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                server.console(line, CONSOLE);
            } catch (Exception e) {
                System.out.println("Bad line '" + line + "': " + e);
            }
        }
    }

    public static MinecraftServer start(String modClass) throws ReflectiveOperationException {
        Class.forName(modClass).getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLLoadCompleteEvent());
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        return server;
    }

    /**
     * Runs the task at once on the calling thread under the server lock, unlike Minecraft, which
     * hands work from other threads to the server thread.
     */
    public synchronized void execute(Runnable task) {
        task.run();
    }

    /**
     * Only lines starting with a slash reach the dispatcher; as, tab, player, npc, quest and
     * remove script the world instead, unlike Minecraft's console, which runs every line as a
     * command.
     */
    public synchronized void console(String line, CommandSource source) throws CommandSyntaxException {
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), source);
        } else if (words[0].equals("as")) {
            console(line.split(" ", 3)[2], new CommandSource(words[1], player(words[1]).getLevel()));
        } else if (words[0].equals("tab")) {
            System.out.println(dispatcher.getCompletionSuggestions(line.substring(4).replaceFirst("^/", ""), source));
        } else if (words[0].equals("player")) {
            ServerPlayerEntity player = new ServerPlayerEntity(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), words.length > 5 ? Integer.parseInt(words[5]) : 0);
            players.add(player);
            world.addEntity(player);
        } else if (words[0].equals("npc")) {
            NPCQuestGiver npc = new NPCQuestGiver(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            world.addEntity(npc);
            System.out.println("Quest giver " + npc.func_110124_au());
        } else if (words[0].equals("quest")) {
            QuestProgress quest = new QuestProgress(false);
            quest.setData("NPC", words[2]);
            StorageProxy.getParty(player(words[1])).getQuestData(false).getProgress().add(quest);
        } else if (words[0].equals("remove")) {
            world.removeEntity(UUID.fromString(words[1]));
        } else {
            throw new IllegalArgumentException("Unknown line; see the README");
        }
    }

    private ServerPlayerEntity player(String name) {
        return players.stream().filter(p -> p.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player " + name));
    }
}
