/*
 * Moves a player's unfinished quests to quest-giver NPCs near that player. Entity join and leave
 * events keep a live set of NPCQuestGiver entities. A repeating task on the shared pool hands its
 * work to server.execute, so entities and worlds are touched on the server thread. For each
 * permitted player it first gathers the NPCs already tied to the player's open quests. It then
 * retargets one quest whose NPC is not close by to a nearby NPC outside that set.
 */
package de.norrerex.findmyquests.events;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCQuestGiver;
import com.pixelmonmod.pixelmon.quests.QuestProgress;

import de.norrerex.findmyquests.AtlantisProxy;
import de.norrerex.findmyquests.file.Settings;
import de.norrerex.findmyquests.helper.Config;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class NPCReallocation {

    /**
     * Quest data key whose value is the UUID string of the NPC assigned to that quest.
     */
    private static final String NPC_KEY = "NPC";
    private final Set<NPCQuestGiver> npcs = Sets.newConcurrentHashSet();

    public NPCReallocation() {
        MinecraftForge.EVENT_BUS.register(this);
        // The first run has no delay; the period comes from getUpdateSeconds() at the moment
        // scheduling happens, not on each run.
        AtlantisProxy.getConfig().enqueue(() -> AtlantisProxy.getThreadPool().scheduleAtFixedRate(() -> {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // When no server is running, the run is skipped.
            if (server != null) server.execute(() -> {
                Settings settings = Config.settings();

                List<ServerPlayerEntity> players = Lists.newCopyOnWriteArrayList(server.func_184103_al().func_181057_v());
                // Shuffling the snapshot means that when several NPCs qualify, the one chosen
                // varies between runs instead of following set order.
                List<NPCQuestGiver> npcs = Lists.newCopyOnWriteArrayList(this.npcs);
                Collections.shuffle(npcs);
                for (ServerPlayerEntity player : players) {
                    // Players failing the permission check keep their quests untouched; an empty
                    // permission setting lets every player through.
                    if (!settings.hasPermission(player)) {
                        continue;
                    }

                    PlayerPartyStorage pps = StorageProxy.getParty(player);
                    List<QuestProgress> quests = Lists.newCopyOnWriteArrayList();
                    quests.addAll(pps.getQuestData(false).getProgress());

                    // First pass: collects the UUIDs of NPCs that are named by this player's open
                    // quests and still found in some world, so none of them is handed a second
                    // quest.
                    Set<UUID> npcsWithQuests = Sets.newHashSet();
                    for (QuestProgress progress : quests) {
                        if (progress.isComplete()) {
                            continue;
                        }
                        String data = progress.getDataString(NPC_KEY);
                        if (data != null) {
                            UUID uuid;
                            try {
                                uuid = UUID.fromString(data);
                            } catch (IllegalArgumentException e) {
                                // A quest whose NPC value is not a valid UUID is ignored in both
                                // passes.
                                continue;
                            }
                            for (ServerWorld world : server.func_212370_w()) {
                                if (world.func_217461_a(uuid) != null) {
                                    npcsWithQuests.add(uuid);
                                    break;
                                }
                            }
                        }
                    }

                    // Second pass: for each open quest, checks whether its NPC is close enough to
                    // keep.
                    for (QuestProgress progress : quests) {
                        if (progress.isComplete()) {
                            continue;
                        }
                        String data = progress.getDataString(NPC_KEY);
                        if (data != null) {
                            UUID uuid;
                            try {
                                uuid = UUID.fromString(data);
                            } catch (IllegalArgumentException e) {
                                continue;
                            }
                            boolean hasEntity = false;
                            for (ServerWorld world : server.func_212370_w()) {
                                Entity entity = world.func_217461_a(uuid);
                                // The current NPC counts as present only in the player's own world
                                // and within three times the radius, for example 600 with the
                                // default radius of 200.
                                if (entity != null && world == player.field_70170_p && entity.func_70032_d(player) <= settings.getUpdateRadius() * 3) {
                                    hasEntity = true;
                                    break;
                                }
                            }
                            // Quest NPC is missing or far away: move the quest to a nearby free NPC, at most once per run
                            if (!hasEntity) {
                                for (NPCQuestGiver npc : npcs) {
                                    if (!npcsWithQuests.contains(npc.func_110124_au())) {
                                        // A new NPC must be in the player's world and within the
                                        // plain radius. With radius 200, an NPC picked at 150 is
                                        // kept until the value passes 600, so quests do not flip
                                        // back and forth.
                                        if (npc.field_70170_p == player.field_70170_p && npc.func_70032_d(player) <= settings.getUpdateRadius()) {
                                            progress.setData(NPC_KEY, npc.func_110124_au().toString());
                                            progress.sendTo(player);
                                            // The return leaves the whole server task, so players
                                            // later in the list wait for the next run.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }, 0, Config.settings().getUpdateSeconds(), TimeUnit.SECONDS));
    }

    /**
     * Together with onLeaveWorld, keeps the candidate set equal to quest givers currently in a
     * world.
     */
    @SubscribeEvent
    public void onJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof NPCQuestGiver) {
            npcs.add((NPCQuestGiver) event.getEntity());
        }
    }

    @SubscribeEvent
    public void onLeaveWorld(EntityLeaveWorldEvent event) {
        if (event.getEntity() instanceof NPCQuestGiver) {
            npcs.remove(event.getEntity());
        }
    }
}
