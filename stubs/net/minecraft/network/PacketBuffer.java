// Stand-in for Minecraft 1.16.5's PacketBuffer: written, then read in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public PacketBuffer func_179255_a(BlockPos pos) {
        // This writes three ints, while the game packs the position into one long.
        bytes.putInt(pos.func_177958_n()).putInt(pos.func_177956_o()).putInt(pos.func_177952_p());
        return this;
    }

    public BlockPos func_179259_c() {
        BlockPos pos = new BlockPos(bytes.getInt(readerIndex), bytes.getInt(readerIndex + 4), bytes.getInt(readerIndex + 8));
        readerIndex += 12;
        return pos;
    }
}
