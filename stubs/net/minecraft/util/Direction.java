// Stand-in for Minecraft 1.16.5's Direction: the six faces, their offsets and horizontal angles.
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int x, y, z, horizontalIndex;

    Direction(int x, int y, int z, int horizontalIndex) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.horizontalIndex = horizontalIndex;
    }

    public Direction func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    public float func_185119_l() {
        // UP and DOWN give -90 here, while the game masks their index to 3 and gives 270.
        return horizontalIndex * 90;
    }

    public static Direction func_176733_a(double angle) {
        int index = (int) Math.floor(angle / 90.0D + 0.5D) & 3;
        for (Direction direction : values()) {
            if (direction.horizontalIndex == index) {
                return direction;
            }
        }
        throw new IllegalStateException();
    }
}
