/*
 * Mod entry point that wires startup together. The constructor stores the instance and adds init
 * and postInit as listeners on the mod event bus. init then registers the instance on the game
 * event bus so onRegisterCommands receives RegisterCommandsEvent, creates the NPCReallocation task
 * and queues a thread pool resize. INSTANCE must be set in the constructor before init runs,
 * because init registers that object.
 */
package de.norrerex.findmyquests;

import de.norrerex.findmyquests.events.NPCReallocation;
import de.norrerex.findmyquests.helper.Config;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(FindMyQuests.MODID)
public class FindMyQuests {

    public static final String MODVERSION = "1.16.5-1.0.1-universal";
    public static final String MODID = "findmyquests";
    public static final String MODNAME = "FindMyQuests";

    public static FindMyQuests INSTANCE;

    public static NPCReallocation EVENTS;

    public static final Logger LOG = LogManager.getLogger(MODNAME);

    public FindMyQuests() {
        INSTANCE = this;

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(FindMyQuests::init);
        bus.addListener(FindMyQuests::postInit);
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        LOG.info("FindMyQuests starting initialization.");
        // Registering an object hooks only its non-static @SubscribeEvent methods, here
        // onRegisterCommands; the static init and postInit are reached through the mod bus
        // listeners instead.
        MinecraftForge.EVENT_BUS.register(INSTANCE);
        AtlantisProxy.registerModLoadingContext();
        // The NPCReallocation constructor registers itself for entity events and queues its own
        // repeating task.
        EVENTS = new NPCReallocation();

        // The lambda reads getThreads() only when the config runs it, so the pool takes the loaded
        // value instead of the five it was built with.
        AtlantisProxy.getConfig().enqueue(() -> AtlantisProxy.getThreadPool().setSize(Config.settings().getThreads()));
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        AtlantisProxy.registerCommands(event);
    }

    @SubscribeEvent
    public static void postInit(FMLLoadCompleteEvent event) {
        LOG.info("FindMyQuests initialized successfully.");
    }
}
