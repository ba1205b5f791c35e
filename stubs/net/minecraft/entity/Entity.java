// Stand-in for Minecraft 1.16.5's Entity: a world, a position and a facing.
package net.minecraft.entity;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float field_70177_z;
    private double x, y, z;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /**
     * This only stores the position, while the game's setPosition also moves the entity's bounding
     * box.
     */
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double func_70092_e(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public Direction func_174811_aO() {
        return Direction.func_176733_a(field_70177_z);
    }
}
