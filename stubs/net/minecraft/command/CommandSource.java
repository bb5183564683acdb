// Stand-in for Minecraft.
package net.minecraft.command;

import net.minecraft.util.text.StringTextComponent;

public class CommandSource {

    private final String name;
    private final int level;

    public CommandSource(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public boolean hasPermissionLevel(int level) {
        return this.level >= level;
    }

    /**
     * Prints to standard output, unlike Minecraft, which sends the message to the source's
     * receiver.
     */
    public void sendFeedback(StringTextComponent message) {
        System.out.println("[" + name + "] " + message);
    }
}
