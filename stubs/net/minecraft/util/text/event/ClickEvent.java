// Stand-in for Minecraft.
package net.minecraft.util.text.event;

public class ClickEvent {

    public enum Action { OPEN_URL }

    private final String text;

    public ClickEvent(Action action, String value) {
        this.text = action + " " + value;
    }

    /**
     * Gives the action and value joined by a space, unlike Minecraft's labelled debug form.
     */
    @Override
    public String toString() {
        return text;
    }
}
