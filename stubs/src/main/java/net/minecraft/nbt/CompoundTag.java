// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a named-value NBT compound with string, double, boolean and compound entries, written in NBT's binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Double value ? value : 0;
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Byte value && value != 0;
	}

	/**
	 * Handles only string, double and byte values, where the game's compound writes every tag
	 * type.
	 */
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			out.writeByte(value instanceof String ? 8 : value instanceof Double ? 6 : 1);
			out.writeUTF(entry.getKey());
			if (value instanceof String text)
				out.writeUTF(text);
			else if (value instanceof Double number)
				out.writeDouble(number);
			else
				out.writeByte((Byte) value);
		}
		out.writeByte(0);
	}

	/**
	 * Reads with no size accounting; the game charges an NbtAccounter and fails on oversized data.
	 */
	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			tag.values.put(key, type == 8 ? in.readUTF() : type == 6 ? (Object) in.readDouble() : (Object) in.readByte());
		}
		return tag;
	}
}
