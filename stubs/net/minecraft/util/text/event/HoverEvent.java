// Stand-in for Minecraft.
package net.minecraft.util.text.event;

import net.minecraft.util.text.StringTextComponent;

public class HoverEvent {

    public enum Action { field_230550_a_ }

    private final StringTextComponent value;

    /**
     * The action is dropped here, while Minecraft's HoverEvent keeps it with the value.
     */
    public HoverEvent(Action action, StringTextComponent value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
