package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

/** Stand-in for Minecraft's ClientPlayerEntity: what it wears, and the messages it is sent. */
public class class_746 {
    /** Worn armour by slot; a slot left out is empty. */
    public final Map<class_1304, class_1799> armour = new EnumMap<>(class_1304.class);
    public class_1799 offhand = class_1799.EMPTY;
    private final Consumer<String> messages;

    public class_746(Consumer<String> messages) {
        this.messages = messages;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.accept((overlay ? "[action bar] " : "[chat] ") + message);
    }

    public class_1799 method_6079() {
        return offhand;
    }

    public class_1799 method_6118(class_1304 slot) {
        return armour.getOrDefault(slot, class_1799.EMPTY);
    }
}
