// Host stand-in.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private String text;
    MutableComponent(String text) { this.text = text; }
    /**
     * Copies the sibling's text at once, while Minecraft keeps the sibling itself.
     */
    public MutableComponent append(Component sibling) { text += sibling.getString(); return this; }
    public String getString() { return text; }
}
