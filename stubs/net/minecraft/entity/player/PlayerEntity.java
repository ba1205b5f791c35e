// Stand-in for Minecraft 1.16.5's PlayerEntity: an inventory, and chat that prints.
package net.minecraft.entity.player;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);

    public PlayerEntity(World world) {
        super(world);
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        // The server's chat packet writes the sender's id, so a null one fails there.
        Objects.requireNonNull(sender, "sender");
        System.out.println("[chat] " + message.func_150261_e());
    }
}
